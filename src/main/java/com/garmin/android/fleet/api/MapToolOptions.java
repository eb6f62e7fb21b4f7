package com.garmin.android.fleet.api;

/**
 * This class represents flags used to configure a map tool.
 */
public final class MapToolOptions {
    
    /** Default state in which no flags are set. */
    public static final int MAP_TOOL_DEFAULT = 0;
    
    /** Flag used to disable close button on map tool. */
    public static final int FLAG_DISABLE_CLOSE = 0x00000001;
    
    /** Flag used to disable map tool menu. */
    public static final int FLAG_DISABLE_MENU = 0x00000002;

    /** Flag used to disable auto show tools for map tool. */
    public static final int FLAG_DISABLE_AUTO_SHOW_TOOLS = 0x00000004;
    
    /** Flag used to enable auto hide for map tool. */
    public static final int FLAG_AUTO_HIDE_TOOL = 0x00000008;
    
    /** Flag used to show the map tool on startup.*/
    public static final int FLAG_SHOW_TOOL_ON_STARTUP = 0x00000010;
    
    /** Flag param uses to set the maximum width of map tool*/
    public static final int FLAG_LAYOUT_MAXIMUM_WIDTH = 0x00000020;
    
    @SuppressWarnings("unused")
    private static final String UNUSED = "unused";
    
    /**
     * Hidden private ctor on utility class.
     */
    private MapToolOptions() {
        
    }

}
