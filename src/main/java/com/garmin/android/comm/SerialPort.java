package com.garmin.android.comm;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

/**
 * An instance of this class represents a serial using a socket, /dev file,
 * USB, etc. Instances of this class are retrieved via getSerialPort.
 */
public abstract class SerialPort {

	// constants
	private static final String TAG = "comm.serialport";
	private static final String UNCHECKED = "unchecked";

	// static
	private static final Map<String, SerialPort> PORTS = new HashMap<String, SerialPort>();

	// static ports
	public static final String SERIAL_PORT_RAW_0 = "tty0_raw";
	public static final String SERIAL_PORT_CDT_0 = "tty0_cdt";
	public static final String SERIAL_PORT_FMI_CLIENT = "fmi0";
	public static final String SERIAL_PORT_TCP_6000 = "tcp_port_6000";

	// permissions
	public static final String PERMISSION_SERIAL_PORT = "com.garmin.android.comm.permission.SERIAL_PORT";

	// Open options
	public static final int OPEN_OPTIONS_NONE = 0;
	public static final int OPEN_OPTION_FORCE_FMI_CLOSED = 0x1;

	// static initializer.
	static {
		// Every supported name is seeded with a null value so containsKey accepts it before any
		// instance exists; getAllPortNames also reads these keys.
		PORTS.put(SERIAL_PORT_RAW_0, null);
		PORTS.put(SERIAL_PORT_CDT_0, null);
		PORTS.put(SERIAL_PORT_FMI_CLIENT, null);
		PORTS.put(SERIAL_PORT_TCP_6000, null);
	}

	/**
	 * An enumeration of data bits for supported ports.
	 */
	public enum DataBits {
		DATA_BITS_7, 
		DATA_BITS_8
	}

	/**
	 * An enumeration of stop bits for supported ports.
	 */
	public enum StopBits {
		STOP_BITS_1, // 1 stop bit
		STOP_BITS_2 // 2 stop bits
	}

	/**
	 * An enumeration of baud rates for supported ports.
	 */
	public enum BaudRate {
		BAUD_RATE_1200, 
		BAUD_RATE_2400, 
		BAUD_RATE_4800, 
		BAUD_RATE_9600,
		BAUD_RATE_19200, 
		BAUD_RATE_38400, 
		BAUD_RATE_57600, 
		BAUD_RATE_115200
	}

	/**
	 * An enumeration of parity for supported ports.
	 */
	public enum Parity {
		PARITY_NONE, // no pairity
		PARITY_EVEN, // even parity
		PARITY_ODD // odd parity
	}

	/**
	 * An enumeration of flow control for supported ports.
	 */
	private enum FlowControl {
		FLOW_CONTROL_NONE, // no flow control
		FLOW_CONTROL_RTS_CTS, // hardware flow control via RTS/CTS lines
		FLOW_CONTROL_XON_XOFF // software flow control via signaling characters
	}

	// members
	private FlowControl flowControl = FlowControl.FLOW_CONTROL_NONE;
	private String portName = null;

