package com.garmin.android.comm;

import java.io.IOException;

/**
 * Thrown when an attempt is made to open an already open port with open options that
 * do not match the options used by current opener.
 */
public class PortNotAvailableException extends IOException {

    private static final long serialVersionUID = -2975626131951541898L;

    /**
     * A no-argument exception; getMessage() returns null for instances built here.
     */
    public PortNotAvailableException() {
        super();
    }

    /**
     * The detail message is the only state this exception carries beyond IOException.
     */
    public PortNotAvailableException(String detailMessage) {
        super(detailMessage);
    }
}
