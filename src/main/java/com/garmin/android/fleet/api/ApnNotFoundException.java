package com.garmin.android.fleet.api;

/**
 * This exception is thrown when an APN cannot be found.
 */
public class ApnNotFoundException extends Exception  {
    
    /**
     * Builds an exception without specifying a detailed message
     */
    public ApnNotFoundException() {
        super();
    }

    /**
     * Builds an exception with a detailed message
     * @param detailedMessage the detailed message
     */
    public ApnNotFoundException(String detailedMessage) {
        super(detailedMessage);
    }
}
