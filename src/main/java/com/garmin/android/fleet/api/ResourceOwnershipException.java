package com.garmin.android.fleet.api;

/**
 * A <code>ResourceOwnershipException</code> is thrown by the Fleet API when a
 * resource ownership conflict occurs.
 *
 */
public class ResourceOwnershipException extends APICallException {
    /**
     * A serialVersionUID of 0 must stay unchanged so serialized forms remain compatible.
     */
    private static final long serialVersionUID = 0L;
    
    public ResourceOwnershipException() {
        super();
    }

    public ResourceOwnershipException(final String detailMessage) {
        super(detailMessage);
    }
}
