package com.garmin.android.fleet.api;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Size;

import java.util.List;

/**
 * This is the base class for a remote API call into the Garmin Fleet Application, ensuring
 * that no two callers are attempting to interface with it at the same time.
 * 
 * To instantiate this class, use the static singleton accessor: {@link #getInstance()}.
 */
public abstract class NavigationProvider extends BaseProvider<NavigationProvider> {
	/**
	 * Log tag for this class. It is kept short because Android log tags longer than 23 characters
	 * are rejected by Log.isLoggable on older platform releases.
	 */
	private final static String TAG = "fleet.api.nav";
	
	/**
	 * Intent used to enable the button click event.
	 * The intent will include extra {@link #EXTRA_CUSTOM_BUTTON_INDEX} which contains the button that was clicked.
	 * This intent is sent towards the callback class set with {@link #setCustomButton(CustomButton, PredefinedIcon, ButtonSeverity, ComponentName)}
	 * or {@link #setCustomButton(CustomButton, PredefinedIcon, ButtonSeverity, String)}
	 */
	public static final String ACTION_BUTTON_CLICKED = "com.garmin.android.fleet.intent.action.BUTTON_CLICKED";
	
	/**
	 * Broadcast Intent that indicates a map tool was shown.
	 * This intent is sent into the extra {@link #EXTRA_MAP_TOOL_ID} which is the name of the map tool that is shown.
	 * <p class="note">
	 * Note: if the value is <code>null</code> or empty, then there is no map tool shown.
	 * </p>
	 * 
	 * 
	 *<p>Use with #ACTION_MAP_TOOL_HIDDEN
	 * 
	 *@see #ACTION_MAP_TOOL_HIDDEN
	 */
	public static final String ACTION_MAP_TOOL_SHOWN = "com.garmin.android.fleet.intent.action.MAP_TOOL_SHOWN";

	/**
	 * Broadcast Intent that indicates a map tool was hidden.
	 * This intent is sent into the extra {@link #EXTRA_MAP_TOOL_ID} which is the name of the map tool that was hidden.
	 * <p class="note">
	 * Note: if the value is <code>null</code> or empty, then the entire map tool stack is being hidden/no map tool in the stack is shown.
	 * </p>
	 * 
	 * Use with #ACTION_MAP_TOOL_SHOWN
	 * 
	 * @see #ACTION_MAP_TOOL_SHOWN
	 */
	public static final String ACTION_MAP_TOOL_HIDDEN = "com.garmin.android.fleet.intent.action.MAP_TOOL_HIDDEN";
	
	/**
	 * Broadcast intent that indicates the map tool stack is visible to the user. However, there may not be a map tool in the 
	 * map tool stack shown. 
	 * 
	 * The broadcast will include {@link #EXTRA_MAP_TOOL_ID} to determine which map tool in the map tool stack
	 * is navigating the user-interface.
	 * 
	 * <p class="note">
	 * Note: To determine the highest map tool in the map tool stack, consider monitoring {@link #ACTION_MAP_TOOL_SHOWN} and
	 * {@link #ACTION_MAP_TOOL_HIDDEN} broadcasts.
	 * </p>
	 * 
	 * Use with #ACTION_MAP_TOOL_STACK_BACKGROUND
	 * 
	 * @see #ACTION_MAP_TOOL_STACK_BACKGROUND
	 * @see #ACTION_MAP_TOOL_SHOWN
	 * @see #ACTION_MAP_TOOL_HIDDEN
	 */
	public static final String ACTION_MAP_TOOL_STACK_FOREGROUND = "com.garmin.android.fleet.intent.action.MAP_TOOL_STACK_FOREGROUND";

	/**
	 * Broadcast intent that indicates the topmost map tool in the map tool stack is hidden from the user. There is no map tool shown by default in the map tool stack.
	 * This intent is sent into the extra {@link #EXTRA_MAP_TOOL_ID} which is the map tool the user sees last before going to the map UI or other foreground application.
	 * 
	 * <p class="note">
	 * Note: To know which map tool in the map tool stack is the highest in the tool stack, consider monitoring its {@link #ACTION_MAP_TOOL_SHOWN} and
	 * {@link #ACTION_MAP_TOOL_HIDDEN} broadcasts.
	 * </p>
	 * 
	 * Use with {@link #ACTION_MAP_TOOL_STACK_FOREGROUND}
	 * 
	 * @see #ACTION_MAP_TOOL_STACK_FOREGROUND
	 * @see #ACTION_MAP_TOOL_SHOWN
	 * @see #ACTION_MAP_TOOL_HIDDEN
	 */
	public static final String ACTION_MAP_TOOL_STACK_BACKGROUND = "com.garmin.android.fleet.intent.action.MAP_TOOL_STACK_BACKGROUND";
	
	/**
	 * Broadcast Intent that indicates navigation started.
	 */
	public static final String ACTION_NAVIGATION_STARTED = "com.garmin.android.fleet.intent.action.NAVIGATION_STARTED";
	
	/**
	 * Broadcast Intent that indicates the vehicle is off-road deviated from the route
	 * This intent is invoked only when driving on roads.
	 * 
	 * Add or change a via point to recalculate the route to the arrival point
	 * 
	 */
	public static final String ACTION_NAVIGATION_OFF_ROUTE = "com.garmin.android.fleet.intent.action.NAVIGATION_OFF_ROUTE";
	
	/**
	 * Broadcast Intent that indicates the vehicle computer has been started.
	 * This is sent as both an explicit broadcast and an implicit broadcast.
	 * Explicit broadcasts are immediately receivable on boot or upgrade.
	 * Use caution listening to implicit broadcasts on application boot directly. Add a small delay before continuing to process API calls. 
	 */
	public static final String ACTION_STARTUP_COMPLETED = "com.garmin.android.fleet.intent.action.STARTUP_COMPLETED";

	/**
	 * Broadcast Intent that indicates navigation was canceled.
	 */
	public static final String ACTION_NAVIGATION_CANCELED = "com.garmin.android.fleet.intent.action.NAVIGATION_CANCELED";

	/**
	 * Broadcast Intent that indicates navigation was complete.
	 */
	public static final String ACTION_NAVIGATION_COMPLETE = "com.garmin.android.fleet.intent.action.NAVIGATION_COMPLETE";

	/**
	 * Broadcast Intent that indicates a trip calculation failed.
	 */
	public static final String ACTION_TRIP_CALCULATION_FAILED = "com.garmin.android.fleet.intent.action.TRIP_CALCULATION_FAILED";

	/**
	 * Broadcast Intent that indicates a trip was saved.
	 */
	public static final String ACTION_TRIP_SAVED = "com.garmin.android.fleet.intent.action.TRIP_SAVED";
	
	/**
	 * Broadcast Intent that indicates the current speed limit has changed.
	 */
	public static final String ACTION_SPEED_LIMIT_CHANGED = "com.garmin.android.fleet.intent.action.SPEED_LIMIT_CHANGED";
	
	/**
	 * Broadcast Intent that indicates the vehicle profile selection was accepted.
	 */
	public static final String ACTION_PROFILE_ACCEPTED = "com.garmin.android.fleet.intent.action.PROFILE_ACCEPTED";

	/**
	 * Broadcast Intent that indicates the vehicle profile selection was declined.
	 */
	public static final String ACTION_PROFILE_DECLINED = "com.garmin.android.fleet.intent.action.PROFILE_DECLINED";
	
	/**
	 * Broadcast Intent extra used to identify current speed limit.
	 * Used with action {@link #ACTION_SPEED_LIMIT_CHANGED}
	 * @see NavigationProvider#getSpeedLimit()
	 */
	public static final String EXTRA_SPEED_LIMIT_MPS = "com.garmin.android.fleet.intent.extra.SPEED_LIMIT_MPS";
	
	/**
	 * @deprecated Use {@link #EXTRA_CUSTOM_BUTTON_INDEX} instead.
	 */
	@Deprecated
	public static final String EXTRA_CUSTOM_BUTTON = "com.garmin.android.fleet.intent.extra.CUSTOM_BUTTON";
	
	/**
	 * Intent Extra used to identify the button clicked 
	 * Use with {@link #ACTION_BUTTON_CLICKED}.
	 * 
	 * <p class="note">
	 * Note: Values of 0 and 1 currently map to {@link CustomButton#BUTTON_MAP_CUSTOM_1} and {@link CustomButton#BUTTON_MAP_CUSTOM_2}
	 * but may not be valid in future releases. Always use with enum values.
	 * </p>
	 * 
	 * @see #EXTRA_CUSTOM_BUTTON
	 */
	public static final String EXTRA_CUSTOM_BUTTON_INDEX = "com.garmin.android.fleet.intent.extra.CUSTOM_BUTTON_INDEX";
	
	/**
	 * Intent extra used to identify if a trip is active.
	 * 
	 * <p class="note">
	 * Note: Used with {@link #ACTION_NAVIGATION_OFF_ROUTE}
	 * </p>
	 */
	public static final String EXTRA_TRIP_ACTIVE = "com.garmin.android.fleet.intent.extra.TRIP_ACTIVE";
	
	/**
	 * Intent extra used to identify the trip calculation status.
	 * 
	 * <p class="note">
	 *Note: Use with {@link #ACTION_TRIP_CALCULATION_FAILED}
	 *</p> 
	 *
	 * @see RouteCalculationResult
	 */
	public static final String EXTRA_TRIP_CALC_STATUS = "com.garmin.android.fleet.intent.extra.CALC_STATUS";
	
