package com.garmin.android.fleet.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Defines an intersection. Objects of this type are returned by searching addresses
 * in the map.
 * 
 */
public final class Intersection extends SearchResult {

	/** Standard Constructor */
	public Intersection() {
		super();
	}
	
	/** Returns the streets associated with this intersection */
	public ArrayList<String> getStreets() {
		// Streets are rebuilt from the address attributes each time, so the getStreetN methods
		// each build a fresh list.
		return AddressAttribute.getIntersectionStreets(this);
	}
	
	/** Returns the first street associated with this intersection (Same as getStreets().get(0)).
	 * @return If there isn't a first street, null is returned */
	public String getStreet1() {
		ArrayList<String> streets = getStreets();
		// Returns null instead of throwing when the intersection has fewer streets than the index
		// asked for.
		if(streets.size() > 0) {
			return streets.get(0);
		}
		return null;
	}
	
	/** Returns the second street associated with this intersection (Same as getStreets().get(1)). 
	 * @return If there isn't a second street, null is returned */
	public String getStreet2() {
		ArrayList<String> streets = getStreets();
		if(streets.size() > 1) {
			return streets.get(1);
		}
		return null;
	}
	
	/** Returns the third street associated with this intersection, if any (Same as getStreets().get(2)).  
	 * @return If there isn't a third street, null is returned */
	public String getStreet3() {
		ArrayList<String> streets = getStreets();
		if(streets.size() > 2) {
			return streets.get(2);
		}
		return null;
	}
	
	/** Returns the fourth street associated with this intersection, if any (Same as getStreets().get(3)). 
	 * @return If there isn't a fourth street, null is returned */
	public String getStreet4() {
		ArrayList<String> streets = getStreets();
		if(streets.size() > 3) {
			return streets.get(3);
		}
		return null;
	}
	
	/** Returns the fifth street associated with this intersection, if any (Same as getStreets().get(4)). 
	 * @return If there isn't a fifth street, null is returned */
	public String getStreet5() {
		ArrayList<String> streets = getStreets();
		if(streets.size() > 4) {
			return streets.get(4);
		}
		return null;
	}
	
	/** Returns the city in which the intersection is located */
	public String getCity() {
		// Locality, admin area and postal code come from the same address attributes as the
		// streets.
		return AddressAttribute.getAddress(this).getLocality();
	}
	
	/** Returns the state in which the intersection is located */
	public String getState() {
		return AddressAttribute.getAddress(this).getAdminArea();
	}
	
	/** Returns the postal code in which the intersection is located */
	public String getPostalCode() {
		return AddressAttribute.getAddress(this).getPostalCode();
	}
	
	/** Returns the label of the search result. */
	@Override
	public String toString () {
		// Adds the city, state and postal code line and one line for each street after the
		// superclass text.
		String ret = super.toString ();
		ret += "\nIntersection: "+getCity()+", "+getState()+", "+getPostalCode();
		ArrayList<String> streets = getStreets();
		for ( String street: streets ) {
			ret += "\n"+street;
		}
		return ret;
	}
	
	// ----------------------------------------------------------------------
	//
    // Parcelable Implementation Methods
    //
	// ----------------------------------------------------------------------

	protected Intersection(final Parcel in) {
    	// There are no fields of its own, so parceling is fully done by SearchResult.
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
	 
	public static final Parcelable.Creator<Intersection> CREATOR 
		= new Parcelable.Creator<Intersection>() {
	    @Override
	    public Intersection createFromParcel(Parcel in) {
	        return new Intersection(in);
	    }
	 
	    @Override
	    public Intersection[] newArray(int size) {
	        return new Intersection[size];
	    }
	};	

}
