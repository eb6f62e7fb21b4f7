/*
 * Exercises SerialPort under Robolectric: first the lookup of ports by name against the
 * serial-port permission, then ownership, loopback and configuration of the raw port. The @After
 * hook closes whatever port a test stored in the field, so an assertion that fails mid-test does
 * not leave that port owned for the next test. The ownership test records status events in order
 * and covers the three ways a second open can end: an immediate refusal, a timeout while the owner
 * ignores the release request, and a takeover once the owner's callback closes the port.
 */
package com.garmin.android.comm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.garmin.android.comm.SerialPort.BaudRate;
import com.garmin.android.comm.SerialPort.DataBits;
import com.garmin.android.comm.SerialPort.Parity;
import com.garmin.android.comm.SerialPort.StopBits;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeoutException;

/** The serial ports on the device stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SerialPortTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by the ownership test; the lookup test leaves it null, which is why closePort
     * checks for null.
     */
    private SerialPort port;

    @After
    public void closePort() throws IOException {
        if (port != null) {
            port.close();
        }
    }

    @Test
    public void givesEachPortByNameWithPermission() {
        // SerialPort caches a port once it is handed out, so the refusal comes before the first grant
        assertThrows(SecurityException.class, () -> SerialPort.getSerialPort(app, SerialPort.SERIAL_PORT_FMI_CLIENT));
        // Even without the permission, an unknown name gives UnsupportedOperationException rather
        // than SecurityException.
        assertThrows(UnsupportedOperationException.class, () -> SerialPort.getSerialPort(app, "tty9"));

        shadowOf(app).grantPermissions(SerialPort.PERMISSION_SERIAL_PORT);
        // The implementation class depends on the port name, so each lookup is checked by its
        // simple class name.
        assertEquals("SerialPortCdtImpl", SerialPort.getSerialPort(app, SerialPort.SERIAL_PORT_CDT_0).getClass().getSimpleName());
        assertEquals("SerialPortRawImpl", SerialPort.getSerialPort(app, SerialPort.SERIAL_PORT_RAW_0).getClass().getSimpleName());
        assertEquals("SerialPortFmiImpl", SerialPort.getSerialPort(app, SerialPort.SERIAL_PORT_FMI_CLIENT).getClass().getSimpleName());
        SerialPort tcp = SerialPort.getSerialPort(app, SerialPort.SERIAL_PORT_TCP_6000);
        assertEquals(SerialPort.SERIAL_PORT_TCP_6000, tcp.getPortName());
        // A second lookup of the same name returns an equal port.
        assertEquals(tcp, SerialPort.getSerialPort(app, SerialPort.SERIAL_PORT_TCP_6000));
        // Compared as sets, so the order of getAllPortNames does not matter, but it must hold
        // exactly these four names.
        assertEquals(new HashSet<String>(Arrays.asList(SerialPort.SERIAL_PORT_RAW_0, SerialPort.SERIAL_PORT_CDT_0,
                SerialPort.SERIAL_PORT_FMI_CLIENT, SerialPort.SERIAL_PORT_TCP_6000)),
                new HashSet<String>(Arrays.asList(SerialPort.getAllPortNames())));
    }

    @Test
    public void opensForOneOwnerAtATimeAndLoopsDataBack() throws Exception {
        shadowOf(app).grantPermissions(SerialPort.PERMISSION_SERIAL_PORT);
        port = SerialPort.getSerialPort(app, SerialPort.SERIAL_PORT_RAW_0);
        final List<String> events = new ArrayList<String>();
        SerialPortStatusListener listener = new SerialPortStatusListener() {
            public void serialPortAvailable(SerialPort p) { events.add("available"); }
            public void serialPortNotAvailable(SerialPort p) { events.add("not available"); }
            public void serialPortOpened(SerialPort p, String owner) { events.add("opened " + owner); }
            public void serialPortClosed(SerialPort p, String owner) { events.add("closed " + owner); }
        };
        port.addStatusListener(listener);
        // Before any open, asking for a stream fails with IOException.
        assertThrows(IOException.class, port::getInputStream);

        port.open("app", SerialPort.OPEN_OPTIONS_NONE, null, 0);
        // Opening again under the same owner name does not throw, and ownership stays with "app".
        port.open("app", SerialPort.OPEN_OPTIONS_NONE, null, 0);
        assertEquals("app", port.getOwnerName());
        // The raw port loops written bytes back, so the six bytes of "hello\n" come back in a
        // single read of 6.
        port.getOutputStream().write("hello\n".getBytes(StandardCharsets.US_ASCII));
        byte[] back = new byte[6];
        assertEquals(6, port.getInputStream().read(back));
        assertArrayEquals("hello\n".getBytes(StandardCharsets.US_ASCII), back);

        // The baud rate is 9600 before any configuration.
        assertEquals(BaudRate.BAUD_RATE_9600, port.getBaudRate());
        port.setConfiguration(BaudRate.BAUD_RATE_9600, DataBits.DATA_BITS_7, Parity.PARITY_EVEN, StopBits.STOP_BITS_2);
        // Changing only the baud rate keeps the data bits, parity and stop bits set by
        // setConfiguration.
        port.setBaudRate(BaudRate.BAUD_RATE_115200);
        assertEquals(BaudRate.BAUD_RATE_115200, port.getBaudRate());
        assertEquals(DataBits.DATA_BITS_7, port.getDataBits());
        assertEquals(Parity.PARITY_EVEN, port.getParity());
        assertEquals(StopBits.STOP_BITS_2, port.getStopBits());

        // While "app" owns the port, another owner asking to force FMI closed gets
        // PortNotAvailableException, and a plain open with a zero timeout gets PortInUseException.
        assertThrows(PortNotAvailableException.class,
                () -> port.open("other", SerialPort.OPEN_OPTION_FORCE_FMI_CLOSED, null, 0));
        assertThrows(PortInUseException.class, () -> port.open("other", SerialPort.OPEN_OPTIONS_NONE, null, 0));

        port.close();
        assertFalse(port.isOwned());
        assertThrows(IOException.class, port::getOutputStream);
        // Opening sends "opened" and then "not available"; closing sends "closed" and then
        // "available".
        assertEquals(Arrays.asList("opened app", "not available", "closed app", "available"), events);
        port.removeStatusListener(listener);

        // A one-element array, so the lambda can count how often it is asked to release.
        final int[] asked = new int[1];
        port.open("stubborn", SerialPort.OPEN_OPTIONS_NONE, p -> asked[0]++, 0);
        // This owner only counts and never closes, so a 20 ms wait ends in TimeoutException after
        // exactly one release request.
        assertThrows(TimeoutException.class, () -> port.open("other", SerialPort.OPEN_OPTIONS_NONE, null, 20));
        assertEquals(1, asked[0]);
        port.close();

        // This owner closes the port when asked, so the next open, given 100 ms, takes the port
        // over.
        port.open("polite", SerialPort.OPEN_OPTIONS_NONE, p -> {
            try {
                p.close();
            } catch (IOException e) {
                // releasePort declares no checked exception, so the IOException from close is
                // wrapped.
                throw new IllegalStateException(e);
            }
        }, 0);
        port.open("other", SerialPort.OPEN_OPTIONS_NONE, null, 100);
        assertEquals("other", port.getOwnerName());
        assertTrue(port.isOwned());
    }
}