	/**
	 * Intent extra used to identify the map tool in detail.
	 * 
	 * <p class="note">
	 * Note: Used with {@link #ACTION_MAP_TOOL_SHOWN}
	 * </p>
	 */
	public static final String EXTRA_MAP_TOOL_ID = "com.garmin.android.fleet.intent.extra.MAP_TOOL_ID";
	
	/**
	 * Intent extra used to identify the map tool in int value.
	 * 
	 * <p class="note">
	 * Note: Use with {@link #ACTION_MAP_TOOL_STACK_FOREGROUND}, {@link #ACTION_MAP_TOOL_STACK_BACKGROUND}
	 * </p>
	 */
	public static final String EXTRA_MAP_TOOL_ID_INT = "com.garmin.android.fleet.intent.extra.MAP_TOOL_ID_INT";
	
	/**
	 * Intent extra used to identify the topmost map tool in the map tool stack.
	 * 
	 * <p class="note">
	 * Note: Use with {@link #ACTION_MAP_TOOL_STACK_FOREGROUND}, {@link #ACTION_MAP_TOOL_STACK_BACKGROUND}
	 * </p>
	 */
	public static final String EXTRA_TOP_MAP_TOOL_ID = "com.garmin.android.fleet.intent.extra.TOP_MAP_TOOL_ID";
	
	/**
	 * Intent extra used to identify the topmost map tool int in the map tool stack.
	 * 
	 * <p class="note">
	 * Note: Use with {@link #ACTION_MAP_TOOL_STACK_FOREGROUND}, {@link #ACTION_MAP_TOOL_STACK_BACKGROUND}
	 * </p>
	 */
	public static final String EXTRA_TOP_MAP_TOOL_ID_INT = "com.garmin.android.fleet.intent.extra.TOP_MAP_TOOL_ID_INT";
	
	/** Permission required for the calling application to access the navigation provider. */
	public static final String PERMISSION_NAVIGATION_PROVIDER = "com.garmin.android.fleet.permission.NAVIGATION_PROVIDER";
	
	/** Package name of the Navigation provider. */
	public static final String PACKAGE_NAVIGATION_APPLICATION = "com.garmin.pnd.hydra";
	
	/** The API call rate limit (in milliseconds) for all APIs dealing with modifying routing.  */
	public static final int ROUTING_RATE_LIMIT = 500;
	
	/** The API call rate limit (in milliseconds) for all user-interface related APIs.  */
	public static final int USER_INTERFACE_RATE_LIMIT = 1000;
	
	/** The API Call rate limit (in milliseconds) for all map tool APIs.  */
	public static final int MAP_TOOL_RATE_LIMIT = 10*1000;
	
	/** The API Call rate limit (in milliseconds) for all map tool showing and hiding.  */
	public static final int MAP_TOOL_SHOW_HIDE_RATE_LIMIT = 2500;
	
	
	/** The API Call rate limit (in milliseconds) for toggling on and off the GPS Simulator or Safe-mode */
	public static final int GPS_TOGGLE_RATE_LIMIT = 500;
	
	/** The API call rate limit (in milliseconds) for all system preferences. */
	public static final int SYSTEM_RATE_LIMIT = 1000;
	
	/** The Maximum odometer value the Garmin Fleet app supports */
	public static final double ODOMETER_MAX_VALUE = 3218688000.0;
	
	/** The Minimum odometer value the Garmin Fleet app supports */
	public static final double ODOMETER_MIN_VALUE = 0.0;
	
	/** Route calculation modes. */
	public static enum RouteCalculationMode 
	{
		/** Calculates routes quickly. */
		CALCULATE_FASTER_TIME,
		
		/** Calculates routes that are shorter. */
		CALCULATE_SHORTER_DISTANCE,
		
		/** Calculates routes that use less fuel. Use {@link BaseProvider#getSystemProperty(String)} with {@link #PROPERTY_FMI_VERSION} to detect is using FMI version
		 * That can support this feature as this option is device-specific. */
		@Deprecated
		CALCULATE_LESS_FUEL,
		
		/**Calculates a straight line path, ignoring outside influences. */
		CALCULATE_OFF_ROAD
	}
	
	/** Route avoidance types. */
	public static enum RouteAvoidance
	{
		/** Unpaved roads */
		AVOID_UNPAVED_ROADS,
		
		/** Car pool / HOV lanes */
		AVOID_CAR_POOL_LANES,
		
		/** Ferry connections */
		AVOID_FERRIES,
		
		/** Toll roads */
		AVOID_TOLL_ROADS,
		
		/** Highways */
		AVOID_HIGHWAYS,

		/** Avoid driving U-Turns. */
		AVOID_U_TURNS,
	}
	
	/** Custom button options. Sets where the defined button should be displayed. */
	public static enum CustomButton
	{
		/** Custom button used to replace the Route Options button on the Nuvi Fleet Application. */
		BUTTON_MAP_CUSTOM_1,
		
		/** Custom button used to replace the Find button on the Nuvi Fleet Application. */
		BUTTON_MAP_CUSTOM_2		
	}
	
	/** 
	 * Custom button severity. Determines widget used on navigation.
	 */
	public static enum ButtonSeverity
	{
		/** Normal mode. The user-interface button appears as standard. */
		SEVERITY_NORMAL,
		
		/** Medium mode. The user-interface button appears with a yellow overlay or option to notify user's attention. */
		SEVERITY_MEDIUM,
		
		/** High mode. The user-interface button appears with a red overlay or option to notify user's urgent attention. */
		SEVERITY_HIGH
	}
	
	/** Predefined icons. These will be used when setting a custom button's bitmaps. */
	public static enum PredefinedIcon
	{
		/**
		 * The order of these constants fixes their ordinal() and values() positions. Inserting or
		 * reordering them shifts every later ordinal, so new icons belong at the end of the list.
		 */
		ICON_ERRATIC_DRIVER,
		ICON_TIRE_PRESSURE,
		ICON_TEMPERATURE,
		ICON_DOOR_AJAR,
		ICON_VEHICLE_MAINTENANCE,
		ICON_GENERAL_OBDII,
		ICON_NUMBER_1,
		ICON_NUMBER_2,
		ICON_NUMBER_3,
		ICON_NO_SIGNAL,
		ICON_CLOCK,
		ICON_CALENDAR,
		ICON_BED,
		ICON_COFFEE_BREAK,
		ICON_TASK_LIST,
		ICON_WEIGH_SCALE,
		ICON_GENERAL_INFO,
		ICON_FUEL_PUMP,
		ICON_EU_AVAILABLE,
		ICON_EU_DRIVING,
		ICON_EU_REST,
		ICON_EU_WORK,
		ICON_FLEET_MESSAGE,
		ICON_FLEET_STOP_FLAG,
		ICON_WEATHER,
		ICON_TRAFFIC,
		ICON_FLEET_CUSTOM_FORM,
		ICON_EXCESSIVE_REVVING,
		ICON_EXCESS_IDLE_TIME,
		ICON_FLEET_TRUCK,
	}
	
	/** Different decision modes for features such as toll roads or environmental zones. */
	public static enum DecisionMode
	{
		/** Allow feature. */
		DECISION_ALLOW,
		
		/** Always ask user what to do. Do not use this setting when automating using the API. */
		DECISION_ALWAYS_ASK,
		
		/** Avoid feature. */
		DECISION_AVOID
	}
	
	/** Different vehicle modes for navigation. */
	public static enum VehicleMode
	{
		/**
		 * The vehicle mode is either unspecified, or the currently defined DriverAssist FMI
		 * could not be mapped to an existing Garmin vehicle mode.
		 */
		UNDEFINED,

		/** The user is using an automobile. */
		AUTOMOBILE,

		/** The user is using a truck. */
		TRUCK,

		/** 
		 * No truck profile is accepted. 
		 */
		TRUCK_NOT_ACCEPTED,

		/** The user is using a bus. */
		BUS
	}
	
	/** Specifies navigation via/destination add type */
	public static enum AddViaType
	{
		/**
		 * Start a new route to this location
		 */
		START_NEW_ROUTE,

		/**
		 * Add this location as the next via point
		 */
		ADD_AS_NEXT_VIA,

		/**
		 * Append this location as the final destination
		 */
		ADD_AS_FINAL_DESTINATION
	}
	
	/** Specifies the various reasons why a route calculation can fail */
	public static enum RouteCalculationResult
	{
		/**
		 * Route calculation failed.
		 */
		FAILED,

		/**
		 * Route calculation failed because of an invalid GPS point/segment.
		 */
		INVALID_POINT,

		/**
		 * Route calculation failed due to insufficient memory.
		 */
		OUT_OF_MEMORY,

		/**
		 * The current route calculation was canceled.
		 */
		CANCELLED
	}

	/**
	 * Traffic Source Options
	 * <br/>
	 *
	 * <p class="note">
	 * Note: This feature only supports when using an FMI version that supports traffic.
	 *</p> 
	 * @see NavigationProvider#PROPERTY_FMI_VERSION
	 */
	public static enum TrafficSource
	{
		/**
		 * Live traffic disabled.
		 */
		DISABLED,
		
