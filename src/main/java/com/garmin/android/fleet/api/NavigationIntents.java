package com.garmin.android.fleet.api;

/**
 * This contains Android intent navigation constants. 
 */
public class NavigationIntents {
    /**
     * An Activity can handle this Intent to display a page of the apk.
     * 
     * ACTION_SHOW_PAGE: "com.garmin.android.fleet.intent.action.SHOW_PAGE" 
     *  
     * see EXTRA_PAGE_ID. 
     */    
    public static final String ACTION_SHOW_PAGE= "com.garmin.android.fleet.intent.action.SHOW_PAGE";

    /**
     * Used with ACTION_SHOW_PAGE to specify which page of the apk will
     * be displayed.
     * 
     * EXTRA_PAGE_ID: "com.garmin.android.fleet.intent.extra.PAGE_ID"
     */
    public static final String EXTRA_PAGE_ID= "com.garmin.android.fleet.intent.extra.PAGE_ID";
    
    /**
     * Optional argument for ACTION_SHOW_PAGE with a latitude location.
     *    
     * EXTRA_LATITUDE: "com.garmin.android.fleet.intent.extra.LATITUDE"
     */
    public static final String EXTRA_LATITUDE= "com.garmin.android.fleet.intent.extra.LATITUDE";

    /**
     * Optional argument for ACTION_SHOW_PAGE with a longitude location.
     *
     * EXTRA_LONGITUDE: "com.garmin.android.fleet.intent.extra.LONGITUDE"
     */
    public static final String EXTRA_LONGITUDE= "com.garmin.android.fleet.intent.extra.LONGITUDE";
    
    /**
     * Optional argument for ACTION_SHOW_PAGE for displaying a map.
     * 
     * See the flags in NavigationOptions.
     * 
     * EXTRA_SHOW_MAP: "com.garmin.android.fleet.intent.extra.SHOW_MAP"
     */
    public static final String EXTRA_SHOW_MAP= "com.garmin.android.fleet.intent.extra.SHOW_MAP";

    /**
     * Optional argument for ACTION_SHOW_PAGE for showing the whole route view.
     * 
     * EXTRA_SHOW_WHOLE_ROUTE_VIEW: "com.garmin.android.fleet.intent.extra.SHOW_WHOLE_ROUTE_VIEW"
     */
    public static final String EXTRA_SHOW_WHOLE_ROUTE_VIEW= "com.garmin.android.fleet.intent.extra.SHOW_WHOLE_ROUTE_VIEW";
    
    /**
     * Optional argument for ACTION_SHOW_PAGE giving the add/via point type.
     *
     * EXTRA_ADD_VIA_TYPE: "com.garmin.android.fleet.intent.extra.ADD_VIA_TYPE"
     */

    public static final String EXTRA_ADD_VIA_TYPE= "com.garmin.android.fleet.intent.extra.ADD_VIA_TYPE";

    /**
     * An Activity can handle this Intent to display the settings page.
     * 
     * ACTION_SHOW_SETTINGS: "com.garmin.action.SETTINGS"
     */
    public static final String ACTION_SHOW_SETTINGS = "com.garmin.action.SETTINGS";
    
    /**
     * An activity handling ACTION_SHOW_SETTINGS can use this category to indicate
     * that the settings should be displayed as a child to the main settings menu
     * 
     * CATEGORY_SUB_SETTINGS: "com.garmin.intent.category.SUB_SETTINGS"
     * 
     * see EXTRA_SUB_MENU.
     */
    public static final String CATEGORY_SUB_SETTINGS = "com.garmin.intent.category.SUB_SETTINGS";    
    
    /**
     * Extra used with CATEGORY_SUB_SETTINGS, see SettingsSubMenu.
     * 
     * EXTRA_SUB_MENU: "subMenu"
     */
    public static final String EXTRA_SUB_MENU = "subMenu";

    /**
     * Optional extra with CATEGORY_SUB_SETTINGS.
     * 
     * EXTRA_DISPLAY_RELATED: "displayRelated"
     */
    @Deprecated
    public static final String EXTRA_DISPLAY_RELATED = "displayRelated";
    
    /**
     * An Activity can handle this Intent to display the Bluetooth settings.
     * 
     * ACTION_SHOW_SETTINGS_BLUETOOTH: "com.garmin.action.SETTINGS_BLUETOOTH"
     */
    public static final String ACTION_SHOW_SETTINGS_BLUETOOTH = "com.garmin.action.SETTINGS_BLUETOOTH";

