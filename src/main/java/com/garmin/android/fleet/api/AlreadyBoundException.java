package com.garmin.android.fleet.api;

/**
 * Thrown when a provider is bound while it is already bound.
 */
public class AlreadyBoundException extends Exception {

	/**
	 * Fixed serial version for this exception.
	 */
	private static final long serialVersionUID = 0L;

	/**
	 * Constructs the exception without a detailed message.
	 */
	public AlreadyBoundException() {
		// A second bindService on a provider that is still bound raises this. Unbinding first
		// allows another bind attempt.
		super();
	}

	/**
	 * Constructs the exception with a detailed message.
	 * @param detailMessage the detailed message
	 */
	public AlreadyBoundException(String detailMessage) {
		super(detailMessage);
	}
}