		/**
		 * 
		 * Live traffic will be shown only when receiving data via a traffic accessory. Use {@link #getSystemProperty(String)} with
		 * {@link #PROPERTY_FMI_VERSION} to detect if using an FMI version that can support a traffic accessory is possible.
		 * 
		 */
		TRAFFIC_ACCESSORY,
		
		/**
		 * Live traffic enabled, but will not turn it on if traffic is in progress from a traffic accessory.
		 */
		LIVE_TRAFFIC
	}
	
	/**
	 * Traffic Route Optimization Options.
	 * 
	 * <p class="note">
	 * Note: This feature only supports when using an FMI version that supports traffic.
	 *</p> 
	 * @see NavigationProvider#PROPERTY_FMI_VERSION
	 * 
	 */
	public static enum TrafficOptimizeRoute
	{
		/**
		 * Request to optimize route when await to be notified of traffic conditions.
		 * The user-interface will display an alert if a faster route with traffic conditions is possible.
		 * The route will not automatically adjust and user-interface components will show the prompt.
		 */
		ON_REQUEST,
		
		/**
		 * Automatically optimizes a new route while driving to provide status information 
		 * if a faster route is found with current traffic conditions. 
		 * The user-interface will also display a {@link TrafficAlerts#MOST} message should a faster route be found.
		 */
		AUTOMATIC
	}
	
	/**
	 * Traffic Alerting Options.
	 * 
	 * <p class="note">
	 * Note: This feature only supports when using an FMI version that supports traffic.
	 *</p> 
	 * @see NavigationProvider#PROPERTY_FMI_VERSION
	 * 
	 */
	public static enum TrafficAlerts
	{
		/**
		 * Turn off traffic alerts.
		 */
		OFF,
		
		/**
		 * Has limited traffic alerting currently when traffic conditions prevents safe driving at high speed.
		 */
		BASIC,
		
		/**
		 * The user-interface will alert when there is traffic in progress. Prompt may also ask about faster routes if a 
		 * faster route given traffic conditions is possible.
		 * 
		 * <p class="note">
		 * Note: Only alerts when using {@link NavigationProvider#startTrip} or {@link NavigationProvider#startSavedTrip}.
		 *</p> 
		 *
		 */
		MOST;
	}

	/** Singleton variable for caching/reusing the internal provider across different classes. */
	private static NavigationProvider provider = null;
	
	/**
	 * System property used to identify the unit's Garmin Part ID.
	 *  Value will be 010-###-##
	 *  
	 *  @see #getSystemProperty(String)
	 */
	public static final String PROPERTY_UNIT_ID = "garmin.unit.id";
	
	/**
	 * System property used to identify if the source device supports video-in.
	 *  Usually only true for F1.
	 *  Value will be "1" or "0". Use this as a boolean check.
	 *  
	 *  @see #getSystemProperty(String)
	 */
	public static final String PROPERTY_VIDEOIN_SUPPORT = "garmin.videoin.support";
	
	/**
	 * System property used to identify if the source device supports truck routing.
	 *  Value will be "1" or "0". Use this as a boolean check,
	 *  with "1" being when truck routing is supported.
	 *  
	 *  @see #getSystemProperty(String)
	 */
	public static final String PROPERTY_TRUCK_SUPPORT = "garmin.truck.support";
	
	/**
	 * System property used to identify if the source device supports truck hazmat routing.
	 * Value will be "1" or "0". Use this as a boolean check,
	 * with "1" being when truck routing is supported.
	 *  
	 *  @see #getSystemProperty(String)
	 */
	public static final String PROPERTY_TRUCK_HAZMAT_MULTIPLE = "garmin.truck.hazmat.multiple";
	
	/**
	 * System property used to identify if the source device supports truck trailer:b-double routing.
	 * Value will be "1" or "0". Use this as a boolean check,
	 * with "1" being when truck routing is supported.
	 *  
	 *  @see #getSystemProperty(String)
	 */
	public static final String PROPERTY_TRUCK_TRAILERS_B_DOUBLE = "garmin.truck.trailers.b_double";
	
	/**
	 * System property used to identify if the source device supports North America truck profile attributes. 
	 * <p class="note">
	 * Note: This property currently only applies to the F1 Series.
	 * </p>
	 */
	public static final String PROPERTY_TRUCK_NA_ATTRIBUTES = "garmin.truck_profile_attrs.na";
	
	/**
	 * System property used to identify if the source device supports Europe truck profile attributes.
	 * <p class="note">
	 * Note: This property currently only applies to the F1 Series.
	 * </p>
	 */
	public static final String PROPERTY_TRUCK_EU_ATTRIBUTES = "garmin.truck_profile_attrs.eu";
	
	/**
	 * System property used to identify the default truck type set across all truck-profile routable units. This property is not used on F1.
	 * 
	 * <p class="note">
	 * Note: This property is read only. Use with {@link #getSystemProperty(String)}
	 * </p>
	 * 
	 * @see NavigationProvider#PROPERTY_FMI_VERSION
	 * 
	 */
	public static final String PROPERTY_TRUCK_TYPE = "garmin.truck.type";
	
	/**
	 * System property used to identify the FMI version. This property is read only. Use with {@link #getSystemProperty(String)}
	 */
	public static final String PROPERTY_FMI_VERSION = "garmin.fmi.version";
		
	/**
	 * Lock used to prevent calling into the class inside multiple threads.
	 * 
	 * @return a singleton instance of this class.
	 */
	public static synchronized NavigationProvider getInstance() {
		// The method is static synchronized, so this check and the assignment below run under the
		// class lock. Concurrent first calls therefore create exactly one instance.
		if (provider == null) {
			// Any failure leaves provider null, so the next call tries the load again instead of
			// caching a broken state.
			try {
				// The implementation is found by name at run time. This lets the API compile
				// without a reference to it; the class only has to be present on the device. The
				// generic cast is unchecked and is not verified at this point.
				Class<NavigationProvider> clazz =
					(Class<NavigationProvider>) Class.forName(
					"com.garmin.android.fleet.provider.NavigationProviderImpl");
				// newInstance needs a no-argument constructor the caller can reach. The assignment
				// to provider checks the type here, so a loaded class that is not a
				// NavigationProvider fails inside this try block.
				provider = clazz.newInstance();
				
			} catch(Exception e) {
				// Every failure to find, construct or cast the class becomes an Error, not a
				// checked exception. Callers that catch only Exception will not intercept it.
				throw new NoClassDefFoundError("Missing Navigation Provider Implementation");
			}
		}
		
		// After the first successful load, every caller gets the same shared instance.
		return provider;
	}
	
	/**
	 * Displays a location on the user-interface map pane of Garmin Fleet Application.
	 * 
	 * @param location - The location to be shown. May not be <code>null</code>.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @throws APICallException couldn't show the location.
	 */
	public abstract void showLocation(SemicirclePoint location)
			throws RemoteException, APICallException;
	
	/**
	 * Shows a specified page within the Garmin Fleet Application.
	 * 
	 * @param page - The page to be shown. May not be <code>null</code>.
	 * @return True if it was successful and the page was launched, otherwise false.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @throws APICallException what the page was not shown.
	 */
	public abstract boolean showPage(PageIdentifier page) 
			throws RemoteException, APICallException;
	
	/**
	 * Starts a route from the current location to a point.
	 * @param point - The point to route to. May not be <code>null</code>.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @throws APICallException there was a error with starting the route.
	 */
	public abstract void startNavigation(SemicirclePoint point)
			throws RemoteException, APICallException;
	
	/**
	 * Starts navigation to a point.
	 * @param point - The point to route to. May not be <code>null</code>.
	 * @param routeNow - If true, the route will be calculated immediately.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @throws APICallException there was a error with starting the route.
	 */
	public abstract void startNavigation(SemicirclePoint point, boolean routeNow)
			throws RemoteException, APICallException;
	
	/**
	 * Starts a navigation to a point.
	 * @param point - The point to route to. May not be <code>null</code>.
	 * @param viaIndex - The index where the location should be inserted.
	 * 	If 0 is passed, then the location will be inserted as the start point.
	 * 	A value of Integer.MAX_VALUE indicates the end of the route.
	 * @param addType - The {@link AddViaType} specifying the type to use.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @throws APICallException there was a error with starting the route.
	 */
	public abstract void startNavigation(SemicirclePoint point, int viaIndex, AddViaType addType)
			throws RemoteException, APICallException;
	
	/**
	 * Starts a multipoint trip including destination and via points.
	 * @param points The trip destination and via points including location and pause duration at each point.
	 * At least one regular point should be specified, and Shaping points are not allowed for start of route.
	 * @param startTripFlags Flags for route calculation. See {@link RouteCalculationFlags}. If UseSelectedStartPoint is used,
	 * 		then the point index 0 will be the starting location. Any start location point that is defined as UseCurrentLocation
	 * 		will be ignored.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @throws APICallException there was a error with setting up the route.
	 */
	public abstract void startTrip(List<TripPoint> points, int startTripFlags) 
			throws RemoteException, APICallException;
	
	/**
	 * Saves a multipoint trip with destination and via points to fleet.
	 * @param points The trip points including location and pausing duration at each point.
	 * @param tripName The name of the trip to save.
	 * @throws UnsupportedOperationException if the device is unable to save trips.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @throws APICallException the trip stops couldn't be saved. Possible cause is save trip feature is currently disabled.
	 */
	public abstract void saveTrip(List<TripPoint> points, String tripName)
			throws RemoteException, APICallException;
	
