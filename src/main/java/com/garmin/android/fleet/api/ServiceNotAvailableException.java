package com.garmin.android.fleet.api;

/**
 * Thrown when the service of a provider cannot be bound.
 */
public class ServiceNotAvailableException extends Exception {

	/**
	 * Fixed serial version for this exception.
	 */
	private static final long serialVersionUID = 0L;

	/**
	 * Constructs the exception without a detailed message.
	 */
	public ServiceNotAvailableException() {
		// Raised by bindService when nothing answers the provider's bind action. A repeat bind
		// raises AlreadyBoundException instead.
		super();
	}

	/**
	 * Constructs the exception with a detailed message.
	 * @param detailMessage the detailed message
	 */
	public ServiceNotAvailableException(String detailMessage) {
		super(detailMessage);
	}
}