    /**
     * An Activity can handle this Intent to override the settings application.
     *
     * ACTION_OVERRIDE_SETTINGS_APP: "com.garmin.android.fleet.intent.action.OVERRIDE_SETTINGS_APP"
     * 
     * see EXTRA_APP_COMPONENT_NAME.
     */
    public static final String ACTION_OVERRIDE_SETTINGS_APP = "com.garmin.android.fleet.intent.action.OVERRIDE_SETTINGS_APP";
    
    /**
     * Used with ACTION_OVERRIDE_SETTINGS_APP to specify the application component name.
     * 
     * EXTRA_APP_COMPONENT_NAME: "com.garmin.android.fleet.intent.extra.COMPONENT_NAME"
     */
    public static final String EXTRA_APP_COMPONENT_NAME= "com.garmin.android.fleet.intent.extra.COMPONENT_NAME";
    
    /**
     *  An Activity can handle this Intent to start navigation.
     *  
     * ACTION_START_NAVIGATION: "com.garmin.android.fleet.intent.action.START_NAVIGATION"
     */
    public static final String ACTION_START_NAVIGATION = "com.garmin.android.fleet.intent.action.START_NAVIGATION";

    
    /**
     *  An Activity can handle this Intent to ask to cancel the current navigation.
     *  
     * ACTION_CANCEL_NAVIGATION: "com.garmin.android.fleet.intent.action.CANCEL_NAVIGATION"
     */
    public static final String ACTION_CANCEL_NAVIGATION= "com.garmin.android.fleet.intent.action.CANCEL_NAVIGATION";

    /**
     * An Activity can handle this Intent in order to clear the list of recent destinations.
     * 
     * ACTION_CLEAR_RECENT_DESTINATIONS: "com.garmin.android.fleet.intent.action.CLEAR_RECENT_DESTINATIONS"
     */
    public static final String ACTION_CLEAR_RECENT_DESTINATIONS = "com.garmin.android.fleet.intent.action.CLEAR_RECENT_DESTINATIONS";
    
    /**
     * Requests a search of the nearest address.
     * 
     * ACTION_NAVSEARCHER_REQUEST_NEAREST_ADDRESS: "com.garmin.android.fleet.intent.action.NAVSEARCHER_REQUEST_NEAREST_ADDRESS"
     * 
     * see EXTRA_NAVSEARCHER_REQUEST_SEARCH_RADIUS.
     */
    public static final String ACTION_NAVSEARCHER_REQUEST_NEAREST_ADDRESS = "com.garmin.android.fleet.intent.action.NAVSEARCHER_REQUEST_NEAREST_ADDRESS";
    
    /**
     * An int extra with the requested search radius in meters, between
     * NAVSEARCHER_MIN_SEARCH_RADIUS and NAVSEARCHER_MAX_SEARCH_RADIUS.
     *
     * EXTRA_NAVSEARCHER_REQUEST_SEARCH_RADIUS: "com.garmin.android.fleet.intent.extra.NAVSEARCHER_REQUEST_COUNT"
     */
    public static final String EXTRA_NAVSEARCHER_REQUEST_SEARCH_RADIUS = "com.garmin.android.fleet.intent.extra.NAVSEARCHER_REQUEST_COUNT";
    
    /**
     * Maximum search radius, 800,000 meters.
     */
    public static final int NAVSEARCHER_MAX_SEARCH_RADIUS = 800000;
    
    /**
     * Minimum search radius, 200 meters.
     */
    public static final int NAVSEARCHER_MIN_SEARCH_RADIUS = 200;
    
    /**
     * Extra holding the resulting address.
     * 
     * EXTRA_NAVSEARCHER_RESULT_ADDRESS: "com.garmin.android.fleet.intent.extra.NAVSEARCHER_RESULT_ADDRESS"
     */
    public static final String EXTRA_NAVSEARCHER_RESULT_ADDRESS = "com.garmin.android.fleet.intent.extra.NAVSEARCHER_RESULT_ADDRESS";
    