	/**
	 * Gets the serial port instance for the specified port name.
	 * 
	 * @param context
	 *            the context of the activity (used for security checks)
	 * @param portName
	 *            the symbolic name of the serial port
	 * @return a serial port implementation instance specific for the port name requested
	 * @throws UnsupportedOperationException if the port does not exist
	 * @throws SecurityException if the port cannot be accessed using current security policy
	 */
	@SuppressWarnings(UNCHECKED)
	public static SerialPort getSerialPort(Context context, String portName)
			throws UnsupportedOperationException, SecurityException {

		// if we don't know what the port name is, we cannot get a serial port instance
		if (!PORTS.containsKey(portName)) {
			// This check runs outside the lock; it is only sound because the key set is filled
			// once here and never grows or shrinks afterwards.
			throw new UnsupportedOperationException("Port: " + portName + " is not supported.");
		}

		// synchronize to guard access
		synchronized (PORTS) {
			// check for an existing instance. this must be done inside of the sync block
			// to maintain singleton-ness.
			SerialPort sp = PORTS.get(portName);
			// Returning the cached instance skips checkPermissions, so a later caller with a
			// different context is not checked again.
			if (sp != null) {
				// an instance exists. return it.
				return sp;
			}

			// Each implementation is loaded by name so a build can leave any of them out; each one
			// needs a public (Context, String) constructor.
			if (SERIAL_PORT_CDT_0.equals(portName)) {
				// CDT serial port hosting on this device.
				try {
					// load the CDT implementation class via reflection
					Class<SerialPort> clazz = (Class<SerialPort>) Class.forName("com.garmin.android.comm.cdt.SerialPortCdtImpl");

					// get the constructor for this class
					Constructor<SerialPort> constructor = clazz.getConstructor(Context.class, String.class);

					// get an instance of the CDT implementation
					sp = constructor.newInstance(context, portName);
				} catch (Exception e) {
					// failure
					Log.e(TAG, "getInstance() - failure to load the CDT SerialPort implementation", e);
					// Any reflection or constructor failure becomes an Error, not an exception, so
					// callers catching Exception will not see it.
					throw new NoClassDefFoundError("Missing CDT serial port implementation");
				}
			} else if (SERIAL_PORT_RAW_0.equals(portName)) {
				// raw implementation
				try {
					// load the raw implementation class via reflection
					Class<SerialPort> clazz = (Class<SerialPort>) Class
							.forName("com.garmin.android.comm.raw.SerialPortRawImpl");

					// get the constructor for this class
					Constructor<SerialPort> constructor = clazz.getConstructor(Context.class, String.class);

					// get an instance of the RAW implementation
					sp = constructor.newInstance(context, portName);
				} catch (Exception e) {
					// failure
					Log.e(TAG, "getInstance() - failure to load the RAW SerialPort implementation", e);
					throw new NoClassDefFoundError("Missing RAW serial port implementation");
				}
			} else if (SERIAL_PORT_FMI_CLIENT.equals(portName)) {
				// fmi implementation
				try {
					// load the fmi implementation class via reflection
					Class<SerialPort> clazz = (Class<SerialPort>) Class
							.forName("com.garmin.android.comm.fmi.SerialPortFmiImpl");

					// get the constructor for this class
					Constructor<SerialPort> constructor = clazz.getConstructor(Context.class, String.class);

					// get an instance of the FMI implementation
					sp = constructor.newInstance(context, portName);
				} catch (Exception e) {
					// failure
					Log.e(TAG, "getInstance() - failure to load the FMI SerialPort implementation", e);
					throw new NoClassDefFoundError("Missing FMI serial port implementation");
				}
			} else if (SERIAL_PORT_TCP_6000.equals(portName)) {
                // tcp implementation
                try {
                    // load the tcp implementation class via reflection
                    Class<SerialPort> clazz = (Class<SerialPort>) Class
                            .forName("com.garmin.android.comm.tcp.SerialPortTcpImpl");

                    // get the constructor for this class
                    Constructor<SerialPort> constructor = clazz.getConstructor(Context.class, String.class);

                    // get an instance of the TCP implementation
                    sp = constructor.newInstance(context, portName);
                } catch (Exception e) {
                    // failure
                    Log.e(TAG, "getInstance() - failure to load the TCP SerialPort implementation", e);
                    throw new NoClassDefFoundError("Missing TCP serial port implementation");
                }
            } else {
                // unknown
                throw new UnsupportedOperationException("Port: " + portName + " is not supported.");
            }

			// verify that we have permission(s) to access this serial port.
			// throw security exception on failure.
			sp.checkPermissions();

			// save the instance for the port. we can do this here because the
			// permission check above ensured that access is secure.
			PORTS.put(portName, sp);

			// return the instance
			return sp;
		}
	}

	/**
	 * Gets an array containing the names of all of the ports on this device
	 * 
	 * @return an array of port names
	 */
	public static String[] getAllPortNames() {
		// The number of elements is kept constant via post condition in
		// getSerialPort.
		return PORTS.keySet().toArray(new String[PORTS.size()]);
	}

	/**
	 * Constructor.
	 */
	protected SerialPort(String portName) {
		// save the port name
		this.portName = portName;
	}

	/**
	 * Returns the port name.
	 */
	public String getPortName() {
		return this.portName;
	}

	/**
	 * Determines if the serial port has permission(s) to run, throws a SecurityException if not.
	 * @throws SecurityException thrown if adequate permissions are not assigned
	 */
	protected abstract void checkPermissions() throws SecurityException;

	/**
	 * Gets the receive-side stream for this serial port
	 * 
	 * @return the input stream
	 * @throws IOException
	 *             on underlying IO error
	 */
	public abstract InputStream getInputStream() throws IOException;

	/**
	 * Gets the transmit-side stream for this serial port
	 * 
	 * @return the output stream
	 * @throws IOException
	 *             on underlying IO error
	 */
	public abstract OutputStream getOutputStream() throws IOException;

	/**
	 * Indicates the state of ownership of a serial port
	 * 
	 * @return if this serial port opened by an application
	 */
	public abstract boolean isOwned();

	/**
	 * Returns the owner name for the port instance.
	 * 
	 * @return the owner name, null if the port is not open
	 */
	public abstract String getOwnerName();

