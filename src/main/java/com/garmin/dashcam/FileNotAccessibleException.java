/*
 * A FileNotFoundException subtype, so handlers for FileNotFoundException or IOException also catch
 * it.
 */
package com.garmin.dashcam;

import java.io.FileNotFoundException;

public class FileNotAccessibleException extends FileNotFoundException {
    public FileNotAccessibleException() {

    }

    public FileNotAccessibleException(String detailedMessage) {
        super(detailedMessage);
    }
}
