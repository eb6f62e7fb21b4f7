/*
 * A search result that stores city, postal code, state and country strings (full and abbreviated)
 * plus an int type code, and the type code decides which strings getName and getAbbv return.
 * Parcel support writes the superclass state first, then the six strings in a fixed order, then
 * the type. readFromParcel reads them back in that same order, so the two methods must change
 * together. CREATOR rebuilds instances through the protected Parcel constructor.
 */
package com.garmin.android.fleet.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A search result naming a city, postal code, state or country.
 * 
 */
public final class CityStateCountryStrings extends SearchResult {
	
	
	/**
	 * Type codes matched by the switches in getName and getAbbv; any other value falls through to
	 * the invalid placeholder string.
	 */
	public final static int TYPE_CITY = 0;
	public final static int TYPE_POSTAL_CODE = 1;
	public final static int TYPE_STATE = 2;
	public final static int TYPE_COUNTRY = 3;

	
	private String mCity = "";
	private String mPostalCode = "";
	private String mState = "";
	private String mStateAbbv = "";
	private String mCountry = "";
	private String mCountryAbbv = "";
	
	/**
	 * -1 matches no type constant, so a result built with the no-argument constructor names itself
	 * "<Invalid CityStateCountryStrings>".
	 */
	private int mType = -1;

	public CityStateCountryStrings() {
		 super();
	}
	
	/**
	 * Arguments are stored unchecked; a null string shows up as "null" when getName concatenates
	 * it.
	 */
	public CityStateCountryStrings (final String city, final String postal, 
			final String state, final String state_abbv, final String country, final String country_abbv, final int type)
	{
		mCity = city;
		mPostalCode = postal;
		mState = state;
		mStateAbbv = state_abbv;
		mCountry = country;
		mCountryAbbv = country_abbv;
		mType = type;
	}
	
	/**
	 * Retrieves the display name for this result's type.
	 */
	@Override
	public String getName() {		
		// Example: type TYPE_CITY with city "Springfield" and state abbreviation "IL" gives
		// "Springfield, IL"; TYPE_STATE pairs the full state with the country abbreviation
		// instead.
		switch(mType) {
			case TYPE_CITY:
				return mCity + ", " + mStateAbbv;
			case TYPE_POSTAL_CODE:
				return mPostalCode;
			case TYPE_STATE:
				return mState + ", " + mCountryAbbv;
			case TYPE_COUNTRY:
				return mCountry;
				
		}
		return "<Invalid CityStateCountryStrings>";
	}
	
	/**
	 * Get the abbreviated name for this result's type.
	 */
	public String getAbbv() {
		switch(mType) {
		case TYPE_CITY:
			return mCity;
		case TYPE_POSTAL_CODE:
			return mPostalCode;
		case TYPE_STATE:
			return mStateAbbv;
		case TYPE_COUNTRY:
			return mCountryAbbv;
			
		}
		return "<Invalid CityStateCountryStrings>";
	}
	
	/**
	 * Get cityStateCountryType for search result. 
	 * 
	 * returns 0 for TYPE_CITY, 1 for TYPE_POSTAL_CODE, 2 for TYPE_STATE, and 3 for TYPE_COUNTRY
	 */
	public int getCityStateCountryType() {
		return mType;
	}
	
	/**
	 * Returns a string representation of this CityStateCountryStrings
	 */
	@Override
	public String toString() {
		return "CityStateCountryStrings : { " + getName() + " }";
	}
	
	// ----------------------------------------------------------------------
	//
	// Parcelable Implementation Methods
	//
	// ----------------------------------------------------------------------
	
	protected CityStateCountryStrings(Parcel in) {
		// this() runs the field initializers first, so the defaults are in place before
		// readFromParcel overwrites them.
		this();
		readFromParcel(in);
	}

	@Override
	public void readFromParcel(Parcel in) {
		// Superclass fields sit first in the stream, matching the order writeToParcel uses.
		super.readFromParcel(in);
		this.mCity = in.readString();
		this.mPostalCode = in.readString();
		this.mState = in.readString();
		this.mStateAbbv = in.readString();
		this.mCountry = in.readString();
		this.mCountryAbbv = in.readString();
		this.mType = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.mCity);
		dest.writeString(this.mPostalCode);
		dest.writeString(this.mState);
		dest.writeString(this.mStateAbbv);
		dest.writeString(this.mCountry);
		dest.writeString(this.mCountryAbbv);
		dest.writeInt(this.mType);
	}

	@Override
	public int describeContents() {
		return super.describeContents();
	}

	public static final Parcelable.Creator<CityStateCountryStrings> CREATOR = new Parcelable.Creator<CityStateCountryStrings>() {
		@Override
		public CityStateCountryStrings createFromParcel(Parcel in) {
			return new CityStateCountryStrings(in);
		}

		@Override
		public CityStateCountryStrings[] newArray(int size) {
			return new CityStateCountryStrings[size];
		}
	};
}
