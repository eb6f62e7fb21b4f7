package com.garmin.android.fleet.api;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P4: semicircle points. */
@RunWith(RobolectricTestRunner.class)
public class SemicirclePointTest {

    @Test
    public void geoUriToDegreesAndBackThroughParcel() {
        SemicirclePoint point = SemicirclePoint.fromGeoUri(Uri.parse("geo:47.6,-122.3"));
        assertEquals(47.6, SemicirclePoint.semicirclesToDegrees(point.getLatitude()), 1e-6);
        assertEquals(-122.3, SemicirclePoint.semicirclesToDegrees(point.getLongitude()), 1e-6);
        assertEquals(point, SemicirclePoint.fromDegrees(47.6, -122.3));

        Parcel parcel = Parcel.obtain();
        point.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(point, SemicirclePoint.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