	/**
	 * Starts a trip that is saved on fleet.
	 * @param tripName The name of the trip to start.
	 * @param startTripFlags Flags for route calculation. See {@link RouteCalculationFlags}. If UseSelectedStartPoint is used,
	 * 		then the point index 0 will be the starting location. Any start location point that is defined as UseCurrentLocation
	 * 		will be ignored.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @throws APICallException there was a error with setting up the route.
	 */
	public abstract void startSavedTrip(String tripName, int startTripFlags)
			throws RemoteException, APICallException;
	
	/**
	 * Gets list of saved trip names.
	 * @return List of the saved trip names.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract List<String> getSavedTripNames()
			throws RemoteException;
	
	/**
	 * Deletes a trip that is saved on fleet.
	 * @param name Name of the saved trip to delete.
	 * @return True if the delete has completed or false if unsuccessful.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract boolean deleteSavedTrip(String name)
			throws RemoteException;
	
	/**
	 * Gets a list of the saved trip stop locations.
	 * @param name The name of the saved trip.
	 * @return List of the stop trips and names.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract List<TripPoint> getSavedTripLocations(String name) 
			throws RemoteException;
	
	/**
	 * Gets the total time of the saved trip.
	 * @param name The name of the saved trip.
	 * @return The trip's time in a number of seconds.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract int getSavedTripTotalTime(String name)
			throws RemoteException;
	
	/**
	 * Gets the total distance of the saved trip.
	 * @param name The name of the saved trip.
	 * @return The trip's distance in meters.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract float getSavedTripTotalDistance(String name)
			throws RemoteException;
	
	/**
	 * Determine if the vehicle is moving.
	 * @return true if the vehicle is currently moving.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract boolean isMoving()
			throws RemoteException;
	
	/**
	 * Determine if there currently is a route to a destination.
	 * @return true if there is an active route.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract boolean isNavigating()
			throws RemoteException;
	
	/**
	 * Cancel the current route. If there isn't a current route, then this call does nothing.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract void cancelNavigation()
			throws RemoteException;
	
	/**
	 * Gives the current location of the vehicle.
	 * @return The current vehicle's breadcrumb location and speed, never <code>null</code>.
	 * @throws NoGpsFixException if GPS is not available or has not fixed.
	 * @throws RemoteException there was a failed connection to the provider. 
	 */
	public abstract Breadcrumb getCurrentBreadcrumb()
			throws NoGpsFixException, RemoteException;
	
	/**
	 * Gives the current location of the vehicle.
	 * @param fallbackType Specify whether to fallback on to map center, favorites or user home location in absence of GPS lock.
	 * @return The current vehicle's breadcrumb location and speed, may be <code>null</code> if specified fallback is not available.
	 * @throws NoGpsFixException if GPS is not available and fallbackType is set to FALLBACK_ALLOWED_NONE.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract Breadcrumb getCurrentBreadcrumb(LocationMode fallbackType)
			throws NoGpsFixException, RemoteException;

    /**
     * Gives the current location of the vehicle.
     * @return The current vehicle position. This never returns <code>null</code>. Instead, it throws a {@link NoGpsFixException}
     * if GPS is not available or has not fixed.
     * @throws NoGpsFixException if GPS is not available or has not <code>fixed.</code>
     * @throws RemoteException there was a failed connection to the provider. 
     */
    public abstract SemicirclePoint getCurrentLocation()
    		throws NoGpsFixException, RemoteException;
    
    /**
     * Gives the current location of the vehicle.
     * @param fallbackType Specify whether to fallback on to map center, favorites or user home location in absence of GPS lock.
     * @return Current vehicle a point or in the absence of GPS depending on fallbackType, may be <code>null</code>.
	 * @throws NoGpsFixException if GPS is not available and fallbackType is set to FALLBACK_ALLOWED_NONE.
	 * @throws RemoteException there was a failed connection to the provider.
     */
    public abstract SemicirclePoint getCurrentLocation(LocationMode fallbackType)
    		throws NoGpsFixException, RemoteException;
    
	/**
	 * Gives the current estimated time of arrival to the final destination.
	 * @return The time in milliseconds (UTC) that the vehicle is expected to arrive at
	 * 	the final destination. If the value is -1, then there is no active route.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @deprecated Use {@link #getDestination()} instead.
	 */
	@Deprecated
	public abstract long getArrivalTimeMillis()
			throws RemoteException;
	
	 /** 
     * Returns the next Via time of arrival.
     *
     * @return The time in milliseconds (UTC) that the vehicle is expected to arrive at the next via. If the value
     * is -1, then there is no active route or there are no via's in the current route.
	 * @throws RemoteException there was a failed connection to the provider.
     * 
     * @deprecated Use {@link #getNextVia()} instead.
     */
	@Deprecated
    public abstract long getViaTimeMillis()
    		throws RemoteException;
    
    /** Returns the current GPS time of the device in milliseconds (UTC).
     * 
     * @return The current GPS time in milliseconds (UTC) of the unit. This never returns -1. Instead, it throws a {@link NoGpsFixException}
     * if GPS is not available or has not fixed.
     * @throws NoGpsFixException if GPS is not available or has not <code>fixed.</code>
     * @throws RemoteException there was a failed connection to the provider. 
     */
    public abstract long getGPSTimeMillis()
    		throws NoGpsFixException, RemoteException;
	
	/**
	 * Gives the current speed limit while driving.
	 * @return The vehicle's current speed limit in meters per second.
	 * 	A speed limit of -1 means that the speed limit is unknown.
	 * @throws UnsupportedOperationException if the device is unable to retrieve the speed limit.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @throws APICallException the speed limit couldn't be retrieved.
	 * 
	 * @see NavigationProvider#PROPERTY_FMI_VERSION
	 */
	public abstract float getSpeedLimit()
			throws RemoteException, APICallException;
	

	/**
     * Clears data from the Garmin Fleet Application. Use with caution 
     * or the desired data may be lost.
     *
     * Since this operation may be cumbersome when there is lots of data,
     * it is recommended to carefully select the data to clear instead of all
     * categories together.
     * 
     * @param categories specifies the categories to remove. This is a combination of values in the {@link GpsData} class.
     * @throws UnsupportedOperationException if the device is unable support the operation.
     * @throws RemoteException there was a failed connection to the provider.
     */
    public abstract void clearData(int categories)
    		throws UnsupportedOperationException, RemoteException;
    
    /**
     * Clear the list of recent destinations for the user.
     * @throws RemoteException there was a failed connection to the provider.
     */
    public abstract void clearRecentDestinations()
    		throws RemoteException;
    
    /**
     * Set whether or not to send announcements when the speed limit changes or when speeding.
     *  
     * @param enabled True if it should send changes, otherwise false.
     * @throws RemoteException there was a failed connection to the provider.
     */
    public abstract void setNotifySpeedLimitChangeEnabled(boolean enabled)
    		throws RemoteException;
    
    /**
     * Determine if the user setting for sending speed limit change notifications is enabled.
     * @return <code>true</code> if the manager is sending changes, otherwise <code>false</code>.
     * @throws RemoteException there was a failed connection to the provider.
     */
    public abstract boolean isNotifySpeedLimitChangeEnabled()
    		throws RemoteException;
    
    /**
	 * Sets the visibility of the Map when moving.
	 * <b> Use with {@link #getSystemProperty(String)} with property {@link #PROPERTY_UNIT_ID} to
	 * determine if the Map can be shown while driving via the following Unit IDs:</b>
	 * <p>
	 * 
	 * 010-00913-0E<br>
	 * 010-00913-02<br>
	 * 010-00913-08<br>
	 * 010-10229-01<br> 
	 * 010-10229-02
	 *  
	 * </p>
	 * 
	 * Only use this if your platform supports showing map while driving. Using this feature
	 * while driving on overridden devices may break anti-tampering settings. To ensure compatibility with all devices,
	 * we recommend setting the device to safe mode and allowing the user to view the map through the user-interface.
	 * 
	 * @deprecated This is superseded.
	 * @param visible <code>true</code> to show the Map when the vehicle is moving. Otherwise, this only shows when stationary.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @see #setSafeModeEnabled(boolean)
	 */
	@Deprecated
	public abstract void setShowMapWhenMovingEnabled(boolean visible)
			throws RemoteException;
	
	/**
	 * Determine if the user setting to enable or disable whether the Map can be shown while moving is enabled.
	 * <p>
	 * <b> Use with {@link #getSystemProperty(String)} with property {@link #PROPERTY_UNIT_ID} to
	 * determine if the Map can be shown while driving via the following Unit IDs:</b>
	 * <p>
	 * 
	 * 010-00913-0E<br>
	 * 010-00913-02<br>
	 * 010-00913-08<br>
	 * 010-10229-01<br> 
	 * 010-10229-02
	 *  
	 * </p>
	 * @return <code>true</code> if showing the map while moving is enabled. Otherwise <code>false</code>.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @deprecated This is superseded.
	 */
	@Deprecated
	public abstract boolean isShowMapWhenMovingEnabled()
			throws RemoteException;
	
