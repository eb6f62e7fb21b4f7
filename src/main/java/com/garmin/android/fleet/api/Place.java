package com.garmin.android.fleet.api;

import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents a place in the real world. The <code>Place</code> class has
 * a name (optional), a latitude and a longitude.
 *
 */
public class Place implements Parcelable {
    
    protected static final String TAG = "com.garmin.android.location.Place";
    
    /**
     * Intent extras id for attaching a single place to an intent
     */
    protected static final String INTENT_PLACE_EXTRAS_ID = "com.garmin.android.location.Place";

    /**
     * Intent extras id for attaching an array of places to an intent
     */
    protected static final String INTENT_PLACE_ARRAY_EXTRAS_ID = "com.garmin.android.location.Place[]";
    
    /**
     * The latitude key used in the bundle of properties.
     */
    private static final String LATITUDE = "com.garmin.android.location.Latitude";

    /** The longitude key used in the bundle of properties. */
    private static final String LONGITUDE = "com.garmin.android.location.Longitude";
    
   private static final String HAS_LATITUDE = "com.garmin.android.location.HasLatitude";

    private static final String HAS_LONGITUDE = "com.garmin.android.location.HasLongitude";

    /** The name key used in the bundle of properties. */
    private static final String NAME = "com.garmin.android.location.Name";

    /** The time stamp key used in the bundle of properties. */
    private static final String TIMESTAMP = "timestamp";

    /** The Bundle of attributes that are attached to this object. */
    private Bundle mAttributes;
    
    /** The data about this location. */
    private Bundle mData;
    
    public static void removePlaceFromIntent(Intent intent) {
        intent.removeExtra(INTENT_PLACE_EXTRAS_ID);
    }
    
    public static void removePlaceFromBundle(Bundle bundle) {
        if (bundle != null) {
            bundle.remove(INTENT_PLACE_EXTRAS_ID);
        }
    }
    
    public static void removePlacesFromIntent(Intent intent) {
        intent.removeExtra(INTENT_PLACE_ARRAY_EXTRAS_ID);
    }
    
    public static void removePlacesFromBundle(Bundle bundle) {
        if (bundle != null) {
            bundle.remove(INTENT_PLACE_ARRAY_EXTRAS_ID);
        }
    }    
    
    public static Place getFromIntent(final Intent intent) {
        return getFromBundle(intent.getExtras());
    }

    public static Place getFromBundle(final Bundle bundle) {
        if (bundle == null) return null;
        return bundle.getParcelable(INTENT_PLACE_EXTRAS_ID);
    }
    
