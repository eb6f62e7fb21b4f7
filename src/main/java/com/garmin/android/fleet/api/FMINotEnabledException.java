package com.garmin.android.fleet.api;

/**
 * Thrown when FMI is not enabled.
 */
public class FMINotEnabledException extends APICallException {

	/**
	 * Fixed serial version for this exception.
	 */
	private static final long serialVersionUID = 0L;
	
    /**
     * Standard constructor for FMINotEnabledException.
     */
    public FMINotEnabledException() {
    }

    /**
     * Constructor that accepts a custom error string.
     */
    public FMINotEnabledException(String detailedMessage) {
		// Passes the message to APICallException.
		super(detailedMessage);
    }
}
