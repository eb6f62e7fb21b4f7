package com.garmin.android.fleet.api;

/** 
 * Navigation option flags.
 */

public final class NavigationOptions {
    
    /**
     * This constant is private and nothing in the shown code reads it.
     */
    private static final String UNUSED  = "unused";

    /**
     * The flags are single bits, so they combine with OR; for example 0x01 | 0x02 = 0x03 both
     * shows the map and shows the route preview.
     */
    public static final int FLAG_DEFAULT = 0x00;         /// Default with no flags 
    public static final int FLAG_SHOW_MAP = 0x01;        /// Show the map
    public static final int FLAG_SHOW_ROUTE_PREVIEW = 0x02;      /// Show the route preview
    
    /**
     * The private constructor prevents instances, since the class exists only to hold constants.
     */
    private NavigationOptions() {};
}
