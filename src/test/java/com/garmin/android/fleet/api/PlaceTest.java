/*
 * Checks that a Place keeps its name and coordinates when it is attached to an intent or a bundle.
 * The Place is built from an Android Location or from a semicircle point. Intents are also written
 * to a Parcel and read back, as delivery to another process would do. Single places and arrays of
 * places use separate extras, and each can be tested for and removed on its own. The last two
 * tests cover parsing geo URIs into places and writing a place back out as one.
 */
package com.garmin.android.fleet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Places from locations, points and geo URIs, through intents, bundles and parcels. */
@RunWith(RobolectricTestRunner.class)
public class PlaceTest {

    /**
     * Copies an intent the way cross-process delivery would. It writes the intent to a parcel,
     * rewinds to position 0 so the read starts at the first byte instead of the end, and rebuilds
     * the intent. The copy gets Place's class loader so its extras can be unparcelled back into
     * Place objects.
     */
    private static Intent throughParcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(Place.class.getClassLoader());
        return copy;
    }

    @Test
    public void travelsThroughIntentsBundlesAndParcels() {
        Location location = new Location("gps");
        location.setLatitude(47.6);
        location.setLongitude(-122.3);
        Place place = new Place(location);
        place.setName("Office");
        Intent intent = new Intent();
        place.attachToIntent(intent);
        // The place is read from the parcelled copy and then removed from the original intent, so
        // reading and removal are checked on separate intents.
        Place back = Place.getFromIntent(throughParcel(intent));
        Place.removePlaceFromIntent(intent);
        assertFalse(Place.hasPlaceAttached(intent));
        assertEquals("Office", back.getName());
        assertEquals(47.6, back.getLat(), 1e-9);
        // The degrees 47.6 and -122.3 give the same semicircle point whether they go through a
        // Location or through fromDegrees.
        assertEquals(SemicirclePoint.fromDegrees(47.6, -122.3), back.toSemicirclePoint());

        Bundle bundle = new Bundle();
        place.attachToBundle(bundle);
        assertEquals("Office", Place.getFromBundle(bundle).getName());
        Place.removePlaceFromBundle(bundle);
        // After removal the bundle lookup gives null rather than an empty Place.
        assertNull(Place.getFromBundle(bundle));
    }

    @Test
    public void travelsAsAnArrayThroughAnIntent() {
        Intent intent = new Intent();
        assertFalse(Place.hasPlacesAttached(intent));
        Place.attachToIntent(intent, new Place[] {new Place(SemicirclePoint.fromDegrees(1, 2)),
                new Place(SemicirclePoint.fromDegrees(3, 4))});
        Intent received = throughParcel(intent);
        assertTrue(Place.hasPlacesAttached(received));
        // An array is stored under its own extra, so it does not count as a single attached place.
        assertFalse(Place.hasPlaceAttached(received));
        Place[] places = Place.getPlacesFromIntent(received);
        assertEquals(2, places.length);
        // Order is kept: the second element comes back as the second point.
        assertEquals(SemicirclePoint.fromDegrees(3, 4), places[1].toSemicirclePoint());
        Place.removePlacesFromIntent(received);
        assertFalse(Place.hasPlacesAttached(received));
    }

    @Test
    public void parsesGeoUris() {
        Place place = Place.getFromGeoUri(Uri.parse("geo:47.6,-122.3"));
        // A URI that holds only coordinates gets the name Coordinates.
        assertEquals("Coordinates", place.getName());
        assertEquals(-122.3, place.getLon(), 1e-6);
        // A zoom parameter is accepted. A q search query gives null, whether it is parsed or
        // passed through fromParts. A non-numeric pair, another scheme, or no scheme at all also
        // gives null.
        assertEquals(47.6, Place.getFromGeoUri(Uri.parse("geo:47.6,-122.3?z=5")).getLat(), 1e-6);
        assertNull(Place.getFromGeoUri(Uri.parse("geo:47.6,-122.3?q=pizza")));
        assertNull(Place.getFromGeoUri(Uri.fromParts("geo", "47.6,-122.3?q=pizza", null)));
        assertNull(Place.getFromGeoUri(Uri.parse("geo:north,west")));
        assertNull(Place.getFromGeoUri(Uri.parse("http://example.com/47.6,-122.3")));
        assertNull(Place.getFromGeoUri(Uri.parse("47.6,-122.3")));
        // Signs are kept on whole-number coordinates, negative latitude here and negative
        // longitude in the next check.
        Place whole = Place.getFromGeoUri(Uri.parse("geo:-34,151"));
        assertEquals(-34, whole.getLat(), 1e-6);
        assertEquals(-151, Place.getFromGeoUri(Uri.parse("geo:34,-151")).getLon(), 1e-6);
    }

    @Test
    public void writesAGeoUriWithItsName() {
        Place place = new Place(SemicirclePoint.fromDegrees(10, 20));
        place.setName("Home Base");
        Uri uri = place.getGeoUri();
        // The name goes in an n parameter, with its space percent-encoded as %20.
        assertTrue(uri.toString().endsWith("?n=Home%20Base"));
        // Stripping everything from the question mark on leaves a plain coordinate URI, which
        // parses back to latitude 10.
        assertEquals(10, Place.getFromGeoUri(Uri.parse(uri.toString().replaceAll("\\?.*", ""))).getLat(), 1e-6);
        // A Place made with no arguments yields no geo URI.
        assertNull(new Place().getGeoUri());
    }
}
