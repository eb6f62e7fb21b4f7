package com.garmin.android.fleet.api;

import android.location.Address;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * This class is used to interpret an attribute contained in a Place object.</br>
 * Note that it uses Android Address class to represent Place.
 */
public class AddressAttribute {
    /**
     * Internal keys used to help store attribute data in the place attributes.
     */
    static final String PLACE_ID = Address.class.getName();
    static final String EXTRAS_STREET_NUM = "street_num";
    static final String EXTRAS_STREET_NAME = "street_name";
    private static final String EXTRAS_INTERSECTION_STREETS = "intersection_streets";
    static final String EXTRAS_FULL_STATE = "full_state";
    private static final String EXTRAS_DISPLAY_PHONE_ID = "display_phone";

    /**
     * Gets the Address object from the specified place.</br>
     * @param place an instance of place containing the attribute.
     * @return Address object instance. 
     */
    public static Address getAddress(Place place) {
        // Returns null when no address is stored. The extras accessors below go through
        // getExtras, so their getters and has-checks find nothing on such a place, and their
        // setters throw NullPointerException.
        return place.getAttributes().getParcelable(PLACE_ID);
    }

    /**
     * Gets the extras of the Address in the specified place.
     * @param place an instance of place holding the Address.
     * @param create true to give an Address without extras an empty bundle to write to.
     * @return the Address extras, or an empty bundle to read from when there are none.
     */
    static Bundle getExtras(Place place, boolean create) {
        Address address = getAddress(place);
        if (create && address.getExtras() == null) {
            address.setExtras(new Bundle());
        }
        return address != null && address.getExtras() != null ? address.getExtras() : Bundle.EMPTY;
    }
    
    /**
     * Sets the Address object in the place
     * @param place an instance of the Place object, attribute will be set in it.
     * @param address the instance of Address object
     */
    public static void setAddress(Place place, Address address) {
        // A null address removes the key, so hasAddress reports false afterwards rather than true
        // with a null value.
        if (address != null) {
            place.getAttributes().putParcelable(PLACE_ID, address);
        } else {
            place.getAttributes().remove(PLACE_ID);
        }
    }
    
    /**
     * Indicates if place contains the Address attribute
     * @param place an instance of the place to be checked
     * @return true if attribute is available else false.
     */
    public static boolean hasAddress(Place place) {
        return place.getAttributes().containsKey(PLACE_ID);
    }
    
    /**
     * Gets the displayed phone number of the specified place instance.
     * @param place an instance of Place to get the attribute value from.
     * @return displayed phone number.
     */
    public static String getDisplayPhoneNumber(Place place) {
        // The extras live on the Address object, not on the place attributes.
        return getExtras(place, false).getString(EXTRAS_DISPLAY_PHONE_ID);
    }
    
    /**
     * Sets the displayed phone number of the specified place instance.
     * @param place an instance of Place to set the attribute to.
     * @param displayNumber phone number to be set.
     */
    public static void setDisplayPhoneNumber(Place place, String displayNumber) {
        // Null and empty strings both remove the key, so hasDisplayPhoneNumber is never true for
        // an empty value.
        if (displayNumber != null && displayNumber.length() > 0) {
                getExtras(place, true).putString(EXTRAS_DISPLAY_PHONE_ID, displayNumber);
        } else {
            getExtras(place, true).remove(EXTRAS_DISPLAY_PHONE_ID);
        }
    }
    
    /**
     * Checks if the place has a displayed phone number
     * @param place an instance of the place to be checked
     * @return true if place has the attribute, else false.
     */
    public static boolean hasDisplayPhoneNumber(Place place) {
        return getExtras(place, false).containsKey(EXTRAS_DISPLAY_PHONE_ID);
    }

    /**
     * Gets the intersection streets of the specified place instance.
     * @param place an instance of the place.
     * @return a list of intersection streets for the given place
     */
    public static ArrayList<String> getIntersectionStreets(Place place) {
        // Unlike the other extras, intersection streets are stored directly in the place
        // attributes and do not require an Address.
        return place.getAttributes().getStringArrayList(EXTRAS_INTERSECTION_STREETS);
    }

    /**
     * Sets the intersection streets for the place instance.
     * @param place an instance of place, attribute will be set to this.
     * @param value a list of intersection streets to be set.
     */
    public static void setIntersectionStreets(Place place, final ArrayList<String> value) {
        // A null list is stored as a key with a null value, so hasIntersectionStreets still
        // returns true.
        place.getAttributes().putStringArrayList(EXTRAS_INTERSECTION_STREETS, value);
    }

    /**
     * Indicates if the given place has intersection array list
     * @param place the instance of place to be checked
     * @return true if place has the attribute, else false.
     */
    public static boolean hasIntersectionStreets(Place place) {
        return place.getAttributes().containsKey(EXTRAS_INTERSECTION_STREETS);
    }

    /**
     * Gets the street number for given place instance
     * @param place instance of place, from which attribute will be extracted.
     * @return the name of the street number.
     */
    public static String getStreetNumber(Place place) {
        return getExtras(place, false).getString(EXTRAS_STREET_NUM);
    }

    /**
     * Sets the street number to the specified instance of place.
     * @param place instance of place, attribute will be set to this.
     * @param value a street number to be set.
     */
    public static void setStreetNumber(Place place, String value) {
        // An empty street number clears the entry instead of storing "".
        if (value != null && value.length() > 0) {
            getExtras(place, true).putString(EXTRAS_STREET_NUM, value);
        } else {
            getExtras(place, true).remove(EXTRAS_STREET_NUM);
        }
    }

    /**
     * Indicates that the specified place has the street number
     * @param place instance of place to be checked.
     * @return true if available, else false.
     */
    public static boolean hasStreetNumber(Place place) {
        return getExtras(place, false).containsKey(EXTRAS_STREET_NUM);
    }

    /**
     * Gets the street name from the specified place
     * @param place instance of place to be checked.
     * @return name of the street.
     */
    public static String getStreetName(Place place) {
        return getExtras(place, false).getString(EXTRAS_STREET_NAME);
    }

    /**
     * Sets the street name for the specified place instance
     * @param place instance of place to be updated.
     * @param value name of the street to be set.
     */
    public static void setStreetName(Place place, String value) {

        if (value != null && value.length() > 0) {
            getExtras(place, true).putString(EXTRAS_STREET_NAME, value);
        } else {
            getExtras(place, true).remove(EXTRAS_STREET_NAME);
        }
    }

    /**
     * Indicates if specified instance of place has street name.
     * @param place instance of place to be checked.
     * @return true if available, else false.
     */
    public static boolean hasStreetName(Place place) {
        return getExtras(place, false).containsKey(EXTRAS_STREET_NAME);
    }

    /**
     * Gets the full state name of the specified place instance
     * @param place instance of place to get attribute from
     * @return full name of state.
     */
    public static String getFullState(Place place) {
        return getExtras(place, false).getString(EXTRAS_FULL_STATE);
    }

    /**
     * Set the full name of the state in place instance.
     * @param place instance of place
     * @param value full state name to be set.
     */
    public static void setFullState(Place place, String value) {
        if (value != null && value.length() > 0) {
            getExtras(place, true).putString(EXTRAS_FULL_STATE, value);
        } else {
            getExtras(place, true).remove(EXTRAS_FULL_STATE);
        }
    }

    /**
     * Checks if the place instance contains the full state name
     * @return true if available else false.
     */
    public static boolean hasFullState(Place place) {
        return getExtras(place, false).containsKey(EXTRAS_FULL_STATE);
    }
}