	/**
	 * Enable or disable the GPS Simulator, a testing feature that is useful for unit testing the device 
	 * through the emulator and the user-interface.
	 * 
	 * @deprecated This is superseded.
	 * @param enabled <code>true</code> to enable the GPS simulator.
	 * @throws UnsupportedOperationException if the device is unable to change the simulator.
	 * @throws RemoteException there was a failed connection to the provider.
	 * 
	 * @see NavigationProvider#PROPERTY_FMI_VERSION
	 */
	@Deprecated
	public abstract void setGpsSimulatorEnabled(boolean enabled)
			throws UnsupportedOperationException, RemoteException;
	
	/**
	 * Determine if GPS Simulation is enabled. You can enable this feature through the GPS intent or through the user-interface.
	 * @deprecated This is superseded.
	 * @return <code>true</code> if the GPS simulator is enabled, otherwise <code>false</code>.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	@Deprecated
	public abstract boolean isGpsSimulatorEnabled()
			throws RemoteException;
	
	/**
	 * Enable or disable the safe mode feature, which limits the user-interface while driving.
	 * When this feature is enabled, the user-interface will limit the functionality of input fields while driving.
	 * 
	 * <p class="note">
	 * Note: If OBDII diagnostics are available, non-drivers can still interact with the user-interface while driving.
	 * You can use this API as a quick way to set the device into safe driving mode. <i>Do not use this setting when automating using the API.</i>
	 * Disabling this option has no effect on the "driver override" feature and anti-tampering capabilities of the Garmin Fleet Application.
	 *
	 * To modify the user driving preference for manual drivers, use the technician app available from your regional dealer.
	 * </p> 
	 * @param enabled When set to <code>true</code>, enables safe mode. Otherwise, safe mode is turned off.
	 * @throws UnsupportedOperationException if the device is unable support this feature.
	 * @throws RemoteException there was a failed connection to the provider.
	 * 
	 * @see NavigationProvider#PROPERTY_FMI_VERSION
	 */
	public abstract void setSafeModeEnabled(boolean enabled)
			throws UnsupportedOperationException, RemoteException;
	
	/**
	 * Determine if the safe mode feature is enabled in the user-interface.
	 * @return <code>true</code> if safe mode is enabled, otherwise <code>false</code>.
	 * @throws RemoteException there was a failed connection to the provider.
	 * 
	 * @see NavigationProvider#PROPERTY_FMI_VERSION
	 */
	public abstract boolean isSafeModeEnabled()
			throws RemoteException;
	
	/**
	 * Sets the route calculation preference, the type of route the user-interface will make: faster time, shorter distance, off-road, etc.
	 * @param mode The route calculation mode to use.
	 * @throws UnsupportedOperationException if the Device is unable to use this feature.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @see RouteCalculationMode
	 * 
	 * @see NavigationProvider#PROPERTY_FMI_VERSION
	 */
	public abstract void setRouteCalculationMode(RouteCalculationMode mode)
			throws UnsupportedOperationException, RemoteException;
	
	/**
	 * Gets the route calculation preference for what to calculate when routing.
	 * @return The route calculation mode that will be used.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @see RouteCalculationMode
	 */
	public abstract RouteCalculationMode getRouteCalculationMode()
			throws RemoteException;
	
	/**
	 * Sets whether or not to avoid specific road types when planning a route.
	 * @param preference The road type preference.
	 * @param enabled true to avoid the road type, false otherwise.
	 * @throws UnsupportedOperationException  if the device is unable to avoid the road type.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @see RouteAvoidance
	 * 
	 * @see NavigationProvider#PROPERTY_FMI_VERSION
	 */
	public abstract void setRouteAvoidanceEnabled(RouteAvoidance preference, boolean enabled)
			throws UnsupportedOperationException, RemoteException;
	
	/**
	 * Determine if a road type is being avoided when planning a route.
	 * @param preference The preference to check.
	 * @return true if roads are being avoided, false otherwise.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @see RouteAvoidance
	 * 
	 */
	public abstract boolean isRouteAvoidanceEnabled(RouteAvoidance preference)
			throws RemoteException;
	
	/**
	 * Sets the toll road decision mode
	 * 
	 * @param value The decision mode to set
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract void setTollRoadDecisionMode(DecisionMode value)
			throws RemoteException;
	
	/**
	 * Gets the toll road decision mode
	 * @return The decision mode set
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract DecisionMode getTollRoadDecisionMode()
			throws RemoteException;
	
	/**
	 * Sets a custom button to activate a class in the Garmin Fleet Application, and to replace
	 * an existing button. When the button is clicked, it launches the activity passed in as extras
	 * with {@link #ACTION_BUTTON_CLICKED}.
	 * @param button The button to replace. See {@link CustomButton}.
	 * @param icon The icon to set as active on the button.
	 * @param severity Interface severity of the button used to determine the behavior displayed by the button.
	 * @param activity The class that will be launched. May not be <code>null</code> beyond manifest validation.
	 * @throws UnsupportedOperationException if the device is unable to interface with custom buttons.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract void setCustomButton(CustomButton button, PredefinedIcon icon, ButtonSeverity severity, ComponentName activity)
		throws UnsupportedOperationException, RemoteException;
	
	/**
	 * Sets a custom button to activate a class in the Garmin Fleet Application, and to replace
	 * an existing button. When the button is clicked, it launches the activity passed in as extras
	 * with {@link #ACTION_BUTTON_CLICKED}.
	 * @param button The button to replace. See {@link CustomButton}.
	 * @param icon The icon to set as active on the button.
	 * @param severity Interface severity of the button used to determine the behavior displayed by the button.
	 * @param activity The class that will be launched. May not be <code>null</code> beyond manifest validation.
	 * @throws UnsupportedOperationException if the device is unable to interface with custom buttons.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract void setCustomButton(CustomButton button, PredefinedIcon icon, ButtonSeverity severity, String activity)
		throws UnsupportedOperationException, RemoteException;
	
	/**
	 * Sets a custom button to activate a class in the Garmin Fleet Application, and to replace
	 * an existing button. When the button is clicked, it launches the activity passed in as extras
	 * with {@link #ACTION_BUTTON_CLICKED}.
	 * @param button The button to replace. See {@link CustomButton}.
	 * @param activeBitmap The bitmap active on the button.
	 * @param pressedBitmap The bitmap to set as pressed.
	 * @param disabledBitmap The bitmap to display when disabled.
	 * @param activity The class that will be launched. This should have only one class per application.
	 * @throws UnsupportedOperationException if the device is unable to interface with custom buttons.
	 * @throws IllegalArgumentException one of the bitmaps is invalid.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract void setCustomButton(CustomButton button, Bitmap activeBitmap, Bitmap pressedBitmap, Bitmap disabledBitmap, ComponentName activity)
		throws UnsupportedOperationException, IllegalArgumentException, RemoteException;
	
	/**
	 * Sets a custom button to activate a class in the Garmin Fleet Application, and to replace
	 * an existing button. When the button is clicked, it launches the activity passed in as extras
	 * with {@link #ACTION_BUTTON_CLICKED}.
	 * @param button The button to replace. See {@link CustomButton}.
	 * @param activeBitmap The bitmap active on the button.
	 * @param pressedBitmap The bitmap to set as pressed.
	 * @param disabledBitmap The bitmap to display when disabled.
	 * @param activity The class that will be launched. This should have only one class per application.
	 * @throws UnsupportedOperationException if the device is unable to interface with custom buttons.
	 * @throws IllegalArgumentException one of the bitmaps is invalid.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract void setCustomButton(CustomButton button, Bitmap activeBitmap, Bitmap pressedBitmap, Bitmap disabledBitmap, String activity)
		throws UnsupportedOperationException, IllegalArgumentException, RemoteException;
	
	/**
	 * Sets a custom button's visibility.
	 * 
	 * @param button The button to set  visibility. See {@link CustomButton}.
	 * @param isVisible {@code true} to set the button visible, {@code false} otherwise.
	 * @throws UnsupportedOperationException if the device is unable to interface with custom buttons.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract void setCustomButtonVisible(CustomButton button, boolean isVisible)
			throws UnsupportedOperationException, RemoteException;
	
	/**
	 * Checks if a custom button is visible. 
	 * This determines if the custom button will be shown in the UI. Since a custom button is already visible,
	 * this provides no effect on iping a button. If you wish to block or disable a button's activity,
	 * Consider monitoring the {@link #ACTION_BUTTON_CLICKED} intent and let the button un-pressed.
	 * 
	 * @param button The button to check.
	 * @return {@code true} if the button is visible, {@code false} otherwise.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract boolean isCustomButtonVisible(CustomButton button)
			throws RemoteException;
	
	/**
	 * Check the size of a bitmap that can be displayed as a custom button. The custom button bitmap cannot exceed this size.
	 * @param button The custom button set to check.
	 * @return The size (in px) of the bitmap that can be used.
	 * @throws UnsupportedOperationException if the buttons cannot be customized on the device.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract Size getCustomButtonBitmapSize(CustomButton button)
			throws UnsupportedOperationException, RemoteException;
	
	/**
	 * Sets a map tool widget.
	 * The setting will also allocate a unique map tool ID for the widget. All map tool IDs are available with {@link #getMapToolId(String)}.
	 * 
	 * <p class="note">
	 * Note: If another map tool is active at the time, this API will hide the visible map tool. If the provider was reloaded, or the process
	 * was re-started, then either the full path name and/or the data path may get shrunk. In this case, consider using {@link #setMapToolWidget(String, int, MapToolSetting)} instead.
	 * For 3D map tool views, use a landscape bitmap with no aspect. Since the 3D widget uses the full user-interface, use the landscape mode.
	 * </p>
	 * 
	 * <p class="note">
	 * Note: When the user-interface is shown in landscape mode on some OEM devices, the map tool may be shown proportional to the width (e.g.
	 * 854 x 480). This may force the project to display in landscape mode by default. If unsure, set or bundle an icon in the project. Consider 
	 * querying {@link #getMapToolWidget(int)} for device orientation.
	 * </p>
	 * 
	 * <p class="note">
	 * Note: When setting the map tool widget while it is active, the user-interface will change in a slow fade. Depending on what is changed, the map tool may also disconnect and reconnect
	 * with the provider. To avoid crossing other use cases with the API (e.g. quickly checking if the map tool is still connected) consider setting the map tool widget when no map tool is visible (e.g. inside the Activity {@link Activity#onCreate(Bundle)}).
	 * </p>
	 * 
	 * <p class="note">
	 * Note: Two use cases for using different bitmaps for the football and 3D views may be the following:
	 * - 3D views are commonly the map tool's instructions, while the football view indicates a metric.	
	 * - The user-interface may have special animations that work when in landscape mode (e.g. shown at push notifications).
	 * 
	 * Consider updating your logic to handle orientation change in the users local units (e.g. 12 hour time)
	 * </p>
	 *
	 *<p class="note">
	 * Note: Setting the widget while the device is in landscape mode may cause the device to crash. If
	 * unsure, consider including the image in the project. Users can choose not to use a default, returning the default
	 * unit's button.
	 *</p> 
	 * 
	 * @deprecated Use {@link #setMapToolWidget(String, int, MapToolSetting)} instead.
	 * @param activityName The Activity class to launch when the map tool is opened. If the class is not exported, then prepend the main activity name to the local Activity class name.
	 * For example, say you had a main activity named "SampleActivity", and a map tool named "RideControlActivity". Its affinity would be "com.samples.mapapp.SampleRideControlActivity".
	 * @param imageId The resource ID of the bitmap to display to the user.
	 * @throws IllegalArgumentException the parameter is invalid.
	 * @throws UnsupportedOperationException if the buttons cannot be customized on the device.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	@Deprecated
	public abstract void setMapToolWidget(String activityName, int imageId)
		throws UnsupportedOperationException, IllegalArgumentException, RemoteException;
	
	/**
	 * Gets the menu items set up by the widget.
	 * If there are no menu items, or the settings cannot be retrieved the fleet application, then it will return the defined map tool
	 * setting.
	 * @param mapToolId The map tool ID assigned to the widget.
	 * @return If no menu is defined, then it will return map tool settings.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract int getMapToolWidgetOptions(int mapToolId)
			throws RemoteException;
	
	/**
	 * Sets a map tool widget.
	 * The setting will also allocate a unique map tool ID for the widget. All map tool IDs are available with {@link #getMapToolId(String)}.
	 * 
	 * @param activityName - The Activity class to launch when the map tool is opened. If the class is not exported, then prepend the main activity name to the local Activity class name.
	 * For example, say you had a main activity named "SampleActivity", and a map tool named "RideControlActivity". Its affinity would be "com.samples.mapapp.SampleRideControlActivity".
	 * @param imageId - The resource ID of the drawable to display to the user.
	 * @param setting - The map tool setting, which includes the 3D and football options for a map tool view.
	 * @return map tool id - The assigned map tool ID that is used to represent this map tool.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @throws APICallException - If a map tool ID is not assigned.
	 * @throws IllegalArgumentException - If a bitmap parameter has a width or height equal to 0.
	 * @throws UnsupportedOperationException - If the user-interface doesn't support this feature.
	 * 
	 */
	public abstract int setMapToolWidget(String activityName, int imageId, MapToolSetting setting)
		throws UnsupportedOperationException, IllegalArgumentException, RemoteException, APICallException;

