/*
 * Runs the library end to end as an app would, under Robolectric. It turns a geo URI into a Place
 * and formats an address for it. Then it prepares the host: a Binder registered for the component
 * ComponentName("device", "Service") and a last known GPS fix. The navigation, device manager and
 * dash cam providers are bound one at a time; each gets a main looper idle so its connection
 * callback arrives, then is used and unbound. Last, it opens a serial port, writes a line and
 * prints what the port gives back.
 */
package com.garmin.android.fleet.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;

import com.garmin.android.comm.SerialPort;
import com.garmin.android.fleet.api.AddressAttribute;
import com.garmin.android.fleet.api.AddressFormatter;
import com.garmin.android.fleet.api.DeviceManagerProvider;
import com.garmin.android.fleet.api.NavigationProvider;
import com.garmin.android.fleet.api.Place;
import com.garmin.android.fleet.api.SemicirclePoint;
import com.garmin.android.fleet.api.TripPoint;
import com.garmin.dashcam.DashCamProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

/**
 * The library's example: an app's use of it, with Robolectric as Android and the device's
 * stand-ins in stubs/ as the host. Run it with {@code mvn -q test -Dtest=FleetExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class FleetExample {

    @Test
    public void run() throws Exception {
        // The geo URI holds latitude and longitude in degrees; toSemicirclePoint gives the same
        // place as a semicircle point, which is converted back to degrees for printing.
        Place place = Place.getFromGeoUri(Uri.parse("geo:47.6062,-122.3321"));
        SemicirclePoint point = place.toSemicirclePoint();
        System.out.println("Place from a geo URI: " + place);
        System.out.println("Its point in degrees: " + SemicirclePoint.semicirclesToDegrees(point.getLatitude())
                + ", " + SemicirclePoint.semicirclesToDegrees(point.getLongitude()));

        // The Address holds only the fields set here; setAddress attaches it to the place, and
        // AddressFormatter builds the printed text from it.
        Address address = new Address(Locale.US);
        address.setThoroughfare("Pine St");
        address.setLocality("Seattle");
        address.setAdminArea("WA");
        address.setPostalCode("98101");
        address.setCountryCode("USA");
        address.setCountryName("United States");
        AddressAttribute.setAddress(place, address);
        System.out.println("Its address:\n" + AddressFormatter.getFullAddress(place));

        // The host: the device's services answer the bind, and the GPS has a fix.
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric hands this Binder to the connection of a bind to this component, so a
        // provider's bind can complete.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("device", "Service"), new Binder());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(47.6062);
        fix.setLongitude(-122.3321);
        fix.setTime(System.currentTimeMillis());
        // The shadow LocationManager returns this fix from getLastKnownLocation for the GPS
        // provider; it carries the current time, so the fix is recent.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        NavigationProvider navigation = NavigationProvider.getInstance();
        navigation.bindService(app, null);
        // Robolectric posts onServiceConnected to the main looper, so idling it delivers the
        // connection before the provider is used; the same idle follows each bind below.
        shadowOf(Looper.getMainLooper()).idle();
        // Starts a trip through two points given in degrees, then reads the destination back with
        // its distance in meters.
        navigation.startTrip(Arrays.asList(new TripPoint(SemicirclePoint.fromDegrees(47.2529, -122.4443)),
                new TripPoint(SemicirclePoint.fromDegrees(45.5152, -122.6784))), 0);
        NavigationProvider.RoutePoint destination = navigation.getDestination();
        System.out.println("Trip destination: " + destination.getLocation() + ", "
                + destination.getDistanceMeters() + " m away");
        navigation.unbindService(app);

        DeviceManagerProvider deviceManager = DeviceManagerProvider.getInstance();
        deviceManager.bindService(app, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The level set here is read back and printed against MAX_VOLUME_LEVEL.
        deviceManager.setMasterVolume(7, false);
        System.out.println("Master volume: " + deviceManager.getMasterVolume() + " of "
                + DeviceManagerProvider.MAX_VOLUME_LEVEL);
        deviceManager.unbindService(app);

        DashCamProvider dashCam = DashCamProvider.getInstance();
        dashCam.bindService(app, null);
        shadowOf(Looper.getMainLooper()).idle();
        // saveVideo is accepted only while recording, so it sits between the start and the stop.
        dashCam.startRecording();
        dashCam.saveVideo("example");
        dashCam.stopRecording();
        System.out.println("Dash cam videos: " + Arrays.toString(dashCam.listVideos()));
        dashCam.unbindService(app);

        // The app declares the serial port permission in its manifest.
        shadowOf(app).grantPermissions(SerialPort.PERMISSION_SERIAL_PORT);
        SerialPort raw = SerialPort.getSerialPort(app, SerialPort.SERIAL_PORT_RAW_0);
        // When the port has no owner, open just takes ownership; the null callback and zero wake
        // time matter only when another owner holds the port.
        raw.open("example", SerialPort.OPEN_OPTIONS_NONE, null, 0);
        raw.getOutputStream().write("$PING,1\r\n".getBytes(StandardCharsets.US_ASCII));
        InputStream in = raw.getInputStream();
        // The buffer is sized by available(), the bytes waiting at this moment, and read returns
        // how many it filled, which bounds the String.
        byte[] back = new byte[in.available()];
        int length = in.read(back);
        System.out.println("RAW port answered: " + new String(back, 0, length, StandardCharsets.US_ASCII).trim());
        // Closing clears ownership so that another owner can open the port.
        raw.close();
    }
}
