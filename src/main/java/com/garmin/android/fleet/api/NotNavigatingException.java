package com.garmin.android.fleet.api;

/**
 * An exception that is thrown when a navigating-related API call is invoked but navigation is inactive.
 * This exception is a {@link APICallException}.
 * Before calling APIs that use navigation, the user should ensure {@link NavigationProvider#isNavigating()} returns <code>true</code>.
 */
public class NotNavigatingException extends APICallException {

	/**
	 * This value is fixed so the serialized form stays compatible across builds. Changing it makes
	 * earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 0;

	/**
	 * Constructs the exception without a detailed message.
	 */
	public NotNavigatingException() {}
	
	/**
	 * Constructs the exception with a detailed message.
	 * @param detailMessage - the detailed message.
	 */
	public NotNavigatingException(String detailMessage) {
		// The message goes to APICallException, so getMessage returns detailMessage.
		super(detailMessage);
	}

}
