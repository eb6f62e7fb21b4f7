package com.garmin.android.fleet.api;

/**
 * UnmetPreconditionException is an exception thrown if a request is made
 * that the external application cannot fulfill because an internal condition of the application is unmet.
 * 
 * <p/>The <em>message</em> returned by this exception should identify the particular
 * precondition that was not met.
 * 
 * <p/>For example, if the external application is a rideshare program, the exception could be thrown
 * and the message set to "Account balance must be positive."
 * 
 */
public class UnmetPreconditionException extends Exception {

	/**
	 * Fixed serialization id. Changing it stops instances serialized with the old id from
	 * deserializing.
	 */
	private static final long serialVersionUID = 6873542152492237867L;

	/**
	 * The message should name the precondition that was not met, since callers see it as the
	 * reason for the failure.
	 */
	public UnmetPreconditionException(final String message) {
		super(message);
	}
}
