package com.garmin.android.comm;

/**
 * An interface for receiving serial port status events. Listeners added to
 * the same port will have events fired in no specific order and synchronously on
 * the same thread. Therefore, listeners should try to minimize blocking work.
 */
public interface SerialPortStatusListener {
    
    /**
     * Indicates the port is available for ownership.
     * Resources may be allocated to the port by acquiring its ownership.
     * @param port The serial port that became available for ownership.
     */
    void serialPortAvailable(SerialPort port);
    
    /**
     * Indicates the port is unavailable for ownership. Attempts to open the port will result in 
     * PortInUseException being thrown. Note that there can be a period of time when the port is neither
     * available or closed. This is reached by the application's closure of the port, and the resulting
     * firing of the close notification.
     * @param port The serial port that became unavailable for ownership.
     */
    void serialPortNotAvailable(SerialPort port);
    
    /**
     * Indicates an owner has opened the specified serial port.
     * @param port The serial port that was opened.
     * @param owner The owner name passed to port.open().
     */
    void serialPortOpened(SerialPort port, String owner);
    
    /**
     * Indicates an owner has closed the specified serial port.
     * @param port The serial port that was closed.
     * @param owner The owner name of the closed serial.
     */
    void serialPortClosed(SerialPort port, String owner);

}
