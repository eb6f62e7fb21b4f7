package com.garmin.android.fleet.api;

/**
 * This exception is thrown when API calls fail for a variety of reasons
 * (e.g.) unable to connect to the providers, null calls, security failures
 * and other failures. Check the exception message for the specific error.
 */
public class APICallException  extends Exception {

	/**
	 * A fixed zero UID means serialized forms stay compatible only while the fields are unchanged.
	 */
	private static final long serialVersionUID = 0L;

	public APICallException() {
		super();
	}

	public APICallException(String detailMessage) {
		super(detailMessage);
	}
}
