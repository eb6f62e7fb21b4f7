package com.garmin.android.fleet.api;

import android.os.RemoteException;

public class RemoteInternalException extends RemoteException {
    /**
     * The fixed serialVersionUID keeps serialized forms compatible as long as it is left
     * unchanged.
     */
    private static final long serialVersionUID = 5685625874984622327L;
    
    /**
     * Creates an <code>RemoteInternalException </code> with the specified detail
     * message.
     *
     * @param aMessage
     *            the detail message
     */
    public RemoteInternalException(final String aMessage) {
        // Only a message can be carried, because RemoteException has no constructor that takes a
        // cause.
        super(aMessage);
    }
}