	/**
	 * Shows a map tool.
	 * <p> 
	 * Only one map tool can be visible at a time within one application. 
	 * If calling this API within the user-interface application at the same time as the a souce application that behaves the same way
	 * only a single map tool will be visible.
	 * <p>
	 * <p class="note">
	 * Note: A provider implementation may require the process to stay connected a couple of seconds after calling this API.
	 * This may not occur if a 3rd party API caller resource is used, such as a custom AsyncTask to make the API call.
	 * Use with caution.
	 * </p>
	 * <p class="note">
	 * Note: It is assumed that only one map tool will be visible within the map tool stack in a single application.
	 * If you wish to keep an Activity visible without the map tool stack potentially covering the football View,
	 * consider listening to {@link #ACTION_MAP_TOOL_SHOWN} or {@link #ACTION_MAP_TOOL_STACK_FOREGROUND}
	 * </p>
	 * 
	 * @param mapToolId the map tool ID of the widget to show.
	 * @return <code>true</code> if the map tool could be shown. 
	 * @throws RemoteException there was a failed connection to the provider.
	 * @throws UnsupportedOperationException if the user-interface is unable to display map tools.
	 * @throws APICallException if an API call is made that ignores the rate limit {@link #MAP_TOOL_SHOW_HIDE_RATE_LIMIT}
	 */
	public abstract boolean showMapTool(int mapToolId)
			throws RemoteException, UnsupportedOperationException, APICallException;
	
	/** 
	 * Hide a map tool if the map tool exists or not, is visible or not. 
	 * 
	 * <p class="note">
	 * Similar to {@link #showMapTool(int)}, the map tool will be hidden imemdiately.
	 * </p>
	 * @param mapToolId the map tool ID of the widget to hide.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @throws UnsupportedOperationException if the user-interface is unable to display map tools.
	 * @throws APICallException if an API call is made that ignores the rate limit {@link #MAP_TOOL_SHOW_HIDE_RATE_LIMIT}
	 */
	public abstract void hideMapTool(int mapToolId)
			throws RemoteException, UnsupportedOperationException, APICallException;
	
	/**
	 * Clears the map tool widget setting for an ID.
	 * 
	 * <p class="note">
	 * Note: This API is immediate.
	 * </p>
	 * @param mapToolId mapToolId the map tool ID associated to the widget.
	 * @return <code>true</code> if a widget was cleared.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @throws UnsupportedOperationException if the user-interface is unable to display map tools.
	 * @throws APICallException if an API call is made that ignores the rate limit {@link #MAP_TOOL_SHOW_HIDE_RATE_LIMIT}
	 */
	public abstract boolean clearMapToolWidget(int mapToolId)
			throws RemoteException, UnsupportedOperationException, APICallException;
	
	/**
	 * Clears the map tool widget setting for the active map tool.
	 * If this API is called when inside the map tool stack, then the action will take place after the activity is finished.
	 * @deprecated Use {@link #clearMapToolWidget(int)} instead.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	@Deprecated
	public abstract void clearMapToolWidget()
			throws RemoteException;
	
	/**
	 * Clears all menu widgets.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract void clearAllMapToolWidgets()
			throws RemoteException;
	
	/**
	 * Get the stored map tool name by the unique map tool id.
	 *  The map tool name may be 'accessed' by the unique map tool view used to display a 3D/football view of the map tool.
	 *  To use for third party applications, consider using the regular activity name that does not contain a full path name.
	 *  
	 *  This API may also be used to determine a rendering bundle from a custom icon settings while migrating the app from a local thimbnail resource.
	 *  
	 *  <p class="note">
	 *  Note: If the name is the same between multiple applications, consider using a apkName/provider app/map tool ID to determine which image resource it is.
	 *  </p>
	 *  
	 *@param mapToolId - The map tool ID to get the name for.
	 *@throws RemoteException - There was a failed connection to the provider.
	 *@return the map tool name set for the specified map tool id. If the map tool is not found, then the name will be null. 
	 * 
	 * @see NavigationProvider#getVisibleMapToolInt()
	 */
	public abstract String getMapToolWidget(int mapToolId)
			throws RemoteException;
	
	/**
	 * Gets the menu options set up by the widget.
	 * If there are no menu items, or the settings cannot be retrieved from the  fleet application, then it will return the defined map tool
	 * setting.
	 * @deprecated Use {@link #getMapToolWidgetOptions(int)} instead.
	 * @return If no menu is defined, then it will return map tool settings.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	@Deprecated
	public abstract int getMapToolWidgetOptions()
			throws RemoteException;
	
	/**
	 * Get the currently visible map tool activity name (e.g. a singleTaskActivity).
	 *  This will also return 'base map tool stack' base activities that don't have a manifest map tool name.
	 *  
	 *  <p class="note">
	 *  Note: In both the 3D filter view or 'football' view, the activity will be the same. 
	 *  Consider using the {@link #ACTION_MAP_TOOL_SHOWN} or {@link #ACTION_MAP_TOOL_STACK_FOREGROUND} broadcast to be notified of changes.
	 *  </p>
	 *  
	 *  <p class="note">
	 *  Note: There is no API call to get the current football view int (corresponds to the map tool ID returned when setting the map tool widget).
	 *  Instead consider using the current widget mode from {@link #getMapToolWidgetOptions(int)} to get the current map tool mode visible to the console.
	 *  </p>
	 *  
	 *@return the currently visible map tool activity name. May be <code>null</code> if there is no visible (e.g. the user is in the map UI)
	 *@throws RemoteException - There was a failed connection to the provider.
	 *@deprecated Use {@link #getMapToolWidget(int)} instead.
	 * 
	 * @see NavigationProvider#getMapToolId(String)
	 */
	@Deprecated
	public abstract String getMapToolWidget()
			throws RemoteException;
	
