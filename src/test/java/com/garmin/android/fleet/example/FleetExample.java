package com.garmin.android.fleet.example;

import android.net.Uri;

import com.garmin.android.fleet.api.Place;
import com.garmin.android.fleet.api.SemicirclePoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The library's example: an app's use of it, with Robolectric as Android and the device's
 * stand-ins in stubs/ as the host. Run it with {@code mvn -q test -Dtest=FleetExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class FleetExample {

    @Test
    public void run() throws Exception {
        Place place = Place.getFromGeoUri(Uri.parse("geo:47.6062,-122.3321"));
        SemicirclePoint point = place.toSemicirclePoint();
        System.out.println("Place from a geo URI: " + place);
        System.out.println("Its point in degrees: " + SemicirclePoint.semicirclesToDegrees(point.getLatitude())
                + ", " + SemicirclePoint.semicirclesToDegrees(point.getLongitude()));
    }
}