    /**
     * Parse a geo uri. Only supports coordinates for now
     * and ignores any unknown query strings.
     *
     * @param geo_uri
     *            A geo uri object
     *
     * @return a Place (with no address attached to it) with coordinates. Unless the uri is not
     * a geo uri or has a query string that this class could not parse, in which case it will
     * return null instead.
     *
     */
    public static Place getFromGeoUri(Uri geo_uri) {
        // Try to parse the geo uri.
        if (!"geo".equalsIgnoreCase(geo_uri.getScheme())) return null;
        // The coordinate groups accept an optional minus sign and either a decimal with digits
        // after the point or a plain integer; "1." and "+1" do not match. Group 3 captures a zoom
        // only when the suffix begins with "?z=", and any other text after "?" or ";" is accepted
        // but ignored here.
        Pattern uri_scheme_specific_part_pattern =
            Pattern.compile("\\A(-?(?:[0-9]*\\.[0-9]+|[0-9]+)),(-?(?:[0-9]*\\.[0-9]+|[0-9]+))(?:(?:\\?z=([0-9]+)+.*)|(?:[\\?;]+.*))?\\z");
        Matcher uri_scheme_specific_part_matcher =
            uri_scheme_specific_part_pattern.matcher(geo_uri.getSchemeSpecificPart());
        boolean match_succesful = uri_scheme_specific_part_matcher.matches();
        double lat = 0;
        double lon = 0;
        Integer zoomVal = null;
        String query_str = null;
        // If the pattern matched, convert the lat, lon and zoom groups
        // to their respective types.
        if (match_succesful) {
            try {
                lat = Double.parseDouble(uri_scheme_specific_part_matcher.group(1));
            } catch (Exception e) {
                match_succesful = false;
            }
        }
        if (match_succesful) {
            try {
                lon = Double.parseDouble(uri_scheme_specific_part_matcher.group(2));
            } catch (Exception e) {
                match_succesful = false;
            }
        }
        // group() throws after a failed match, so it is only read when the pattern matched; the
        // zoom is then skipped because match_succesful is false.
        String zoom = match_succesful ? uri_scheme_specific_part_matcher.group(3) : null;
        if (match_succesful && zoom != null && zoom.length() > 0) {
            try {
                zoomVal = Integer.parseInt(zoom);
            } catch (NumberFormatException e) {
                // Got malformed zoom value.
                match_succesful = false;
            }
        }
        // Now check the query string, skipping its two-character prefix. It is read from the
        // scheme-specific part, as getQuery() gives null for an opaque URI such as Uri.fromParts.
        String ssp = geo_uri.getSchemeSpecificPart();
        String raw_query = ssp.indexOf('?') < 0 ? null : ssp.substring(ssp.indexOf('?') + 1);
        // A query that carried the zoom is not left over, so "?z=5" still produces a Place.
        // Otherwise the first two characters of the query, such as "q=", are dropped, and a
        // query of two characters or fewer counts as empty.
        if (match_succesful && zoomVal == null && raw_query != null && raw_query.length() > 2)
            query_str = raw_query.substring(2);
        // Any query text left after the prefix makes the whole parse return null, even when the
        // coordinates were valid.
        if (match_succesful && (query_str == null || query_str.length() <= 0)) {
            // Lat and lon parsed ok and there is no query left, so create the Place.
            Place retval = new Place(SemicirclePoint.fromDegrees(lat, lon));
            retval.setName("Coordinates");
            return retval;
        }
        return null;
    }

    /**
     * Check if a Place is attached to the intent
     *
     * @param intent
     *            the intent to check
     * @return true if a Place is attached
     */
    public static boolean hasPlaceAttached(final Intent intent) {
        final Bundle extras = intent.getExtras();
        if (extras == null) {
            return false;
        }

        return extras.containsKey(INTENT_PLACE_EXTRAS_ID);
    }

    /**
     * Attach an array of Places to the specified intent. This method is useful to insert Places into something
     * that is launched with startActivity(), startService(), etc.
     *
     * @param intent
     *            the intent to attach the Places to
     * @param places
     *            the places to attach
     */
    public static void attachToIntent(final Intent intent, final Place[] places) {
        intent.putExtra(INTENT_PLACE_ARRAY_EXTRAS_ID, places);
    }

