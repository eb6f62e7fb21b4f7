package com.garmin.android.fleet.api;

/**
 * Thrown when a profile contains invalid parameters.
 */
public class InvalidProfileException extends Exception {

	/**
	 * Fixed serial version for this exception.
	 */
	private static final long serialVersionUID = 0L;
	
    /**
     * Standard constructor for InvalidProfileException.
     */
    public InvalidProfileException() {
	super();
    }

    /**
     * Constructor that accepts a custom error string describing the error condition.
     */
    public InvalidProfileException(final String detailedMessage) {
	// The message should say which profile value is invalid.
	super(detailedMessage);
    }
}