    /**
     * Requests a search of the nearest intersection.
     * 
     * ACTION_NAVSEARCHER_REQUEST_NEAREST_INTERSECTION: "com.garmin.android.fleet.intent.action.NAVSEARCHER_REQUEST_NEAREST_INTERSECTION"
     */
    public static final String ACTION_NAVSEARCHER_REQUEST_NEAREST_INTERSECTION = "com.garmin.android.fleet.intent.action.NAVSEARCHER_REQUEST_NEAREST_INTERSECTION";
    
    /**
     * Extra telling whether residential roads are included in the search.
     * 
     * EXTRA_NAVSEARCHER_REQUEST_INCLUDE_RESIDENTIAL_ROADS: "com.garmin.android.fleet.intent.extra.NAVSEARCHER_INCLUDE_RESIDENTIAL_ROADS"
     */
    public static final String EXTRA_NAVSEARCHER_REQUEST_INCLUDE_RESIDENTIAL_ROADS = "com.garmin.android.fleet.intent.extra.NAVSEARCHER_INCLUDE_RESIDENTIAL_ROADS";
    
    /**
     * Extra holding the resulting list of intersections.
     * 
     * EXTRA_NAVSEARCHER_RESULT_INTERSECTION_LIST: "com.garmin.android.fleet.intent.extra.NAVSEARCHER_RESULT_INTERSECTION_LIST"
     */
    public static final String EXTRA_NAVSEARCHER_RESULT_INTERSECTION_LIST = "com.garmin.android.fleet.intent.extra.NAVSEARCHER_RESULT_INTERSECTION_LIST";
    
    /**
     * Requests the position of an address.
     * 
     * ACTION_NAVSEARCHER_REQUEST_POSITION_FROM_ADDRESS: "com.garmin.android.fleet.intent.action.NAVSEARCHER_REQUEST_POSITION_FROM_ADDRESS"
     *
     * see EXTRA_NAVSEARCHER_REQUEST_ADDRESS.
     */  
    public static final String ACTION_NAVSEARCHER_REQUEST_POSITION_FROM_ADDRESS = "com.garmin.android.fleet.intent.action.NAVSEARCHER_REQUEST_POSITION_FROM_ADDRESS";
    
    /**
     * Requests the position of an address given as a string.
     * 
     * For the extra of this intent, see EXTRA_NAVSEARCHER_REQUEST_ADDRESS_STRING
     *      
     * ACTION_NAVSEARCHER_REQUEST_POSITION_FROM_ADDRESS_STRING: "com.garmin.android.fleet.intent.action.NAVSEARCHER_REQUEST_POSITION_FROM_ADDRESS_STRING" 
     */
    public static final String ACTION_NAVSEARCHER_REQUEST_POSITION_FROM_ADDRESS_STRING = "com.garmin.android.fleet.intent.action.NAVSEARCHER_REQUEST_POSITION_FROM_ADDRESS_STRING";

    /**
     * Extra holding the requested address.
     * 
     * EXTRA_NAVSEARCHER_REQUEST_ADDRESS: "com.garmin.android.fleet.intent.extra.NAVSEARCHER_REQUEST_ADDRESS"
     */
    public static final String EXTRA_NAVSEARCHER_REQUEST_ADDRESS = "com.garmin.android.fleet.intent.extra.NAVSEARCHER_REQUEST_ADDRESS";

    /**
     * String extra holding the requested address as text.
     * 
     * EXTRA_NAVSEARCHER_REQUEST_ADDRESS_STRING: "com.garmin.android.fleet.intent.extra.NAVSEARCHER_REQUEST_ADDRESS_STRING"
     */
    public static final String EXTRA_NAVSEARCHER_REQUEST_ADDRESS_STRING = "com.garmin.android.fleet.intent.extra.NAVSEARCHER_REQUEST_ADDRESS_STRING";
    
    /**
     * Extra holding the resulting list of addresses.
     * 
     * EXTRA_NAVSEARCHER_RESULT_ADDRESS_LIST: "com.garmin.android.fleet.intent.extra.NAVSEARCHER_RESULT_ADDRESS_LIST"
     */
    public static final String EXTRA_NAVSEARCHER_RESULT_ADDRESS_LIST = "com.garmin.android.fleet.intent.extra.NAVSEARCHER_RESULT_ADDRESS_LIST";
    
    /**
     * An Activity can handle this Intent to set the live traffic configuration.
     */
    public static final String ACTION_SET_TRAFFIC_CONFIGURATION = "com.garmin.android.fleet.intent.action.SET_TRAFFIC_CONFIGURATION";

