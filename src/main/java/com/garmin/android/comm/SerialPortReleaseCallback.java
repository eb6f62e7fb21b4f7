package com.garmin.android.comm;

/**
 * The callback an owner passes to {@link SerialPort#open}: it is asked to release the port when
 * another owner wants it.
 */
public interface SerialPortReleaseCallback {

    /**
     * Asks the owner to release the port, by closing it.
     * @param port The serial port another owner wants.
     */
    void releasePort(SerialPort port);
}
