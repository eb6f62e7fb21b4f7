/*
 * Checks conversion between degrees and the integer semicircle form held by SemicirclePoint. Input
 * comes from plain values, Location objects and geo URIs, and out-of-range input is clamped to a
 * valid point. URIs that cannot be read return the shared INVALID point. TripPoint keeps its
 * location, type and name through a Parcel, and Breadcrumb equality takes in the fix type.
 */
package com.garmin.android.fleet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Semicircle points, trip points and breadcrumbs. */
@RunWith(RobolectricTestRunner.class)
public class SemicirclePointTest {

    @Test
    public void geoUriToDegreesAndBackThroughParcel() {
        SemicirclePoint point = SemicirclePoint.fromGeoUri(Uri.parse("geo:47.6,-122.3"));
        // Converting back to degrees stays within 1e-6 of the input. A URI and fromDegrees with
        // the same degrees give equal points.
        assertEquals(47.6, SemicirclePoint.semicirclesToDegrees(point.getLatitude()), 1e-6);
        assertEquals(-122.3, SemicirclePoint.semicirclesToDegrees(point.getLongitude()), 1e-6);
        assertEquals(point, SemicirclePoint.fromDegrees(47.6, -122.3));

        Parcel parcel = Parcel.obtain();
        point.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(point, SemicirclePoint.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void clampsOutOfRangeCoordinatesAndStaysValid() {
        // Latitude 95 clamps to 90 degrees and longitude 200 clamps to Integer.MAX_VALUE. Below
        // the range, -95 and -999 clamp to -90 and -180.
        SemicirclePoint pole = SemicirclePoint.fromDegrees(95, 200);
        assertEquals(90.0, SemicirclePoint.semicirclesToDegrees(pole.getLatitude()), 1e-6);
        assertEquals(Integer.MAX_VALUE, pole.getLongitude());
        assertEquals(SemicirclePoint.fromDegrees(-90, -180), SemicirclePoint.fromDegrees(-95, -999));
        // The raw constructor clamps too. Integer.MIN_VALUE becomes -0x40000000 for latitude,
        // which reads back as -90 degrees, and -0x7fffffff for longitude, the negation of
        // Integer.MAX_VALUE.
        SemicirclePoint south = new SemicirclePoint(Integer.MIN_VALUE, Integer.MIN_VALUE);
        assertEquals(-0x40000000, south.getLatitude());
        assertEquals(-0x7fffffff, south.getLongitude());
        assertTrue(south.isValid());
        assertEquals(-90.0, new SemicirclePoint(south).toLocation().getLatitude(), 1e-6);
    }

    @Test
    public void readsTheQueryFormOfAGeoUriAndRefusesOthers() {
        // In the query form, the coordinates after q= replace the 0,0 in the path, and the label
        // in parentheses is ignored.
        SemicirclePoint home = SemicirclePoint.fromGeoUri(Uri.parse("geo:0,0?q=47.1,-122.3(Home)"));
        assertEquals(SemicirclePoint.fromDegrees(47.1, -122.3), home);
        assertEquals(home, new SemicirclePoint(home.toLocation()));
        assertEquals(home, SemicirclePoint.fromGeoUri(Uri.fromParts("geo", "0,0?q=47.1,-122.3(Home)", null)));
        // A label directly after the coordinates in the path is ignored as well.
        assertEquals(home, SemicirclePoint.fromGeoUri(Uri.parse("geo:47.1,-122.3(Home)")));
        // A single number or a pair of words returns the shared INVALID instance itself, and a
        // copy of it stays invalid.
        assertSame(SemicirclePoint.INVALID, SemicirclePoint.fromGeoUri(Uri.parse("geo:47.1")));
        assertSame(SemicirclePoint.INVALID, SemicirclePoint.fromGeoUri(Uri.parse("geo:north,west")));
        assertFalse(SemicirclePoint.INVALID.isValid());
        assertFalse(new SemicirclePoint(SemicirclePoint.INVALID).isValid());
    }

    @Test
    public void keepsTripPointsThroughAParcelAndBreadcrumbsApart() {
        TripPoint shaping = new TripPoint(SemicirclePoint.fromDegrees(1, 2), TripPoint.TripPointType.SHAPING, "Bend");
        Parcel parcel = Parcel.obtain();
        shaping.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TripPoint back = TripPoint.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(shaping.getLocation(), back.getLocation());
        assertEquals(TripPoint.TripPointType.SHAPING, back.getType());
        assertEquals("Bend", back.getName());

        Breadcrumb crumb = new Breadcrumb(shaping.getLocation(), 10, 90, 1000L);
        assertEquals(LocationFixType.NONE, crumb.getFixType());
        // The short constructor implies fix type NONE and a final 0, so it equals the long form
        // with those values and hashes the same. A different fix type breaks equality.
        Breadcrumb same = new Breadcrumb(new SemicirclePoint(shaping.getLocation()), 10, 90, 1000L, LocationFixType.NONE, 0);
        assertEquals(crumb, same);
        assertEquals(crumb.hashCode(), same.hashCode());
        assertNotEquals(crumb, new Breadcrumb(shaping.getLocation(), 10, 90, 1000L, LocationFixType.FIX_3D, 0));
        // The speed passed in is 10, so 10 m/s times the conversion factor gives about 22.37 mph.
        assertEquals(22.37, crumb.getSpeed() * Breadcrumb.SPEED_MPS_TO_MPH, 0.01);
    }
}
