/*
 * Checks the search result types of the fleet API. A SearchResult stored on a Place survives a
 * parcel round trip and can be removed again. Intersections and streets build their text from
 * address data and attribute keys. Regions choose their display name from a region type attribute.
 * CityStateCountryStrings keeps its fields through a Parcel, and a default instance answers with
 * placeholder text.
 */
package com.garmin.android.fleet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Address;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/** Search results and the kinds of result. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

    /**
     * Builds a US-locale address with only city, state and country set, plus an empty extras
     * bundle.
     */
    private static Address address(String city, String state, String country) {
        Address address = new Address(Locale.US);
        address.setLocality(city);
        address.setAdminArea(state);
        address.setCountryName(country);
        address.setExtras(new Bundle());
        return address;
    }

    @Test
    public void attachesAResultToAPlaceThroughAParcel() {
        SearchResult result = new SearchResult(SemicirclePoint.fromDegrees(1, 2));
        result.setName("Diner");
        Place place = new Place(SemicirclePoint.fromDegrees(1, 2));
        SearchResult.setSearchResult(place, result);

        // Only the place is parcelled, so the result must travel inside the place to be found on
        // the copy.
        Parcel parcel = Parcel.obtain();
        place.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Place back = Place.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertTrue(SearchResult.hasSearchResult(back));
        assertEquals("Diner", SearchResult.getSearchResult(back).getName());
        SearchResult.removeSearchResult(back);
        assertNull(SearchResult.getSearchResult(back));
    }

    @Test
    public void namesIntersectionsAndStreets() {
        Intersection intersection = new Intersection();
        AddressAttribute.setIntersectionStreets(intersection, new ArrayList<String>(Arrays.asList("1st Ave", "Pine St")));
        AddressAttribute.setAddress(intersection, address("Seattle", "WA", "USA"));
        // Two streets are given, so street 2 is the second one and street 3 has nothing to return.
        assertEquals("Pine St", intersection.getStreet2());
        assertNull(intersection.getStreet3());
        // The expected text gives city, state and a null third field, then each street on its own
        // line. The country name set on the address does not appear.
        assertTrue(intersection.toString().endsWith("Intersection: Seattle, WA, null\n1st Ave\nPine St"));

        Street street = new Street();
        street.setName("Main");
        street.getAttributes().putString("street_matched_prefix", "N");
        street.getAttributes().putString("street_suffix", "St");
        // The label joins the matched prefix and the name, then adds the suffix in parentheses.
        assertEquals("N Main (St)", street.getLabel());
        street.getAttributes().putString("street_matched_suffix", "Street");
        // Once a matched suffix is present, it is shown instead of the plain street_suffix.
        assertEquals("N Main (Street)", street.getLabel());
    }

    @Test
    public void describesRegionsByType() {
        Region city = new Region();
        AddressAttribute.setAddress(city, address("Olathe", "KS", "United States"));
        AddressAttribute.setFullState(city, "Kansas");
        city.setName("Olathe");
        // With no region type attribute, the display name is the city and the state abbreviation.
        // A state type switches it to the full state name, and the unrecognised value 9 gives the
        // invalid-type text.
        assertEquals("Olathe, KS", city.getDisplayName());
        city.getAttributes().putInt("csc_region_type", Region.STATE_REGION);
        assertEquals("Kansas", city.getDisplayName());
        city.getAttributes().putInt("csc_region_type", 9);
        assertEquals("<Invalid Region Type>", city.getDisplayName());
        Region town = new Region();
        AddressAttribute.setAddress(town, address("Olathe", null, "United States"));
        town.setName("Olathe");
        // With no state on the address, the display name is the city alone.
        assertEquals("Olathe", town.getDisplayName());

        // The region type attribute is still 9 at this point, yet the conversion reports a city.
        CityStateCountryStrings strings = city.toCityStateCountryStrings();
        assertEquals(CityStateCountryStrings.TYPE_CITY, strings.getCityStateCountryType());
        assertEquals("Olathe, KS", strings.getName());
        city.getAttributes().putBoolean("is_state", true);
        // Marking the region as a state gives the full state name and a separator with nothing
        // after it.
        assertEquals("Kansas, ", city.toCityStateCountryStrings().getName());
    }

    @Test
    public void keepsCityStateCountryStringsThroughAParcel() {
        // Only the state and country pairs are filled. For a state type, the name is the full
        // state followed by the country abbreviation.
        CityStateCountryStrings state = new CityStateCountryStrings("", "", "Kansas", "KS", "United States", "US",
                CityStateCountryStrings.TYPE_STATE);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CityStateCountryStrings back = CityStateCountryStrings.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("Kansas, US", back.getName());
        assertEquals("KS", back.getAbbv());
        // A default instance answers with placeholder text rather than null.
        assertEquals("<Invalid CityStateCountryStrings>", new CityStateCountryStrings().getAbbv());
    }
}
