package com.garmin.android.fleet.api;

/**
 * This class represents a map tool configuration.
 */
public class MapToolConfig {
    /** 
     * Dynamic map tool id lower bound.
     */
    public static final int DYNAMIC_MAP_TOOL_ID_BASE = 100;
    
    /** 
     * Maximum number of dynamic map tool ids.
     */
    public static final int DYNAMIC_MAP_TOOL_ID_MAX_COUNT = 25;
    
    /**
     * Checks whether the map tool id lies in the dynamic map tool id range.
     * @param mapToolId The passed map tool id integer.
     * @return True if the map tool ID is dynamic.
     */
    public static boolean isDynamicMapToolId(int mapToolId) {
        // Dynamic ids run from 100 up to 124 inclusive; 125 is outside the range.
        return mapToolId >= DYNAMIC_MAP_TOOL_ID_BASE && 
                mapToolId < DYNAMIC_MAP_TOOL_ID_BASE + DYNAMIC_MAP_TOOL_ID_MAX_COUNT;
    }
    
    /** This is the ID of the map tool. */
    private int mapToolId = 0;
    
    /** The widget class name for the tool*/
    private String widgetClassName = "unknown";    
    
    /** 
     * Create Map tool configuration.
     * @param mapToolId is associated map tool id
     * @param widgetClassName is the name of the widget associated with this tool
     */
    public MapToolConfig(int mapToolId, String widgetClassName) {
        // The id is not checked against the dynamic range here.
        this.mapToolId = mapToolId;
        this.widgetClassName = widgetClassName;
    }
    
    /** Get map tool id */
    public int getMapToolId() {
        return mapToolId;
    }

    /** Set map tool id */
    public void setMapToolId(int mapToolId) {
        // Any int is accepted; use isDynamicMapToolId to check the range.
        this.mapToolId = mapToolId;
    }

    /** Get widget class name */
    public String getWidgetClassName() {
        return widgetClassName;
    }

    /** Set widget class name */
    public void setWidgetClassName(String widgetClassName) {
        this.widgetClassName = widgetClassName;
    }

}
