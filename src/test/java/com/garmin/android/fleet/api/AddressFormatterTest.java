/*
 * Checks AddressFormatter's country-specific layouts and its country-code lookup on Places built
 * from android.location.Address. The place helper copies each field into an Address and attaches
 * it with AddressAttribute.setAddress, so every formatter call reads that Address. Passing null
 * leaves a field unset, which exercises the paths that skip a missing street, region, code or
 * name.
 */
package com.garmin.android.fleet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** Address formats by country, and the country code behind them. */
@RunWith(RobolectricTestRunner.class)
public class AddressFormatterTest {

    /**
     * The coordinates are the same for every case; only the address fields change.
     */
    private static Place place(String street, String city, String region, String postalCode,
            String countryCode, String countryName) {
        Address address = new Address(Locale.US);
        address.setThoroughfare(street);
        address.setLocality(city);
        address.setAdminArea(region);
        address.setPostalCode(postalCode);
        address.setCountryCode(countryCode);
        address.setCountryName(countryName);
        Place place = new Place(SemicirclePoint.fromDegrees(47.6, -122.3));
        AddressAttribute.setAddress(place, address);
        return place;
    }

    @Test
    public void formatsUsAndUkAddresses() {
        // The UK layout puts the postal code before the city and, with a null region, leaves the
        // region out.
        assertEquals("221B Baker St\nNW1 6XE London\nUnited Kingdom", AddressFormatter.getFullAddress(
                place("221B Baker St", "London", null, "NW1 6XE", "GBR", "United Kingdom")));
        Place place = place("Pine St", "Seattle", "WA", "98101", "USA", "United States");
        // The US layout puts "City, Region Postal" on the second line; the summary is the same
        // text without the country line.
        assertEquals("Pine St\nSeattle, WA 98101\nUnited States", AddressFormatter.getFullAddress(place));
        assertEquals("Pine St\nSeattle, WA 98101", AddressFormatter.getSummary(place));
        assertEquals("Seattle, WA", AddressFormatter.getCityRegion(place));
        assertEquals("Pine St", AddressFormatter.getStreet(place));

        // formatAddress writes the formatted lines back into the Address and into the geo URI:
        // line index 1 is the city line, and the URI carries the three lines as percent-encoded
        // a1, a2 and a3 query parameters.
        AddressFormatter.formatAddress(place);
        assertEquals("Seattle, WA 98101", AddressAttribute.getAddress(place).getAddressLine(1));
        assertTrue(place.getGeoUri().toString().endsWith("?a1=Pine%20St&a2=Seattle%2C%20WA%2098101&a3=United%20States"));
    }

    @Test
    public void keepsAttributesOnAnAddressWithoutExtras() {
        // A Place with no address attached reports no full state.
        assertFalse(AddressAttribute.hasFullState(new Place(SemicirclePoint.fromDegrees(47.6, -122.3))));
        Place place = place("Pine St", "Seattle", "WA", "98101", "USA", "United States");
        // The street number is absent until set, then reads back unchanged.
        assertFalse(AddressAttribute.hasStreetNumber(place));
        AddressAttribute.setStreetNumber(place, "1500");
        assertEquals("1500", AddressAttribute.getStreetNumber(place));
    }

    @Test
    public void findsTheCountryByIso3Iso2OrName() {
        // A two-letter code alone, or a country name alone, both resolve to the three-letter code.
        assertEquals("DEU", AddressFormatter.getCountryCode(place("Hauptstr. 1", "Berlin", null, "10115", "DE", null)));
        assertEquals("DEU", AddressFormatter.getCountryCode(place("Hauptstr. 1", "Berlin", null, "10115", null, "Germany")));
        // When the code and the name disagree, the code decides.
        assertEquals("FRA", AddressFormatter.getCountryCode(place("Rue 1", "Paris", null, "75001", "FRA", "Germany")));
        assertEquals("", AddressFormatter.getCountryCode(place("Rue 1", "Paris", null, "75001", "zz", "Atlantis")));
        // With no street, the summary is only the German city line, postal code first.
        assertEquals("10115 Berlin", AddressFormatter.getSummary(place(null, "Berlin", null, "10115", "DE", "Germany")));
    }

    @Test
    public void usesTheDefaultFormatForAnUnknownCountry() {
        // An unknown code such as ZZZ falls back to a default layout of "City, Postal" on the
        // second line.
        Place place = place("Main Rd", "Springfield", null, "12345", "ZZZ", "Nowhere");
        assertEquals("Main Rd\nSpringfield, 12345\nNowhere", AddressFormatter.getFullAddress(place));
        assertEquals("Springfield,", AddressFormatter.getCityRegion(place));
    }
}