	/**
	 * Opens the port if not already open. The port must be open before streams
	 * to the port are available.
	 * 
	 * @param ownerName
	 *            the name of the new owner
	 * @param openOptions
	 *            the options to use while opening the port if the port
	 *            implementation supports them.
	 * @param callback
	 *            a callback to invoke when the port owner releases the port. If
	 *            callback is null, no callback will be invoked.
	 * @param releaseWakeMs
	 *            milliseconds to wake the thread after callback is released as
	 *            a hint to the port implementation as to how long it has to
	 *            gracefully release the port.
	 * @throws TimeoutException
	 *             if the previous owner does not close the port before
	 *             releaseWakeMs expires
	 * @throws com.garmin.android.comm.PortNotAvailableException if the port is already open
	 *             using different (and incompatible) options
	 * @throws java.io.IOException
	 *             on underlying IO Error
	 */
	public abstract void open(String ownerName, int openOptions, SerialPortReleaseCallback callback, int releaseWakeMs)
			throws PortNotAvailableException, PortInUseException, IOException, TimeoutException;

	/**
	 * Gets the baud rate.
	 * 
	 * @return the baud rate
	 * @throws IOException
	 *             on underlying IO Error
	 */
	public abstract BaudRate getBaudRate() throws IOException;

	/**
	 * Sets the baud rate, keeping the current data bits, parity and stop bits.
	 * 
	 * @param baudRate
	 *            the baud rate
	 * @throws UnsupportedOperationException
	 *             if the port cannot be configured
	 * @throws IOException
	 *             on underlying IO Error
	 */
	public void setBaudRate(BaudRate baudRate) throws UnsupportedOperationException, IOException {
		// Reading the other three settings and then writing all four is not atomic; a concurrent
		// setConfiguration can be overwritten.
		setConfiguration(baudRate, getDataBits(), getParity(), getStopBits());
	}

	/**
	 * Gets the data bits
	 * 
	 * @return the data bits
	 */
	public abstract DataBits getDataBits();

	/**
	 * Gets the stop bits.
	 * 
	 * @return the stop bits
	 */
	public abstract StopBits getStopBits();

	/**
	 * Gets the parity.
	 * 
	 * @return the parity
	 */
	public abstract Parity getParity();

	/**
	 * Sets the serial parameters.
	 * 
	 * @param baudRate
	 *            the baud rate
	 * @param dataBits
	 *            the data bits
	 * @param parity
	 *            the parity
	 * @param stopBits
	 *            the stop bits
	 * @throws UnsupportedOperationException
	 *             if the port or the parameters cannot be configured
	 * @throws IOException
	 *             on underlying IO Error
	 */
	public abstract void setConfiguration(BaudRate baudRate, DataBits dataBits, Parity parity, StopBits stopBits)
			throws UnsupportedOperationException, IOException;

	/**
	 * Flow control lives only in this field and is never passed to setConfiguration, so changing
	 * it has no effect on the hardware here.
	 */
	private FlowControl getFlowControl() {
		return this.flowControl;
	}

	private void setFlowControl(FlowControl flowControl) throws UnsupportedOperationException {
		this.flowControl = flowControl;
	}

	/**
	 * Closes the serial port and releases ownership. Frees underlying resources
	 * and open resources
	 * 
	 * @throws IOException
	 *             on underlying IO Error
	 */
	public abstract void close() throws IOException;

	/**
	 * Adds a status listener for this port instance.
	 * 
	 * @param listener
	 *            the listener to add.
	 */
	public abstract void addStatusListener(SerialPortStatusListener listener);

	/**
	 * Removes a status listener for this port instance.
	 * 
	 * @param listener
	 *            the listener to remove.
	 */
	public abstract void removeStatusListener(SerialPortStatusListener listener);

	/**
	 * Gets an iterable containing all the ports of the specified type. If type is null,
	 * all port instances will be returned in the Iterable.
	 * 
	 * @param type
	 *            the specific port type to get or null to get all types
	 * @return an iterable for all ports of the specified type currently being managed by the system
	 */
	@SuppressWarnings(UNCHECKED)
	static <T extends SerialPort> Iterable<T> getManagedPorts(Class<T> type) {
		// create an empty array
		List<T> managedPorts = new ArrayList<T>(PORTS.size());

		// The ports are read under the lock that getSerialPort holds while it creates them.
		synchronized (PORTS) {
			// iterate through the ports and add ones with instances to the array
			for (Map.Entry<String, SerialPort> port : PORTS.entrySet()) {
				// Null values mark ports that are known but not created yet, and they are skipped.
				if (port.getValue() != null) {
					// isAssignableFrom also matches subclasses of type, so asking for a base type
					// returns every port derived from it.
					if (type == null || type.isAssignableFrom(port.getValue().getClass())) {
						// This cast is unchecked but safe because of the isAssignableFrom test; with a
						// null type, T must be SerialPort or the caller gets a ClassCastException
						// later.
						managedPorts.add((T) port.getValue());
					}
				}
			}
		}

		// return the array
		return managedPorts;
	}
}
