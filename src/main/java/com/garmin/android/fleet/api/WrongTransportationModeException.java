package com.garmin.android.fleet.api;

/**
 *  Exception for the classes that are attempting to map onto the
 *  routing API when the specified route transportation mode is invalid.
 */
public class WrongTransportationModeException extends APICallException {

    /**
     * Serial UUID.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Constructs a default instance of the <code>WrongTransportationModeException</code> class.
     */
    public WrongTransportationModeException() {
        // There is no message, so the message comes from APICallException's no-argument
        // constructor.
        super();
    }

    /**
     * Constructs an instance of the <code>WrongTransportationModeException</code> class with a
     * message.
     *
     * @param message The <code>String</code> message.
     */
    public WrongTransportationModeException(final String message) {
        // The message is passed unchanged to APICallException.
        super(message);
    }
}
