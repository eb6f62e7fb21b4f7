/*
 * A Place that can also be nested inside another Place's attributes bundle under a fixed key. The
 * static helpers get, set, test and remove that nested result. The intent and bundle readers use
 * the same extras keys that Place writes to, but return SearchResult instead. Copying and
 * parceling defer entirely to Place, so a SearchResult carries only Place's two bundles.
 */
package com.garmin.android.fleet.api;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A hit from a search performed on a SearchProvider.
 */
public class SearchResult extends Place {
    
    /**
     * Key for nesting a result inside another place's attributes; it is separate from the intent
     * extras keys.
     */
    private static final String SEARCH_RESULT_ID = "com.garmin.android.fleet.api.SearchResult";
    
    /** The latitude key used in the bundle of properties. */
    protected static final String PROP_LAT = "lat";

    /** The longitude key used in the bundle of properties. */
    protected static final String PROP_LON = "lon";
    
 // Gets a SearchResult attached to some object
    public static SearchResult getSearchResult(Place place) {
        // Gives null when no result has been attached to this place.
        return place.getAttributes().getParcelable(SEARCH_RESULT_ID);
    }
    
    // Removes a search result if any
    public static void removeSearchResult(Place place) {
        place.getAttributes().remove(SEARCH_RESULT_ID);
    }
    
    // Sets the search result attached to some object
    public static void setSearchResult(Place place, SearchResult search_result) {
        // Replaces any earlier result. Passing null still leaves the key present, so
        // hasSearchResult then returns true.
        place.getAttributes().putParcelable(SEARCH_RESULT_ID, search_result);
    }
    
    // Check if a SearchResult is attached
    public static boolean hasSearchResult(Place place) {
        return place.getAttributes().containsKey(SEARCH_RESULT_ID);
    }
    
    public static SearchResult getFromIntent(final Intent intent) {
        return getFromBundle(intent.getExtras());
    }

    public static SearchResult getFromBundle(final Bundle bundle) {
        if (bundle == null) return null;
        // Reads the key written by Place.attachToIntent, so the object stored there must be a
        // SearchResult for this return to succeed.
        return bundle.getParcelable(INTENT_PLACE_EXTRAS_ID);
    }
    
    public static SearchResult[] getSearchResultsFromIntent(final Intent intent) {
        final Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }
        final Parcelable parcels[] = extras.getParcelableArray(INTENT_PLACE_ARRAY_EXTRAS_ID);
        if (parcels != null) {
            final SearchResult[] places = new SearchResult[parcels.length];
            // arraycopy checks each element's type at run time, so an array holding a plain Place
            // throws ArrayStoreException.
            System.arraycopy(parcels, 0, places, 0, places.length);
            return places;
        }
        return null;
    }      
    
    public SearchResult() {
        super();
    }

    public SearchResult(final Location loc) {
        super(loc);
    }
    
    public SearchResult(SemicirclePoint point) {
        super(point);
    }

    private SearchResult(SearchResult place) {
        // Place's no-arg constructor runs first and creates empty bundles, which copy then swaps
        // for clones of the source's bundles.
        copy(place);
    }

    public SearchResult clone() {
        return new SearchResult(this);
    }
    
    // Parcelable interface
    protected SearchResult(Parcel in) {
        // Starts from empty bundles, which readFromParcel then replaces with the two bundles read
        // from the parcel.
        this();
        readFromParcel(in);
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
    
    public static final Parcelable.Creator<SearchResult> CREATOR = new Parcelable.Creator<SearchResult>() {
        public SearchResult createFromParcel(Parcel in) {
            return new SearchResult(in);
        }

        public SearchResult[] newArray(int size) {
            return new SearchResult[size];
        }
    };
}