	/**
	 * Checks which map tool is visible to the user.
	 * If there is no map tool visible, then the tool int is {@link Statics#INT_UNDEFINED}.
	 * <p class="note">
	 * Note: The API may take 0.5 seconds to update or display the correctn ID due to a delay in UI rendering.
	 * Consider using {@link NavigationProvider#ACTION_MAP_TOOL_SHOWN} or {@link NavigationProvider#ACTION_MAP_TOOL_STACK_FOREGROUND} API for better reliability.
	 * </p>
	 * 
	 * @return the currently visible map tool id. If there is not map tool visible, then it will be {@link Statics#INT_UNDEFINED}
	 * @throws RemoteException there was a failed connection to the provider.
	 * 
	 * @see NavigationProvider#ACTION_MAP_TOOL_SHOWN
	 */
	public abstract int getVisibleMapToolInt()
			throws RemoteException;
	
	/**
	 * Gets the map tool ID int assigned to the map tool name.
	 * This method is expensive to call since it involves a IPC call to the Garmin Fleet Process to retrieve
	 * the assigned map tool.
	 *  
	 * @param activityName - The activity name defined in the manifest activity XML.
	 * @return The map tool ID of the window, or {@link Statics#INT_UNDEFINED} if not found.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract int getMapToolId(String activityName)
			throws RemoteException;
	
	/**
	 * 
	 * Gets a list of map tool ID to map tool name associations. 
	 * Refer to {@link MapToolConfig} for methods that may be helpful 
	 * to get full path name.
	 * 
	 * Use this API to store and cache map tool IDs to the same activity when using
	 * a third party interface (such as updating a ListView) since activities
	 * can have different map tool IDs each time the user-interface is started.
	 * 
	 * <p class="note">
	 * Note: This method will only return list of map tools as long as they are fully qualified.
	 * the map tool has had a chance to be visible. Consider calling {@link #getMapToolId(String)} for
	 * frequent updates, or be notified by one of these actions:
	 * {@link #ACTION_MAP_TOOL_SHOWN}, {@link #ACTION_MAP_TOOL_STACK_FOREGROUND}
	 * </p>
	 * 
	 * @return list of the map tool settings, may be null if IPC call failed.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract List<MapToolConfig> getMapToolConfigurations()
			throws RemoteException;
	
	/**
	 * Shows a map tool.
	 * <b>This method should only be called if the navigating and not a map tool UI is in view. The method will return <code>false</code> otherwise.</b>
	 * @param mapToolIdentifier - The map tool constant specifying the map tool.
	 * @return <code>true</code> if the map tool could be shown. <code>false</code> otherwise (e.g. the user is busy attempting to show a map tool).
	 * @throws RemoteException there was a failed connection to the provider.
	 * @throws UnsupportedOperationException if the user-interface is unable to display map tools.
	 * @throws APICallException if an API call is made that ignores the rate limit {@link #MAP_TOOL_SHOW_HIDE_RATE_LIMIT}
	 * 
	 * @see #MAP_TOOL_SHOW_HIDE_RATE_LIMIT
	 */
	public abstract boolean showMapTool(MapToolIdentifier mapToolIdentifier)
			throws RemoteException, UnsupportedOperationException, APICallException;
	
	/**
	 * Hides a map tool if already shown.
	 * <p class="note">
	 * Note: Be notified of map tool changes that are triggered through this API such as opening ACTION_SETTINGS. Generally opening ACTION_SETTINGS should be the exception
	 * as the map tool stack can get interrupted. In this case, be notified by waiting for an intent such as {@link #ACTION_MAP_TOOL_SHOWN} or {@link #ACTION_MAP_TOOL_STACK_FOREGROUND}.
	 * </p>
	 * @param mapToolIdentifier The map tool constant used to identify the map tool.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @throws UnsupportedOperationException if the user-interface is unable to display map tools.
	 */
	public abstract void hideMapTool(MapToolIdentifier mapToolIdentifier)
			throws RemoteException, UnsupportedOperationException;
	
	/**
	 * Checks which built-in map tool is currently visible to the user.
	 * <p class="note">
	 * Note: This method is superseded by {@link #getVisibleMapToolInt()}
	 * </p>
	 * @deprecated Use {@link #getVisibleMapToolInt()} instead.
	 * @return the given map tool constant, or <code>null</code> if there is not a map tool visible to the map view.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	@Deprecated
	public abstract MapToolIdentifier getVisibleMapTool()
			throws RemoteException;
	
	/**
	 * Determine if the Fleet Mapping Application map tool stack is currently visible to the user.
	 * If the map tool stack is not visible to the user, and another application is displaying any view,
	 * then this method will return <code>false</code>
	 * 
	 * @return <code>true</code> if the map tool stack is visible, <code>false</code> otherwise.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract boolean isMapToolStackVisible()
			throws RemoteException;
	
	/**
	 * Sets a menu item to be enabled or disabled. When an items is disabled, the item is not invoked.
	 * @param id The menu item ID.
	 * @param enabled true to enable the menu, false to disable it.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @throws UnsupportedOperationException if the user-interface is unable to display map tools.
	 * @throws APICallException if the menu is invalid.
	 */
	public abstract void setMapToolMenuItemEnabled(int id, boolean enabled)
			throws RemoteException, UnsupportedOperationException, APICallException;
	
	/**
	 * Gets the system properties of the host device where applicable.
	 * 
	 * @return system properties.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract SystemProperties getSystemProperties()
			throws RemoteException;
	
	/**
	 * Gets a single system property of the host device.
	 * 
	 * @param property The property key, such as {@link #PROPERTY_FMI_VERSION}.
	 * @return The value of the property.
	 * @throws RemoteException there was a failed connection to the provider.
	 */
	public abstract String getSystemProperty(String property)
			throws RemoteException;
	
	/**
	 * Gets the distance in meters the vehicle is expected
	 * to travel between the current location and the final
	 * destination.
	 * 
	 * <p class="note">
	 *	Note: If your mobile device is not routable, then this function always returns -1; // unsupported
	 *</p> 
	 * @return The distance in meters to the destination if navigating.
	 * 		Returns -1 if not navigating. Returns -2 if the device
	 * 		is unroutable, since there is no routing application.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @deprecated Use {@link #getDestination()} instead.
	 */
	@Deprecated
	public abstract long getArrivalDistanceMeters()
			throws RemoteException;
	
	 /**
     * Returns the distance in meters the vehicle is expected to travel between the
     * current location and the next via. 
     *  -
     * <p class="note">
     * Note: If your mobile device is not routable, then this is method always returns -1; // unsupported
     * </p>
     *
     * @return  The distance in meters to the next via if navigating. Returns -1 if not navigating.
     * Returns -2 if the device is unroutable, since there is no routing application.
	 * @throws RemoteException there was a failed connection to the provider.
     * @deprecated Use {@link #getNextVia()} instead.
     */
	@Deprecated
	public abstract long getViaDistanceMeters()
    		throws RemoteException;
    
    /**
     * Returns the location of the vehicle's destination.
     *  -
     * <p class="note">
     * Note: If your mobile device is not routable, then this method always returns <code>null</code> // unsupported
     * </p>
     * 
     *  @return - The location of the final destination, or <code>null</code> if not navigating.
     *  		Returns <code>null</code> if the device is unroutable, since there is no routing application.
     *  @throws RemoteException there was a failed connection to the provider.
     *  @deprecated Use {@link #getDestination()} instead.
     */
	@Deprecated
    public abstract SemicirclePoint getArrivalLocation()
    		throws RemoteException;
    
    /** 
     * Returns the location of the vehicle's next via.
     *  -
     * <p class="note">
     * Note: If your mobile device is not routable, then this is always returns <code>null</code> // unsupported
     * </p>
     * 
     * @return The location of the active via, or <code>null</code> if there is no active via, or not navigating.
     *  		Returns <code>null</code> if device is unroutable, since there is not routing application.
     *  @throws RemoteException there was a failed connection to the provider.
     *  @deprecated Use {@link #getNextVia()} instead.
     */
	@Deprecated
    public abstract SemicirclePoint getViaLocation()
    		throws RemoteException;
    
    /**
     * Get information on the route's destination.
     * @return Route destination information, or <code>null</code> if not navigating/routable
     * @throws RemoteException there was a failed connection to the provider.
     */
    public abstract RoutePoint getDestination()
    		throws RemoteException;
    
    /**
     * Get information on the upcoming route via/significant point.
     * @return The upcoming route via/significant point, or <code>null</code> if not navigating or
     * the route has no vias.
     * @throws RemoteException there was a failed connection to the provider.
     */
    public abstract RoutePoint getNextVia()
    		throws RemoteException;
    
