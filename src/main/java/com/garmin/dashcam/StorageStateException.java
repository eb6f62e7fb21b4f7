package com.garmin.dashcam;

import java.io.IOException;

/**
 * An IOException subtype with an optional detail message, caught by any IOException handler.
 */
public class StorageStateException extends IOException {
    public StorageStateException() {

    }

    public StorageStateException (String detailedMessage) {
        super(detailedMessage);
    }
}
