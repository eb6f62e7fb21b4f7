// Stand-in for the device, test code only: it plays a class the device supplies by name (see README, stubs/).
package com.garmin.android.comm.tcp;

import android.content.Context;

import com.garmin.android.comm.LoopbackSerialPort;

/**
 * Stand-in for the device: the TCP serial port that the device supplies by class name, a loopback
 * port like the other stand-ins.
 */
public class SerialPortTcpImpl extends LoopbackSerialPort {

    /**
     * Creates the port; SerialPort.getSerialPort calls this by reflection.
     * @param context the context whose permissions are checked
     * @param portName the symbolic name of the port
     */
    public SerialPortTcpImpl(Context context, String portName) {
        super(context, portName);
    }
}