    /**
     * Get an array of Places from an intent. Use <code>hasPlacesAttached</code> to check if
     * a Place array is actually attached.
     *
     * @param intent
     *            the intent to retrieve the Places from
     * @return the places attached to the intent, or null if there are none
     */
    public static Place[] getPlacesFromIntent(final Intent intent) {
        final Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }
        // The array's runtime type is Parcelable[], so it is copied element by element into a
        // Place[]; a plain cast would throw ClassCastException. The copy throws
        // ArrayStoreException if any element is not a Place.
        final Parcelable parcels[] = extras.getParcelableArray(INTENT_PLACE_ARRAY_EXTRAS_ID);
        if (parcels != null) {
            final Place[] places = new Place[parcels.length];
            System.arraycopy(parcels, 0, places, 0, places.length);
            return places;
        }
        return null;
    }
    
    /**
     * Check if a Place array is attached to the intent
     *
     * @param intent
     *            the intent to check
     * @return true if a Place array is attached
     */
    public static boolean hasPlacesAttached(final Intent intent) {
        final Bundle extras = intent.getExtras();
        if (extras == null) {
            return false;
        }

        return extras.containsKey(INTENT_PLACE_ARRAY_EXTRAS_ID);
    }    

    public Place() {
        mAttributes = new Bundle();
        mData = new Bundle();
    }
    
    public Place(final Location loc) {
        mAttributes = new Bundle();
        mData = new Bundle();
        if (loc != null) {
            setLatitudeDegrees(loc.getLatitude());
            setLongitudeDegrees(loc.getLongitude());
        }
    }

    public Place(SemicirclePoint point) {
        mAttributes = new Bundle();
        mData = new Bundle();
        this.setPosition(point);
    }

    /**
     * The constructor skips allocating bundles because copy() replaces both of them.
     */
    private Place(Place place) {
        copy(place);
    }

    public Place clone() {
        return new Place(this);
    }

    /**
     * Both bundles are cloned shallowly: values nested inside them, such as an attached Address,
     * stay shared with the source place.
     */
    public void copy(Place place) {
        mData = (Bundle)place.mData.clone();
        mAttributes = (Bundle)place.mAttributes.clone();
    }
    
    /**
     * Get reference to the bundle that contains the attributes
     *
     * @return the bundle
     */
    public Bundle getAttributes() {
        // This returns the live bundle, not a copy, so callers' edits change this place directly.
        return mAttributes;
    }
    
    /**
     * Set reference to the bundle that contains the attributes
     *
     * @param aExtras the new bundle
     */
    public void setAttributes(final Bundle aExtras) {
        mAttributes = aExtras;    
    }
    
    /**
     * Returns the name of this location.
     *
     * @return the name of this location; null if the name is not applicable
     */
    public String getName() {
        // An attached address takes precedence over the locally stored name, even when its feature
        // name is null.
        if (AddressAttribute.getAddress(this) != null)
            return AddressAttribute.getAddress(this).getFeatureName();        
        return mData.getString(NAME);
    }

    /**
     * Sets the name of this location.
     *
     * @param aName
     *            the new name of this location
     */
    public void setName(String aName) {
        final Address address = AddressAttribute.getAddress(this);
        if (address != null)
            address.setFeatureName(aName);
        // The name is stored in mData as well, so it survives if the address is later removed.
        mData.putString(NAME, aName);
    }

    /**
     * Returns the latitude of this location in degrees.
     *
     * @return the latitude of this location in degrees
     */
    public double getLat() {
        // The address coordinate is preferred; the mData copy is used only when the address has no
        // latitude. With neither present the method throws instead of returning 0.
        final Address address = AddressAttribute.getAddress(this);
        if (address != null && address.hasLatitude()) {
            return address.getLatitude();
        } else if (mData.getBoolean(HAS_LATITUDE)) {
            return mData.getDouble(LATITUDE);
        } else {
            throw new IllegalStateException("No latitude exists for this place");
        }
    }

    /**
     * Returns the latitude of this location in semicircles.
     *
     * @return the latitude of this location in semicircles
     */
    public int getLatitude() {
        return SemicirclePoint.degreesToSemicircles(getLat());
    }

    /**
     * Returns the longitude of this location in degrees.
     *
     * @return the longitude of this location in degrees
     */
    public double getLon() {
        final Address address = AddressAttribute.getAddress(this);
        if (address != null && address.hasLongitude()) {
            return address.getLongitude();
        } else if (mData.getBoolean(HAS_LONGITUDE)) {
            return mData.getDouble(LONGITUDE);
        } else {
            throw new IllegalStateException("No longitude exists for this place");
        }
    }

    /**
     * Returns the longitude of this location in semicircles.
     *
     * @return the longitude of this location in semicircles
     */
    public int getLongitude() {
        return SemicirclePoint.degreesToSemicircles(getLon());
    }

    /**
     * Sets the latitude of this location in semicircles.
     *
     * @param aLatitude
     *            the new latitude in semicircles
     */
    public void setLatitude(int aLatitude) {
        setLatitudeDegrees(SemicirclePoint.semicirclesToDegrees(aLatitude));
    }

    /**
     * Sets the latitude of this location in degrees.
     *
     * @param aLatitude
     *            the new latitude in degrees
     */
    public void setLatitudeDegrees(double aLatitude) {
        // Both the address and mData are written so the two stay in step whichever one a getter
        // reads.
        final Address address = AddressAttribute.getAddress(this);
        if (address != null) {
            address.setLatitude(aLatitude);
        }
        mData.putDouble(LATITUDE, aLatitude);
        mData.putBoolean(HAS_LATITUDE, true);
    }

    /**
     * Sets the longitude of this location in semicircles.
     *
     * @param aLongitude
     *            the new longitude in semicircles
     */
    public void setLongitude(int aLongitude) {
        setLongitudeDegrees(SemicirclePoint.semicirclesToDegrees(aLongitude));
    }

    /**
     * Sets the longitude of this location in degrees.
     *
     * @param aLongitude
     *            the new longitude in degrees
     */
    public void setLongitudeDegrees(double aLongitude) {
        final Address address = AddressAttribute.getAddress(this);
        if (address != null) {
            address.setLongitude(aLongitude);
        }
        mData.putDouble(LONGITUDE, aLongitude);
        mData.putBoolean(HAS_LONGITUDE, true);
    }

    /**
     * Sets the longitude and latitude of this location from semicircles.
     *
     * @param scpoint a SemicirclePoint object.
     */
    public void setPosition(SemicirclePoint scpoint) {
        // The semicircle-to-degrees conversion is applied to the address and to mData alike, so
        // both hold the same rounded value.
        final Address address = AddressAttribute.getAddress(this);
        if (address != null) {
            address.setLatitude(SemicirclePoint.semicirclesToDegrees(scpoint.getLatitude()));
            address.setLongitude(SemicirclePoint.semicirclesToDegrees(scpoint.getLongitude()));
        }

        mData.putDouble(LATITUDE, SemicirclePoint.semicirclesToDegrees(scpoint.getLatitude()));
        mData.putDouble(LONGITUDE, SemicirclePoint.semicirclesToDegrees(scpoint.getLongitude()));
        mData.putBoolean(HAS_LATITUDE, true);
        mData.putBoolean(HAS_LONGITUDE, true);
    }

    /**
     * Determines if this location has a latitude.
     *
     * @return true if this location has a latitude, false otherwise
     */
    public boolean hasLatitude() {
        final Address address = AddressAttribute.getAddress(this);
        if (address != null && address.hasLatitude()) {
            return true;
        } 
        return mData.getBoolean(HAS_LATITUDE);
    }

    /**
     * Determines if this location has a longitude.
     *
     * @return true if this location has a longitude, false otherwise
     */
    public boolean hasLongitude() {
        final Address address = AddressAttribute.getAddress(this);
        if (address != null && address.hasLongitude()) {
            return true;
        }
        return mData.getBoolean(HAS_LONGITUDE);
    }

    /**
     * Only mData is cleared. If an attached address still has a latitude, hasLatitude() and
     * getLat() keep reporting it.
     */
    public void clearLatitude() {
        mData.putBoolean(HAS_LATITUDE, false);
        mData.remove(LATITUDE);
    }

    public void clearLongitude() {
        mData.putBoolean(HAS_LONGITUDE, false);
        mData.remove(LONGITUDE);
    }
    
    /**
     * Returns the latitude &amp; longitude of this location in a geo uri.
     * Can only return &lt;geo uri&gt; or &lt;geo uri&gt;&lt;query-string&gt;.
     * If the place doesn't have coordinates this method returns null. Will add address query
     * parameters if the place has addresses attached to them. 
     *
     * @return the uri with lat/lng from this location; null if the position
     * is not applicable.
     */
    public Uri getGeoUri() {
        if (!hasLatitude() || !hasLongitude()) 
            return null;
        
        StringBuilder coords = new StringBuilder();
        coords.append("geo:");
        coords.append(getLat());
        coords.append(",");
        coords.append(getLon());
        boolean have_query = false;
        boolean append_name = true;
        String name = getName();      
    
        // Skip the name query if the formatted address already starts with the name
        if (AddressAttribute.hasAddress(this)) {
            // Formatting runs first, so getFullAddress reads the current formatted text and not a
            // stale value.
            AddressFormatter.formatAddress(this);
            String full_street_address_string = AddressFormatter.getFullAddress(this);
            // When name is null the empty string is searched for, and indexOf("") is 0, so a
            // non-empty address always suppresses the name in that case.
            if (!TextUtils.isEmpty(full_street_address_string) && full_street_address_string.indexOf(name != null ? name.trim() : "") == 0) {
                append_name = false;
            }
        }
    
        if (append_name && name != null) {
            have_query = true;
            coords.append("?n=");
            coords.append(Uri.encode(name));
        }
        
        if (AddressAttribute.hasAddress(this)) {  
            // The address is joined with "?" or "&" depending on whether the name parameter was
            // already added, so only one "?" is ever written.
            if (!have_query) {
                coords.append("?");
                have_query = true;
            } else
                coords.append("&");
            Address addr = AddressAttribute.getAddress(this);
            // Address lines are numbered from 1 as a1, a2, and so on. With no address lines the
            // loop does nothing and the separator added just before stays dangling.
            for (int i=0; i<=addr.getMaxAddressLineIndex(); i++) {
                coords.append("a" + (i+1)+"=");
                coords.append(Uri.encode(addr.getAddressLine(i)));
                if (!(i==addr.getMaxAddressLineIndex()))
                    coords.append("&");
            }
            if (addr.getPhone() != null) {
                if (!have_query) {
                    coords.append("?");
                    have_query = true;
                } else
                    coords.append("&");
                coords.append("t=");
                coords.append(Uri.encode(addr.getPhone())); 
            }
        }
        return Uri.parse(coords.toString());
    }
    
    /**
     * Attach a Place to the specified intent. This method is useful to insert a Place into something
     * that is launched with startActivity(), startService(), etc.
     *
     * @param intent
     *            the intent to attach Place to
     */
    public void attachToIntent(final Intent intent) {
        intent.putExtra(INTENT_PLACE_EXTRAS_ID, this);
    }
    
    /**
     * Attach a Place to the specified bundle. This method is useful to insert a Place
     * into a bundle.
     *
     * @param bundle    The bundle to attach the Place to
     */
    public void attachToBundle(final Bundle bundle) {
        if (bundle != null) {
            bundle.putParcelable(INTENT_PLACE_EXTRAS_ID, this);
        }
    }
    
    public Address toAddress() {
        return AddressAttribute.getAddress(this);
    }
    
    public Location toLocation() {
        if (hasLatitude() && hasLongitude()) {
            final Location l = new Location("ITEM_LOCATION");
            l.setLatitude(getLat());
            l.setLongitude(getLon());
            return l;
        }
        return null;
    }
    
    public SemicirclePoint toSemicirclePoint() {
        if (hasLatitude() && hasLongitude()) {
            return new SemicirclePoint(getLatitude(), getLongitude());
        } else
            return SemicirclePoint.INVALID;
    }
    
    /**
     * Generates a string representing the name, latitude, and
     * longitude of the position. This method is mainly useful for logging. 
     */
    public String toString() {
        return "Place: " + getName() + "- " + toSemicirclePoint();
    }
    
    // Parcelable interface
    protected Place(Parcel in) {
        this();
        readFromParcel(in);
    }
    
    public void readFromParcel(Parcel in) {
        // Attributes need this class's loader because they can hold Parcelable objects such as a
        // SearchResult or an Address; mData holds only strings, doubles and booleans. The read
        // order must match writeToParcel: attributes first, then data.
        mAttributes = in.readBundle(Place.class.getClassLoader());
        mData = in.readBundle();
    }

    public void writeToParcel(Parcel dest, int flags) {
        mAttributes.writeToParcel(dest, flags);
        mData.writeToParcel(dest, flags);
    }
    
    public int describeContents() {
        return mAttributes.describeContents() | mData.describeContents();
    }
    
    public static final Parcelable.Creator<Place> CREATOR = new Parcelable.Creator<Place>() {
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