    /**
     * Sets the environmental zone decision mode.
	 * @param mode The environmental zone set to set.
	 * @throws RemoteException there was a failed connection to the provider.
     */
    public abstract void setEnvironmentalZoneDecisionMode(DecisionMode mode)
    		throws RemoteException;
    
    /**
     * Gets the environmental zone decision mode.
	 * @return The decision mode set.
	 * @throws RemoteException there was a failed connection to the provider.
     */
    public abstract DecisionMode getEnvironmentalZoneDecisionMode()
    		throws RemoteException;
    
    /**
     * Gets the map information for the map packages installed on the system.
	 * @return array that contains the map information for map packages currently installed.
	 * @throws RemoteException there was a failed connection to the provider.
     */
    public abstract List<MapInfo> getInstalledMaps()
    		throws RemoteException;
    
    /**
	 * Get the vehicle mode used by the user-interface to determine routability and avoidances.
	 * 
	 * @return A vehicle mode representing the current configuration.
	 * @throws RemoteException there was a failed connection to the provider.
	 * 
	 * @see NavigationProvider#PROPERTY_FMI_VERSION
	 */
    public abstract VehicleMode getVehicleMode()
    		throws RemoteException;
    
    /**
	 * Sets the vehicle mode without user input and then locks the profile selection. That is, the user will not be able to change the vehicle selection in the user-interface, but can still customize its settings.
	 * 
	 * The given VehicleProfile may be one of the following:
	 * <ul>
	 * <li>A {@link TruckProfile} object containing the N. American or EU truck profile settings for an M-Series based unit.</li> 
	 * <li>A basic {@link VehicleProfile} containing only EU Profile settings.</li>
	 * <li>A {@link BusProfile} object containing EU Bus Profile settings.</li>
	 * </ul>
	 * 
	 * @param vehicleProfile The vehicle profile containing the settings to apply and lock.
	 * @throws UnsupportedOperationException if the profile selection mode is not supported on the unit
	 * @throws InvalidProfileException If the given profile is not supported by the user interface
	 * @throws RemoteException There was a failed connection to the provider.
	 */
    public abstract void setAndLockVehicleMode(VehicleProfile vehicleProfile)
			throws UnsupportedOperationException, InvalidProfileException, RemoteException;
    
    /**
	 * Sets the vehicle mode without user input and then locks the profile selection to a given Weight. That is, the user will not be able to change the vehicle selection in the user-interface, but can still customize its settings.
	 * 
	 * The given VehicleProfile may be one of the following:
	 * <ul>
	 * <li>A {@link TruckProfile} object containing the N. American or EU truck profile settings for an M-Series based unit.</li> 
	 * <li>A basic {@link VehicleProfile} containing only EU Profile settings.</li>
	 * <li>A {@link BusProfile} object containing EU Bus Profile settings.</li>
	 * </ul>
	 * 
	 * @param vehicleProfile The vehicle profile containing the settings to apply and lock.
	 * @param weightKG The weight of the vehicle in Kg.
	 * @throws UnsupportedOperationException if the profile selection mode is not supported on the unit
	 * @throws InvalidProfileException If the given profile is not supported by the user interface
	 * @throws RemoteException There was a failed connection to the provider.
	 */
    public abstract void setAndLockVehicleMode(VehicleProfile vehicleProfile, double weightKG)
			throws UnsupportedOperationException, InvalidProfileException, RemoteException;
	
    /**
	 * Get the active vehicle preference used by the user-interface to determine routability and avoidances.
	 * 
	 * @return The current vehicle configuration.
	 * @throws RemoteException there was a failed connection to the provider.
	 * @throws UnsupportedOperationException if the device does not support vehicle profiles (for example, Asia or South America).
	 * 
	 * @see NavigationProvider#PROPERTY_FMI_VERSION
	 */
	public abstract VehicleProfile getActiveVehicleProfile()
			throws UnsupportedOperationException, RemoteException;
	
	/**
	 * Sets the truck mode without user input AND then locks the profile selection. That is, the user will not be able to change the vehicle selection in the user-interface, but can still customize its settings.
	 * 
	 * @deprecated Use {@link #setAndLockVehicleMode(VehicleProfile)} instead.
	 * @param profile The profile containing the settings to apply and lock.
	 * @throws UnsupportedOperationException if the profile selection mode is not supported on the unit
	 * @throws InvalidProfileException If the given profile is not supported by the user interface
	 * @throws RemoteException There was a failed connection to the provider.
	 */
	@Deprecated
	public abstract void setAndLockTruckMode(TruckProfile profile)
			throws UnsupportedOperationException, InvalidProfileException, RemoteException;
	
	/**
	 * Sets the truck mode without user input AND then locks the profile selection. That is, the user will not be able to change the vehicle selection in the user-interface, but can still customize its settings.
	 * 
	 * @deprecated Use {@link #setAndLockVehicleMode(VehicleProfile, double)} instead.
	 * @param profile The profile containing the settings to apply and lock.
	 * @param weightPounds The weight of the truck in lbs
	 * @throws UnsupportedOperationException if the profile selection mode is not supported on the unit
	 * @throws InvalidProfileException If the given profile is not supported by the user interface
	 * @throws RemoteException There was a failed connection to the provider.
	 */
	@Deprecated
	public abstract void setAndLockTruckMode(TruckProfile profile, double weightPounds)
			throws UnsupportedOperationException, InvalidProfileException, RemoteException;
	
	/**
	 * Get the active truck profile used to determine routability and avoidances.
	 * 
	 * @deprecated Use {@link #getActiveVehicleProfile()} instead.
	 * @return The truck profile containing the current truck settings.
	 * @throws UnsupportedOperationException if the device does not support truck profiles.
	 * @throws RemoteException There was a failed connection to the provider.
	 */
	@Deprecated
	public abstract TruckProfile getActiveTruckProfile()
			throws UnsupportedOperationException, RemoteException;
	
	/**
	 * Unlocks the current vehicle profile, allowing the user to make any modifications.
	 * 
	 * @throws RemoteException There was a failed connection to the provider.
	 */
	public abstract void unlockVehicleMode()
			throws RemoteException;
    
    /**
     * Gets whether the vehicle profile is currently locked
     * @return true if the vehicle profile is locked.
     * @throws RemoteException There was a failed connection to the provider.
     */
    public abstract boolean isVehicleModeLocked()
    		throws RemoteException;
    
    /**
	 * Gets an odometer value in km or miles.
	 * @param odometerType A constant indicating the type of odometer value to get. 
	 * @return The current odometer value.
	 * @throws UnsupportedOperationException when requesting mileage for device that does not support it.
	 * @throws APICallException there was an error with retrieving the odometer.
	 * @throws RemoteException There was a failed connection to the provider.
	 */
    public abstract double getOdometer(OdometerType odometerType)
			throws UnsupportedOperationException, RemoteException, APICallException;
    
    /**
	 * Sets an odometer value in km or miles.
	 * 
	 * Passed units must be equal to either a positive number or zero.
	 * Also, if the user has miles as the unit type in North America (NA), then a negative number will be passed.
	 * Passing either a negative or a non-zero value to the API in EU will yield an APICallException.
	 * 
	 * <p class="note">
	 * Note: <br>
	 * Passing negative values to set an odometer where the type is set to {@link OdometerType#PERSONAL} will 
	 * result in an invalid argument exception being thrown by the <code>FleetNavigationApiEndpoint</code>. If you need to prevent getting any
	 * exceptions from the API, consider calling <code>getOdometer(OdometerType)</code> prior to passing the argument value so
	 * that the same values can be reused to set the odometer if meter value was previously negative.
	 * <br>
	 * <p>
	 * For <code>OdometerType.TRIP</code>
	 * Allowable values are positive numbers or zero.
	 * The trip odometer cannot be negative.
	 * </p> 
	 * <p>
	 * For <code>OdometerType.TOTAL</code>, the allowable value is zero.
	 * The total odometer can only be set to zero and any other values,
	 * whether they are positive or negative, will be rejected by the
	 * <code>FleetProvider.System.ODOMETER_TYPE</code>.
     * </p>
     * <p>
	 * For <code>OdometerType.PERSONAL</code>
	 * Allowable values are positive numbers or zero.
	 * The personal odometer can only be set to a negative number in NA
	 * and cannot exceed {@link #ODOMETER_MAX_VALUE}.
	 * </p>
	 * </p>
	 * @param odometerType A constant indicating the type of odometer value to set.
	 * @param meters The unit value to set it to.
	 * @throws UnsupportedOperationException when requesting mileage for device that does not support or negative values on an
	 * NA/EU unit that does not support it.
	 * @throws APICallException there was an error with setting the odometer.
	 * @throws IllegalArgumentException the value exceeds the allowable value.
	 * @throws RemoteException There was a failed connection to the provider.
	 */
	public abstract void setOdometer(OdometerType odometerType, double meters)
			throws UnsupportedOperationException, RemoteException, APICallException, IllegalArgumentException;
	
	/**
     * Represents a single route point.
     */
	public static interface RoutePoint
	{
		/**
		 * Route destination expected time of arrival.
		 * @return Time of destination in milliseconds, relative to UTC.
		 */
		long getETAMillis();
		
		/**
		 * Remaining distance in meters of destination.
		 * @return estimated distance in meters.
		 */
		long getDistanceMeters();
		
		/**
		 * Route destination location.
		 */
		SemicirclePoint getLocation();
	}
}
