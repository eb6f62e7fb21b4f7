package com.garmin.android.fleet.api;

/**
 * Thrown when a map tool is not ready.
 */
public class MapToolNotReadyException extends APICallException {

	/**
	 * Fixed serial version for this exception.
	 */
	private static final long serialVersionUID = 0L;
	
    /**
     * Standard constructor for MapToolNotReadyException.
     */
    public MapToolNotReadyException() {
	super();
    }

    /**
     * Constructor that accepts a custom error string describing the exception condition.
     */
    public MapToolNotReadyException(String detailedMessage) {
		// The message should say why the map tool was not ready.
		super(detailedMessage);
    }
}
