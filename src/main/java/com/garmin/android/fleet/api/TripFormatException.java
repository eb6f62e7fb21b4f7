package com.garmin.android.fleet.api;

/**
 * Indicates that a particular format for the provided trip is not valid or supported.
 */
public class TripFormatException extends APICallException 
{
    private static final long serialVersionUID = 0L;

    public TripFormatException() {
        // The message is passed to APICallException unchanged.
        super();
    }

    public TripFormatException(String message) {
        super(message);
    }
}