    /**
     * An Activity can handle this Intent to get the live traffic configuration.
     */
    public static final String ACTION_GET_TRAFFIC_CONFIGURATION = "com.garmin.android.fleet.intent.action.GET_TRAFFIC_CONFIGURATION"; 
    
    /**
     * An Activity can handle this Intent to set live traffic status as enabled or disabled.
     */
    public static final String ACTION_ENABLE_LIVE_TRAFFIC = "com.garmin.android.fleet.intent.action.ENABLE_LIVE_TRAFFIC";
    
    /**
     * Enable or disable receiving live traffic info.
     * 
     * EXTRA_ENABLE_LIVE_TRAFFIC: "com.garmin.android.fleet.intent.extra.ENABLE_LIVE_TRAFFIC" 
     */
    public static final String EXTRA_ENABLE_LIVE_TRAFFIC = "com.garmin.android.fleet.intent.extra.ENABLE_LIVE_TRAFFIC";
    
    /**
     * Lock the live traffic source.
     * 
     * EXTRA_LOCK_TRAFFIC_SOURCE: "com.garmin.android.fleet.intent.extra.LOCK_LIVE_TRAFFIC"
     */
    public static final String EXTRA_LOCK_TRAFFIC_SOURCE = "com.garmin.android.fleet.intent.extra.LOCK_LIVE_TRAFFIC";

    /**
     * The live traffic source.
     * 
     * EXTRA_TRAFFIC_SOURCE: "com.garmin.android.fleet.intent.extra.TRAFFIC_SOURCE"
     */
    public static final String EXTRA_TRAFFIC_SOURCE = "com.garmin.android.fleet.intent.extra.TRAFFIC_SOURCE";
    
    /**
     * Optimize routes based on live traffic.
     * 
     * EXTRA_TRAFFIC_OPTIMIZE_ROUTE: "com.garmin.android.fleet.intent.extra.TRAFFIC_OPTIMIZE_ROUTE"
     */
    public static final String EXTRA_TRAFFIC_OPTIMIZE_ROUTE = "com.garmin.android.fleet.intent.extra.TRAFFIC_OPTIMIZE_ROUTE";
    
    /**
     * Enable or disable traffic alerts.
     * 
     * EXTRA_TRAFFIC_ALERTS: "com.garmin.android.fleet.intent.extra.TRAFFIC_ALERTS"
     */
    public static final String EXTRA_TRAFFIC_ALERTS = "com.garmin.android.fleet.intent.extra.TRAFFIC_ALERTS";
    
    /**
     * Settings sub-menus, values for EXTRA_SUB_MENU.
     */
    public class SettingsSubMenu {
    	
        /**
         * Each value equals its constant's own name, so the plain string, for example "TRAFFIC",
         * can be placed in EXTRA_SUB_MENU by a sender that does not use this class.
         */
        public static final String MAP_AND_VEHICLE = "MAP_AND_VEHICLE";      
        public static final String NAVIGATION = "NAVIGATION";      
        /**
         * A handler for ACTION_SHOW_SETTINGS with CATEGORY_SUB_SETTINGS reads one of these values
         * from EXTRA_SUB_MENU to choose which child of the main settings menu to show.
         */
        public static final String DISPLAY = "DISPLAY";            
        public static final String TRAFFIC = "TRAFFIC";            
        public static final String UNITS_AND_TIME = "UNITS_AND_TIME";            
        /**
         * Renaming a value here changes the string sent in the intent, and a receiver still
         * matching the old text will no longer recognise it.
         */
        public static final String LANGUAGE_AND_KEYBOARD = "LANGUAGE_AND_KEYBOARD";            
        public static final String SOUND = "SOUND";            
        public static final String DEVICE_ABOUT = "DEVICE_ABOUT";            
        /**
         * New sub-menus must be added as distinct strings, because a repeated value would make two
         * sub-menus impossible to tell apart on the receiving side.
         */
        public static final String DEVICE_EULAS = "DEVICE_EULAS";
        public static final String PROXIMITY_ALERTS = "PROXIMITY_ALERTS";
        /**
         * The list holds eleven sub-menus, and any value outside it is a string these constants do
         * not define.
         */
        public static final String TRUCK_PROFILE = "TRUCK_PROFILE";
    }    
}
