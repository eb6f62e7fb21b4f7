// Stand-in for the device, test code only: the shared base of the serial port stand-ins (see README, stubs/).
package com.garmin.android.comm;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for the device: the base of the serial port implementations that the device supplies by
 * class name. There is no serial line here: the port's transmit line is wired to its receive line,
 * so bytes written to the output stream come back on the input stream. Ownership, configuration and
 * status listeners are kept in memory.
 */
public class LoopbackSerialPort extends SerialPort {

    private final Context context;
    private final List<SerialPortStatusListener> listeners = new CopyOnWriteArrayList<SerialPortStatusListener>();

    private String owner;
    private int ownerOptions;
    private SerialPortReleaseCallback ownerCallback;
    private Line line;

    private BaudRate baudRate = BaudRate.BAUD_RATE_9600;
    private DataBits dataBits = DataBits.DATA_BITS_8;
    private Parity parity = Parity.PARITY_NONE;
    private StopBits stopBits = StopBits.STOP_BITS_1;

    /**
     * Creates the port.
     * @param context the context whose permissions are checked
     * @param portName the symbolic name of the port
     */
    public LoopbackSerialPort(Context context, String portName) {
        super(portName);
        this.context = context;
    }

    /** The wire from transmit to receive of one open session: a byte queue read with blocking. */
    private static final class Line {
        private final byte[] buffer = new byte[4096];
        private int start;
        private int count;
        private boolean closed;

        private final InputStream input = new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] bytes, int offset, int length) throws IOException {
                return take(bytes, offset, length);
            }

            @Override
            public int available() {
                synchronized (Line.this) {
                    return count;
                }
            }
        };

        private final OutputStream output = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[] {(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] bytes, int offset, int length) throws IOException {
                put(bytes, offset, length);
            }
        };

        private synchronized void put(byte[] bytes, int offset, int length) throws IOException {
            for (int i = 0; i < length; i++) {
                while (count == buffer.length && !closed) {
                    waitForLine();
                }
                if (closed) {
                    throw new IOException("port closed");
                }
                buffer[(start + count) % buffer.length] = bytes[offset + i];
                count++;
                notifyAll();
            }
        }

        private synchronized int take(byte[] bytes, int offset, int length) throws IOException {
            if (length == 0) {
                return 0;
            }
            while (count == 0 && !closed) {
                waitForLine();
            }
            if (count == 0) {
                return -1;
            }
            int taken = Math.min(length, count);
            for (int i = 0; i < taken; i++) {
                bytes[offset + i] = buffer[(start + i) % buffer.length];
            }
            start = (start + taken) % buffer.length;
            count -= taken;
            notifyAll();
            return taken;
        }

        private void waitForLine() throws IOException {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("interrupted");
            }
        }

        private synchronized void close() {
            closed = true;
            notifyAll();
        }
    }

    /** Refuses a context without PERMISSION_SERIAL_PORT. */
    @Override
    protected void checkPermissions() throws SecurityException {
        if (context.checkCallingOrSelfPermission(PERMISSION_SERIAL_PORT) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Missing permission " + PERMISSION_SERIAL_PORT);
        }
    }

    /** The open session's line, else IOException. */
    private synchronized Line openLine() throws IOException {
        if (line == null) {
            throw new IOException("Port " + getPortName() + " is not open");
        }
        return line;
    }

    /** Gives the receive side of the open port. */
    @Override
    public InputStream getInputStream() throws IOException {
        return openLine().input;
    }

    /** Gives the transmit side of the open port, wired to its receive side. */
    @Override
    public OutputStream getOutputStream() throws IOException {
        return openLine().output;
    }

    /** Tells whether an owner holds the port. */
    @Override
    public synchronized boolean isOwned() {
        return owner != null;
    }

    /** Gives the owner's name, or null while the port is not open. */
    @Override
    public synchronized String getOwnerName() {
        return owner;
    }

    /** Opens the port for an owner, asking the current owner to release it where it gave a callback. */
    @Override
    public synchronized void open(String ownerName, int openOptions, SerialPortReleaseCallback callback, int releaseWakeMs)
            throws PortNotAvailableException, PortInUseException, IOException, TimeoutException {
        if (owner != null) {
            if (owner.equals(ownerName)) {
                return;
            }
            if (openOptions != ownerOptions) {
                throw new PortNotAvailableException("Port " + getPortName() + " is open with other options");
            }
            if (ownerCallback == null) {
                throw new PortInUseException("Port " + getPortName() + " is owned by " + owner);
            }
            ownerCallback.releasePort(this);
            long deadline = System.currentTimeMillis() + releaseWakeMs;
            while (owner != null) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    throw new TimeoutException(owner + " did not release port " + getPortName());
                }
                try {
                    wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IOException("interrupted");
                }
            }
        }
        owner = ownerName;
        ownerOptions = openOptions;
        ownerCallback = callback;
        line = new Line();
        for (SerialPortStatusListener listener : listeners) {
            listener.serialPortOpened(this, ownerName);
            listener.serialPortNotAvailable(this);
        }
    }

    /** Gives the baud rate. */
    @Override
    public synchronized BaudRate getBaudRate() throws IOException {
        return baudRate;
    }

    /** Gives the data bits. */
    @Override
    public synchronized DataBits getDataBits() {
        return dataBits;
    }

    /** Gives the stop bits. */
    @Override
    public synchronized StopBits getStopBits() {
        return stopBits;
    }

    /** Gives the parity. */
    @Override
    public synchronized Parity getParity() {
        return parity;
    }

    /** Sets the four serial parameters. */
    @Override
    public synchronized void setConfiguration(BaudRate baudRate, DataBits dataBits, Parity parity, StopBits stopBits)
            throws UnsupportedOperationException, IOException {
        if (baudRate == null || dataBits == null || parity == null || stopBits == null) {
            throw new UnsupportedOperationException("Every serial parameter is needed");
        }
        this.baudRate = baudRate;
        this.dataBits = dataBits;
        this.parity = parity;
        this.stopBits = stopBits;
    }

    /** Closes the port and clears its owner. */
    @Override
    public synchronized void close() throws IOException {
        if (owner == null) {
            return;
        }
        String closedOwner = owner;
        owner = null;
        ownerCallback = null;
        line.close();
        line = null;
        notifyAll();
        for (SerialPortStatusListener listener : listeners) {
            listener.serialPortClosed(this, closedOwner);
            listener.serialPortAvailable(this);
        }
    }

    /** Adds a status listener. */
    @Override
    public void addStatusListener(SerialPortStatusListener listener) {
        listeners.add(listener);
    }

    /** Removes a status listener. */
    @Override
    public void removeStatusListener(SerialPortStatusListener listener) {
        listeners.remove(listener);
    }
}
