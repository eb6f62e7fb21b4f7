package com.garmin.android.comm;

import java.io.IOException;

/**
 * Thrown when an attempt is made to open a port that another owner holds and will not release.
 */
public class PortInUseException extends IOException {

    /**
     * Set explicitly because IOException is Serializable, so serialized forms stay readable as
     * this class changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs the exception without a detailed message.
     */
    public PortInUseException() {
        super();
    }

    /**
     * Constructs the exception with a detailed message.
     */
    public PortInUseException(String detailMessage) {
        super(detailMessage);
    }
}
