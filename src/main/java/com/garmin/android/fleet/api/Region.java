package com.garmin.android.fleet.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Region extends SearchResult {
    
    public static final int CITY_REGION = 0;
    public static final int COUNTRY_REGION = 1;
    public static final int POSTAL_CODE_REGION = 2;
    public static final int STATE_REGION = 3;

    /**
     * mSearchAll is not written to the parcel, so it resets to false after a round trip.
     */
    boolean mSearchAll = false;
    
    public Region() {
    }
    
    /**
     * Converts this region into CityStateCountryStrings.
     *
     * @return  CityStateCountryStrings for this address
     */
    public CityStateCountryStrings toCityStateCountryStrings() {

        String city = "";
        String postal = "";
        String state = "";
        String state_abbv = "";
        String country = "";
        String country_abbv = "";
        // TYPE_STATE is kept for states and TYPE_CITY is used for other regions; the postal code
        // and country abbreviation are always empty.
        int type = CityStateCountryStrings.TYPE_STATE;

        if (!isState()) {
            city = getName();
            type = CityStateCountryStrings.TYPE_CITY;

        }

        state = getFullStateName();
        state_abbv = getStateName();
        country = getCountry();

        return new CityStateCountryStrings(city, postal, state, state_abbv,
                                           country, country_abbv, type);
    }
    
    public String getCityName() {
        // Append the state to the city name.
        String query_city_name = getName();
        // This throws NullPointerException when the region has no address attached; a null name
        // or admin area leaves the name as it is.
        String state = getStateName();
        if (query_city_name != null && state != null && query_city_name.length() > 0 && state.length() > 0) {
            query_city_name += ", " + state;
        }
        return query_city_name;
    }

    public boolean hasExtendedPostalCodes() {
        return getAttributes().getBoolean("have_extended_postal_codes", false);
    }
    
    public boolean isStreetNameFirst() {
        return getAttributes().getBoolean("street_name_first", false);
    }

    public boolean isPostalCodeReversed() {
        return getAttributes().getBoolean("reverse_postal_code", false);
    }

    public String getCountry() {
        return AddressAttribute.getAddress(this).getCountryName();
    }
 
    public boolean isState() {
        return getAttributes().getBoolean("is_state", false);
    }

    private String getStateName() {
        return AddressAttribute.getAddress(this).getAdminArea();
    }
 
    public String getFullStateName() {
        // The full state name comes from the address extras and defaults to an empty string when
        // the key or the extras are missing.
        return AddressAttribute.getExtras(this, false).getString(AddressAttribute.EXTRAS_FULL_STATE, "");
    }
    
    public int getRegionType() {
        // A missing type defaults to 0, which is CITY_REGION.
        return getAttributes().getInt("csc_region_type", 0);
    }

    public String getDisplayName() {
        int type = getRegionType();
        switch(type) {
            case CITY_REGION:
                return getCityName();
            case COUNTRY_REGION:
                return getCountry();
            case POSTAL_CODE_REGION:
                return "<Postcal Code>";
            case STATE_REGION:
                return getFullStateName();
        }
        return "<Invalid Region Type>";
    }
    
    public void setSearchAll(boolean searchAll) {
        mSearchAll = searchAll;
    }
    
    public boolean isSearchAll() {
        return mSearchAll;
    }
        
    // Parcelable interface
    protected Region(Parcel in) {
        super(in);
    }
    
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
    
    @Override
    public int describeContents() {
        return super.describeContents();
    }
    
    public static final Parcelable.Creator<Region> CREATOR = new Parcelable.Creator<Region>() {
        public Region createFromParcel(Parcel in) {
            return new Region(in);
        }

        public Region[] newArray(int size) {
            return new Region[size];
        }
    };    
}
