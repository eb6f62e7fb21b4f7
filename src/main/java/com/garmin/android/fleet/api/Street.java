package com.garmin.android.fleet.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Street represents a street search result.
 * A street can have optional prefixes/suffixes which are stored within
 * the attribute list.
 *
 * @see SearchResult
 */
public final class Street
        extends SearchResult
{
    // No-arg constructor
    public Street() {}

    /**
     * Get a full street label: the matched prefixes, the name and
     * the matched (or else all) suffixes in parentheses.
     *
     * @return Full street label.
     */
    public String getLabel()
    {
        final StringBuilder result = new StringBuilder();
        // Example: prefix "N", name "Main", matched suffix "St" gives "N Main (St)". With no
        // prefix and no suffixes the result is just the name.
        final String prefix = getMatchedPrefixes();
        if (prefix != null && prefix.length() > 0)
        {
            result.append(prefix).append(' ');
        }
        result.append(super.getName());

        // An empty matched suffix falls back to all suffixes, so a label can show suffixes the
        // search did not match.
        String suffix = getMatchedSuffixes();
        if (suffix == null || suffix.length() == 0)
        {
            suffix = getSuffixes();
        }
        if (suffix != null && suffix.length() > 0)
        {
            result.append(" (").append(suffix).append(')');
        }
        return result.toString();
    }

    @Override
    public String toString()
    {
        return "Street : { " + getLabel() + " }";
    }

    /***********************************************************
     * Attribute related methods.
     ***********************************************************/

    /**
     * All the possible prefixes for this street stored as a single
     * string.
     *
     * @return All possible prefixes.
     */
    public String getPrefixes()
    {
        // Each attribute getter reads one fixed key from the SearchResult attribute bundle. These
        // keys must match what the producer writes.
        return getAttributes().getString("street_prefix");
    }

    /**
     * The street prefixes that were matched as a single string.
     *
     * @return Matched street prefixes
     */
    public String getMatchedPrefixes()
    {
        return getAttributes().getString("street_matched_prefix");
    }

    /**
     * All the possible suffixes for this street stored as a single
     * string.
     *
     * @return All possible suffixes.
     */
    public String getSuffixes()
    {
        return getAttributes().getString("street_suffix");
    }

    /**
     * The street suffixes that were matched as a single string.
     *
     * @return Matched street suffixes
     */
    public String getMatchedSuffixes()
    {
        return getAttributes().getString("street_matched_suffix");
    }

    /**
     * The street's body, without prefixes and suffixes.
     *
     * @return The street's body
     */
    public String getBody()
    {
        return getAttributes().getString("street_body");
    }

    /***********************************************************
     * Parcelable related methods.
     ***********************************************************/
    protected Street(Parcel in) {
        // Street adds no fields, so its parcel layout is exactly that of SearchResult.
        super(in);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<Street> CREATOR = new Parcelable.Creator<Street>() {
        @Override
        public Street createFromParcel(Parcel in) {
            return new Street(in);
        }

        @Override
        public Street[] newArray(int size) {
            return new Street[size];
        }
    };
}
