package com.garmin.android.fleet.api;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Corresponds to the enabled state of a map and its file name.
 */
public class MapInfo {
    private String fullName;
    private boolean enabled;
    private String version;

    /**
     * Length of a "dddd.dd" version string, for example "2015.50" has 7 characters.
     */
    private static final int MAP_VERSION_LEN = 7;
    private static final int HASH_CODE_COMBINE = 31;

    /**
     * Initialize a MapInfo data object.
     *
     * @param fullName     The file name of the map.
     * @param enabled      If true, this map is enabled.
     */
    public MapInfo(String fullName, boolean enabled) {
        this.fullName = fullName;
        this.enabled = enabled;
        this.version = null;
        parseVersion();
    }

    /** Extracts a version of the form "dddd.dd" from the full name, if present. */
    private void parseVersion() {
        if(this.fullName != null) {
            // The first match anywhere in the file name is used; if none matches or the name is
            // null, the version stays null.
            Pattern pattern = Pattern.compile("\\d\\d\\d\\d\\.\\d\\d");
            Matcher matcher = pattern.matcher(this.fullName);
            if (matcher.find()) {
                this.version = this.fullName.substring(matcher.start(), matcher.start()+MAP_VERSION_LEN);
            }
        }
    }


    /**
     * Get the full name of the map.
     *
     * @return The file name of this map.
     */
    public String getFullName() {
        return fullName;
    }


    /**
     * Get whether or not the map is enabled.
     *
     * @return If this returns true, the map is enabled.
     */
    public boolean isEnabled() {
        return enabled;
    }


    /**
     * Get the version of the map, ie "2015.50". If unable to get
     * the version, the string is NULL.
     *
     * @return The version of this map, or NULL.
     */
    public String getVersion() {
        return version;
    }

    /**
     * Equality and hash use only the full name and enabled flag; the version comes from the name,
     * so it adds nothing.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MapInfo mapInfo = (MapInfo) o;

        if (enabled != mapInfo.enabled) return false;
        return !(this.fullName != null ? !fullName.equals(mapInfo.fullName) : mapInfo.fullName != null);
    }

    @Override
    public int hashCode() {
        int result = fullName != null ? fullName.hashCode() : 0;
        result = HASH_CODE_COMBINE * result + (this.enabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Returns null when the map was built with a null name.
        return this.fullName;
    }
}
