// Stand-in for the device, test code only: it plays a class the device supplies by name (see README, stubs/).
package com.garmin.android.fleet.provider;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Size;

import com.garmin.android.fleet.api.APICallException;
import com.garmin.android.fleet.api.Breadcrumb;
import com.garmin.android.fleet.api.BusProfile;
import com.garmin.android.fleet.api.InvalidProfileException;
import com.garmin.android.fleet.api.LocationFixType;
import com.garmin.android.fleet.api.LocationMode;
import com.garmin.android.fleet.api.MapInfo;
import com.garmin.android.fleet.api.MapToolConfig;
import com.garmin.android.fleet.api.MapToolIdentifier;
import com.garmin.android.fleet.api.MapToolOptions;
import com.garmin.android.fleet.api.MapToolSetting;
import com.garmin.android.fleet.api.NavigationIntents;
import com.garmin.android.fleet.api.NavigationProvider;
import com.garmin.android.fleet.api.NoGpsFixException;
import com.garmin.android.fleet.api.OdometerType;
import com.garmin.android.fleet.api.PageIdentifier;
import com.garmin.android.fleet.api.SemicirclePoint;
import com.garmin.android.fleet.api.SystemProperties;
import com.garmin.android.fleet.api.TripFormatException;
import com.garmin.android.fleet.api.TripPoint;
import com.garmin.android.fleet.api.TripPoint.TripPointType;
import com.garmin.android.fleet.api.TruckProfile;
import com.garmin.android.fleet.api.VehicleProfile;
import com.garmin.android.fleet.api.Weight;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the device: the navigation provider that the device supplies by class name. It keeps
 * its state in memory, takes position and time from the GPS fix of the bound context's
 * LocationManager, and has no route engine: distances are straight legs from the fix through the
 * route's points and times use one nominal speed.
 */
public class NavigationProviderImpl extends NavigationProvider {

	/** The action the stand-in's service is bound with. */
	public static final String BIND_ACTION = "com.garmin.android.fleet.provider.NAVIGATION_PROVIDER";

	/** The nominal speed, in meters per second, that trip times and arrival times assume. */
	public static final float NOMINAL_SPEED_MPS = 25.0f;

	/** The largest bitmap, in pixels, a custom button takes. */
	public static final int CUSTOM_BUTTON_BITMAP_SIZE = 64;

	/** The map tool int when no map tool is visible. */
	public static final int MAP_TOOL_NONE = -1;

	private IBinder binder;

	// the last point the map was centred on, or null
	private SemicirclePoint mapCenter;

	// route: vias, then the destination last
	private final List<TripPoint> route = new ArrayList<TripPoint>();
	private final Map<String, List<TripPoint>> savedTrips = new LinkedHashMap<String, List<TripPoint>>();

	private boolean notifySpeedLimitChange = true;
	private boolean showMapWhenMoving = false;
	private boolean gpsSimulator = false;
	private boolean safeMode = true;
	private RouteCalculationMode calculationMode = RouteCalculationMode.CALCULATE_FASTER_TIME;
	private final EnumSet<RouteAvoidance> avoidances = EnumSet.noneOf(RouteAvoidance.class);
	private DecisionMode tollRoadDecision = DecisionMode.DECISION_ALWAYS_ASK;
	private DecisionMode environmentalZoneDecision = DecisionMode.DECISION_ALWAYS_ASK;

	private final EnumMap<CustomButton, Boolean> buttonVisible = new EnumMap<CustomButton, Boolean>(CustomButton.class);

	// dynamic map tools by id: activity name and options
	private final TreeMap<Integer, String> mapTools = new TreeMap<Integer, String>();
	private final Map<Integer, Integer> mapToolOptions = new TreeMap<Integer, Integer>();
	private int visibleMapTool = MAP_TOOL_NONE;

	private VehicleProfile activeProfile;
	private boolean vehicleModeLocked;

	private final EnumMap<OdometerType, Double> odometers = new EnumMap<OdometerType, Double>(OdometerType.class);

	/** Creates the provider; the library loads it by name. */
	public NavigationProviderImpl() {
		super();
		for (OdometerType type : OdometerType.values()) {
			odometers.put(type, 0.0);
		}
	}

	@Override
	protected String getServicePackageName() {
		return PACKAGE_NAVIGATION_APPLICATION;
	}

	@Override
	protected String getBindServiceAction() {
		return BIND_ACTION;
	}

	@Override
	protected void connectServiceInterface(IBinder binder) {
		this.binder = binder;
	}

	@Override
	protected void disconnectServiceInterface() {
		this.binder = null;
	}

	@Override
	protected boolean checkServiceReady() throws RemoteException {
		return binder != null && binder.isBinderAlive();
	}

	/** Starts the navigation application's page activity. */
	private void startNavigationActivity(Intent intent) {
		intent.setPackage(PACKAGE_NAVIGATION_APPLICATION);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContext().startActivity(intent);
	}

	/** The GPS fix of the bound context, or null when there is none. */
	private Location getFix() {
		LocationManager manager = getContext().getSystemService(LocationManager.class);
		return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	}

	/** Straight-line distance in meters between two points. */
	private static float distance(SemicirclePoint from, SemicirclePoint to) {
		float[] results = new float[1];
		Location.distanceBetween(SemicirclePoint.semicirclesToDegrees(from.getLatitude()),
				SemicirclePoint.semicirclesToDegrees(from.getLongitude()),
				SemicirclePoint.semicirclesToDegrees(to.getLatitude()),
				SemicirclePoint.semicirclesToDegrees(to.getLongitude()), results);
		return results[0];
	}

	/** Shows a location on the map. */
	@Override
	public void showLocation(SemicirclePoint location) throws RemoteException, APICallException {
		checkWaitService();
		if (location == null || !location.isValid()) {
			throw new APICallException("invalid location");
		}
		mapCenter = location;
		Intent intent = new Intent(NavigationIntents.ACTION_SHOW_PAGE);
		intent.putExtra(NavigationIntents.EXTRA_LATITUDE, location.getLatitude());
		intent.putExtra(NavigationIntents.EXTRA_LONGITUDE, location.getLongitude());
		startNavigationActivity(intent);
	}

	/** Shows a page of the navigation application. */
	@Override
	public boolean showPage(PageIdentifier page) throws RemoteException, APICallException {
		checkWaitService();
		if (page == null) {
			throw new APICallException("page may not be null");
		}
		Intent intent = new Intent(NavigationIntents.ACTION_SHOW_PAGE);
		intent.putExtra(NavigationIntents.EXTRA_PAGE_ID, page.name());
		startNavigationActivity(intent);
		return true;
	}

	/** Starts a new route to a point. */
	@Override
	public void startNavigation(SemicirclePoint point) throws RemoteException, APICallException {
		// The route is always started from this one point, unlike a device, which routes from its
		// own position.
		startNavigation(point, 0, AddViaType.START_NEW_ROUTE);
	}

	/** Starts a new route to a point. */
	@Override
	public void startNavigation(SemicirclePoint point, boolean routeNow) throws RemoteException, APICallException {
		// routeNow is ignored in this stub and the route always starts at once.
		startNavigation(point, 0, AddViaType.START_NEW_ROUTE);
	}

	/** Starts a route to a point, or adds the point to the route as addType and viaIndex say. */
	@Override
	public void startNavigation(SemicirclePoint point, int viaIndex, AddViaType addType)
			throws RemoteException, APICallException {
		checkWaitService();
		if (point == null || !point.isValid()) {
			throw new APICallException("invalid point");
		}
		TripPoint tripPoint = new TripPoint(point);
		if (route.isEmpty() || addType == AddViaType.START_NEW_ROUTE) {
			route.clear();
			route.add(tripPoint);
		} else if (addType == AddViaType.ADD_AS_NEXT_VIA) {
			// a via stays before the destination
			route.add(Math.max(0, Math.min(viaIndex, route.size() - 1)), tripPoint);
		} else {
			route.add(tripPoint);
		}
		getContext().sendBroadcast(new Intent(ACTION_NAVIGATION_STARTED));
	}

	/** Checks a trip: at least one destination point, and no shaping point at its start. */
	private static void checkTrip(List<TripPoint> points) throws TripFormatException {
		if (points == null || points.isEmpty()) {
			throw new TripFormatException("a trip needs points");
		}
		if (points.get(0).getType() == TripPointType.SHAPING) {
			throw new TripFormatException("a trip may not start with a shaping point");
		}
		for (TripPoint point : points) {
			if (point.getType() == TripPointType.DESTINATION) {
				return;
			}
		}
		throw new TripFormatException("a trip needs a destination point");
	}

	/** Starts a trip through the points. */
	@Override
	public void startTrip(List<TripPoint> points, int startTripFlags) throws RemoteException, APICallException {
		checkWaitService();
		checkTrip(points);
		route.clear();
		route.addAll(points);
		getContext().sendBroadcast(new Intent(ACTION_NAVIGATION_STARTED));
	}

	/** Saves a trip under a name. */
	@Override
	public void saveTrip(List<TripPoint> points, String tripName) throws RemoteException, APICallException {
		checkWaitService();
		if (tripName == null || tripName.isEmpty()) {
			throw new APICallException("a saved trip needs a name");
		}
		checkTrip(points);
		savedTrips.put(tripName, new ArrayList<TripPoint>(points));
		getContext().sendBroadcast(new Intent(ACTION_TRIP_SAVED));
	}

	/** Starts a saved trip. */
	@Override
	public void startSavedTrip(String tripName, int startTripFlags) throws RemoteException, APICallException {
		checkWaitService();
		List<TripPoint> points = savedTrips.get(tripName);
		if (points == null) {
			throw new APICallException("no saved trip named " + tripName);
		}
		startTrip(points, startTripFlags);
	}

	/** Gives the names of the saved trips. */
	@Override
	public List<String> getSavedTripNames() throws RemoteException {
		checkWaitService();
		return new ArrayList<String>(savedTrips.keySet());
	}

	/** Deletes a saved trip. */
	@Override
	public boolean deleteSavedTrip(String name) throws RemoteException {
		checkWaitService();
		return savedTrips.remove(name) != null;
	}

	/** Gives the points of a saved trip; empty for an unknown name. */
	@Override
	public List<TripPoint> getSavedTripLocations(String name) throws RemoteException {
		checkWaitService();
		List<TripPoint> points = savedTrips.get(name);
		return points == null ? new ArrayList<TripPoint>() : new ArrayList<TripPoint>(points);
	}

	/** Gives the time in seconds of a saved trip at the nominal speed. */
	@Override
	public int getSavedTripTotalTime(String name) throws RemoteException {
		return Math.round(getSavedTripTotalDistance(name) / NOMINAL_SPEED_MPS);
	}

	/** Gives the straight-line distance in meters through the points of a saved trip. */
	@Override
	public float getSavedTripTotalDistance(String name) throws RemoteException {
		List<TripPoint> points = getSavedTripLocations(name);
		return points.isEmpty() ? 0 : distanceThrough(points.get(0).getLocation(), points, points.size() - 1);
	}

	/** Straight-line distance in meters from a point through the points up to index last, in order. */
	private static float distanceThrough(SemicirclePoint from, List<TripPoint> points, int last) {
		float total = 0;
		for (int i = 0; i <= last; i++) {
			total += distance(from, points.get(i).getLocation());
			from = points.get(i).getLocation();
		}
		return total;
	}

	/** Tells whether the GPS fix has a speed. */
	@Override
	public boolean isMoving() throws RemoteException {
		checkWaitService();
		Location fix = getFix();
		return fix != null && fix.getSpeed() > 0;
	}

	/** Tells whether there is a route. */
	@Override
	public boolean isNavigating() throws RemoteException {
		checkWaitService();
		return !route.isEmpty();
	}

	/** Cancels the route. */
	@Override
	public void cancelNavigation() throws RemoteException {
		checkWaitService();
		if (!route.isEmpty()) {
			route.clear();
			getContext().sendBroadcast(new Intent(ACTION_NAVIGATION_CANCELED));
		}
	}

	/** Gives the breadcrumb of the GPS fix. */
	@Override
	public Breadcrumb getCurrentBreadcrumb() throws NoGpsFixException, RemoteException {
		return getCurrentBreadcrumb(LocationMode.FALLBACK_ALLOWED_NONE);
	}

	/** Gives the breadcrumb of the GPS fix; without one, the fallback with no fix type, or null. */
	@Override
	public Breadcrumb getCurrentBreadcrumb(LocationMode fallbackType) throws NoGpsFixException, RemoteException {
		checkWaitService();
		Location fix = getFixOrFallback(fallbackType);
		if (fix == null) {
			SemicirclePoint fallback = getFallback(fallbackType);
			return fallback == null ? null : new Breadcrumb(fallback, 0, 0, System.currentTimeMillis());
		}
		LocationFixType fixType = fix.hasAltitude() ? LocationFixType.FIX_3D : LocationFixType.FIX_2D;
		return new Breadcrumb(new SemicirclePoint(fix), fix.getSpeed(), Math.round(fix.getBearing()),
				fix.getTime(), fixType, fix.getAccuracy());
	}

	/** The GPS fix; without one, NoGpsFixException for FALLBACK_ALLOWED_NONE, else null. */
	private Location getFixOrFallback(LocationMode fallbackType) throws NoGpsFixException {
		Location fix = getFix();
		if (fix == null && (fallbackType == null || fallbackType == LocationMode.FALLBACK_ALLOWED_NONE)) {
			throw new NoGpsFixException("no GPS fix");
		}
		return fix;
	}

	/** Gives the point of the GPS fix. */
	@Override
	public SemicirclePoint getCurrentLocation() throws NoGpsFixException, RemoteException {
		return getCurrentLocation(LocationMode.FALLBACK_ALLOWED_NONE);
	}

	/** The map centre for FALLBACK_ALLOWED_MAP_CENTER; null before any, and for the other modes (nothing sets favourites or home). */
	private SemicirclePoint getFallback(LocationMode fallbackType) {
		return fallbackType == LocationMode.FALLBACK_ALLOWED_MAP_CENTER ? mapCenter : null;
	}

	/** Gives the point of the GPS fix; without one, the fallback, or null. */
	@Override
	public SemicirclePoint getCurrentLocation(LocationMode fallbackType) throws NoGpsFixException, RemoteException {
		checkWaitService();
		Location fix = getFixOrFallback(fallbackType);
		return fix == null ? getFallback(fallbackType) : new SemicirclePoint(fix);
	}

	/** Gives the arrival time at the destination, or -1 when not navigating. */
	@Override
	public long getArrivalTimeMillis() throws RemoteException {
		RoutePoint destination = getDestination();
		return destination == null ? -1 : destination.getETAMillis();
	}

	/** Gives the arrival time at the next via, or -1 when not navigating or without a via. */
	@Override
	public long getViaTimeMillis() throws RemoteException {
		RoutePoint via = getNextVia();
		return via == null ? -1 : via.getETAMillis();
	}

	/** Gives the time of the GPS fix. */
	@Override
	public long getGPSTimeMillis() throws NoGpsFixException, RemoteException {
		checkWaitService();
		return getFixOrFallback(LocationMode.FALLBACK_ALLOWED_NONE).getTime();
	}

	/** Gives -1: the speed limit is unknown, as there is no map data here. */
	@Override
	public float getSpeedLimit() throws RemoteException, APICallException {
		checkWaitService();
		return -1;
	}

	/** Clears the user data the provider keeps: the saved trips. */
	@Override
	public void clearData(int categories) throws UnsupportedOperationException, RemoteException {
		checkWaitService();
		// Any non-zero set of category bits clears the saved trips, whichever bits are set; a
		// device clears only the categories that are named.
		if (categories != 0) {
			savedTrips.clear();
		}
	}

	/** Asks the navigation application to clear its recent destinations. */
	@Override
	public void clearRecentDestinations() throws RemoteException {
		checkWaitService();
		// Only the activity is started in this stub; nothing here keeps recent destinations to
		// clear.
		startNavigationActivity(new Intent(NavigationIntents.ACTION_CLEAR_RECENT_DESTINATIONS));
	}

	/** Sets the speed-limit notifications. */
	@Override
	public void setNotifySpeedLimitChangeEnabled(boolean enabled) throws RemoteException {
		checkWaitService();
		notifySpeedLimitChange = enabled;
	}

	/** Tells whether speed-limit notifications are on. */
	@Override
	public boolean isNotifySpeedLimitChangeEnabled() throws RemoteException {
		checkWaitService();
		return notifySpeedLimitChange;
	}

	/** Sets whether the map shows while moving. */
	@Override
	public void setShowMapWhenMovingEnabled(boolean visible) throws RemoteException {
		checkWaitService();
		showMapWhenMoving = visible;
	}

	/** Tells whether the map shows while moving. */
	@Override
	public boolean isShowMapWhenMovingEnabled() throws RemoteException {
		checkWaitService();
		return showMapWhenMoving;
	}

	/** Sets the GPS simulator. */
	@Override
	public void setGpsSimulatorEnabled(boolean enabled) throws UnsupportedOperationException, RemoteException {
		checkWaitService();
		gpsSimulator = enabled;
	}

	/** Tells whether the GPS simulator is on. */
	@Override
	public boolean isGpsSimulatorEnabled() throws RemoteException {
		checkWaitService();
		return gpsSimulator;
	}

	/** Sets safe mode. */
	@Override
	public void setSafeModeEnabled(boolean enabled) throws UnsupportedOperationException, RemoteException {
		checkWaitService();
		safeMode = enabled;
	}

	/** Tells whether safe mode is on. */
	@Override
	public boolean isSafeModeEnabled() throws RemoteException {
		checkWaitService();
		return safeMode;
	}

	/** Sets the route calculation mode. */
	@Override
	public void setRouteCalculationMode(RouteCalculationMode mode) throws UnsupportedOperationException, RemoteException {
		checkWaitService();
		calculationMode = mode;
	}

	/** Gives the route calculation mode. */
	@Override
	public RouteCalculationMode getRouteCalculationMode() throws RemoteException {
		checkWaitService();
		return calculationMode;
	}

	/** Sets whether a road type is avoided. */
	@Override
	public void setRouteAvoidanceEnabled(RouteAvoidance preference, boolean enabled)
			throws UnsupportedOperationException, RemoteException {
		checkWaitService();
		if (enabled) {
			avoidances.add(preference);
		} else {
			avoidances.remove(preference);
		}
	}

	/** Tells whether a road type is avoided. */
	@Override
	public boolean isRouteAvoidanceEnabled(RouteAvoidance preference) throws RemoteException {
		checkWaitService();
		return avoidances.contains(preference);
	}

	/** Sets the toll road decision. */
	@Override
	public void setTollRoadDecisionMode(DecisionMode value) throws RemoteException {
		checkWaitService();
		tollRoadDecision = value;
	}

	/** Gives the toll road decision. */
	@Override
	public DecisionMode getTollRoadDecisionMode() throws RemoteException {
		checkWaitService();
		return tollRoadDecision;
	}

	/** Sets a custom button with a predefined icon; the button becomes visible. */
	@Override
	public void setCustomButton(CustomButton button, PredefinedIcon icon, ButtonSeverity severity, ComponentName activity)
			throws UnsupportedOperationException, RemoteException {
		// Icon, severity and activity are ignored in this stub, and only the visibility changes; a
		// device draws the button and opens the activity when it is pressed.
		setCustomButtonVisible(button, true);
	}

	/** Sets a custom button with a predefined icon; the button becomes visible. */
	@Override
	public void setCustomButton(CustomButton button, PredefinedIcon icon, ButtonSeverity severity, String activity)
			throws UnsupportedOperationException, RemoteException {
		setCustomButtonVisible(button, true);
	}

	/** Sets a custom button with bitmaps no larger than the button size; the button becomes visible. */
	@Override
	public void setCustomButton(CustomButton button, Bitmap activeBitmap, Bitmap pressedBitmap, Bitmap disabledBitmap,
			ComponentName activity) throws UnsupportedOperationException, IllegalArgumentException, RemoteException {
		// Only the sizes of the bitmaps are checked in this stub; the images are never drawn.
		setCustomButton(button, activeBitmap, pressedBitmap, disabledBitmap, activity == null ? null : activity.flattenToString());
	}

	/** Sets a custom button with bitmaps no larger than the button size; the button becomes visible. */
	@Override
	public void setCustomButton(CustomButton button, Bitmap activeBitmap, Bitmap pressedBitmap, Bitmap disabledBitmap,
			String activity) throws UnsupportedOperationException, IllegalArgumentException, RemoteException {
		Size size = getCustomButtonBitmapSize(button);
		for (Bitmap bitmap : new Bitmap[] {activeBitmap, pressedBitmap, disabledBitmap}) {
			if (bitmap == null || bitmap.getWidth() > size.getWidth() || bitmap.getHeight() > size.getHeight()) {
				throw new IllegalArgumentException("a button bitmap is missing or larger than " + size);
			}
		}
		setCustomButtonVisible(button, true);
	}

	/** Sets a custom button's visibility. */
	@Override
	public void setCustomButtonVisible(CustomButton button, boolean isVisible) throws UnsupportedOperationException, RemoteException {
		checkWaitService();
		buttonVisible.put(button, isVisible);
	}

	/** Tells whether a custom button is visible. */
	@Override
	public boolean isCustomButtonVisible(CustomButton button) throws RemoteException {
		checkWaitService();
		return Boolean.TRUE.equals(buttonVisible.get(button));
	}

	/** Gives the largest bitmap a custom button takes. */
	@Override
	public Size getCustomButtonBitmapSize(CustomButton button) throws UnsupportedOperationException, RemoteException {
		checkWaitService();
		return new Size(CUSTOM_BUTTON_BITMAP_SIZE, CUSTOM_BUTTON_BITMAP_SIZE);
	}

	/** Sets a map tool widget without settings; another visible map tool is hidden. */
	@Override
	public void setMapToolWidget(String activityName, int imageId)
			throws UnsupportedOperationException, IllegalArgumentException, RemoteException {
		try {
			// imageId is ignored in this stub, and no image is kept for the map tool.
			if (addMapTool(activityName) != visibleMapTool) {
				setVisibleMapTool(MAP_TOOL_NONE);
			}
		} catch (APICallException e) {
			throw new UnsupportedOperationException(e.getMessage());
		}
	}

	/** Sets a map tool widget and gives its id. */
	@Override
	public int setMapToolWidget(String activityName, int imageId, MapToolSetting setting)
			throws UnsupportedOperationException, IllegalArgumentException, RemoteException, APICallException {
		checkWaitService();
		if (setting == null || !setting.isValid()) {
			throw new IllegalArgumentException("invalid map tool setting");
		}
		return addMapTool(activityName);
	}

	/** Keeps a map tool under its activity's id, or the first free dynamic id. */
	private int addMapTool(String activityName) throws RemoteException, APICallException {
		checkWaitService();
		if (activityName == null || activityName.isEmpty()) {
			throw new IllegalArgumentException("a map tool needs an activity name");
		}
		int id = getMapToolId(activityName);
		if (id == MAP_TOOL_NONE) {
			for (int candidate = MapToolConfig.DYNAMIC_MAP_TOOL_ID_BASE; MapToolConfig.isDynamicMapToolId(candidate); candidate++) {
				if (!mapTools.containsKey(candidate)) {
					id = candidate;
					break;
				}
			}
		}
		if (id == MAP_TOOL_NONE) {
			throw new APICallException("no map tool id left");
		}
		mapTools.put(id, activityName);
		mapToolOptions.put(id, MapToolOptions.MAP_TOOL_DEFAULT);
		return id;
	}

	/** Makes a map tool the visible one and broadcasts it: shown or hidden, and the stack in or out of view. */
	private void setVisibleMapTool(int mapToolInt) {
		int previous = visibleMapTool;
		if (previous == mapToolInt) {
			return;
		}
		visibleMapTool = mapToolInt;
		if (previous != MAP_TOOL_NONE) {
			sendMapToolBroadcast(ACTION_MAP_TOOL_HIDDEN, previous);
			if (mapToolInt == MAP_TOOL_NONE) {
				sendMapToolBroadcast(ACTION_MAP_TOOL_STACK_BACKGROUND, previous);
			}
		}
		if (mapToolInt != MAP_TOOL_NONE) {
			if (previous == MAP_TOOL_NONE) {
				sendMapToolBroadcast(ACTION_MAP_TOOL_STACK_FOREGROUND, mapToolInt);
			}
			sendMapToolBroadcast(ACTION_MAP_TOOL_SHOWN, mapToolInt);
		}
	}

	/** Broadcasts a map tool change with the map tool's name; the stack's with its int and as the top map tool too. */
	private void sendMapToolBroadcast(String action, int mapToolInt) {
		String name = mapTools.containsKey(mapToolInt) ? mapTools.get(mapToolInt) : MapToolIdentifier.values()[mapToolInt].name();
		Intent intent = new Intent(action);
		intent.putExtra(EXTRA_MAP_TOOL_ID, name);
		if (action.equals(ACTION_MAP_TOOL_STACK_FOREGROUND) || action.equals(ACTION_MAP_TOOL_STACK_BACKGROUND)) {
			intent.putExtra(EXTRA_MAP_TOOL_ID_INT, mapToolInt);
			intent.putExtra(EXTRA_TOP_MAP_TOOL_ID, name);
			intent.putExtra(EXTRA_TOP_MAP_TOOL_ID_INT, mapToolInt);
		}
		getContext().sendBroadcast(intent);
	}

	/** Gives a map tool's options. */
	@Override
	public int getMapToolWidgetOptions(int mapToolId) throws RemoteException {
		checkWaitService();
		Integer options = mapToolOptions.get(mapToolId);
		return options == null ? MapToolOptions.MAP_TOOL_DEFAULT : options;
	}

	/** Shows a dynamic map tool. */
	@Override
	public boolean showMapTool(int mapToolId) throws RemoteException, UnsupportedOperationException, APICallException {
		checkWaitService();
		if (!mapTools.containsKey(mapToolId)) {
			return false;
		}
		setVisibleMapTool(mapToolId);
		return true;
	}

	/** Hides a map tool if it is the visible one. */
	@Override
	public void hideMapTool(int mapToolId) throws RemoteException, UnsupportedOperationException, APICallException {
		checkWaitService();
		if (visibleMapTool == mapToolId) {
			setVisibleMapTool(MAP_TOOL_NONE);
		}
	}

	/** Clears a map tool. */
	@Override
	public boolean clearMapToolWidget(int mapToolId) throws RemoteException, UnsupportedOperationException, APICallException {
		checkWaitService();
		return removeMapTool(mapToolId);
	}

	/** Clears the visible map tool. */
	@Override
	public void clearMapToolWidget() throws RemoteException {
		checkWaitService();
		removeMapTool(visibleMapTool);
	}

	/** Hides and drops a map tool; tells whether there was one. */
	private boolean removeMapTool(int mapToolId) {
		if (visibleMapTool == mapToolId) {
			setVisibleMapTool(MAP_TOOL_NONE);
		}
		mapToolOptions.remove(mapToolId);
		return mapTools.remove(mapToolId) != null;
	}

	/** Clears every map tool. */
	@Override
	public void clearAllMapToolWidgets() throws RemoteException {
		checkWaitService();
		setVisibleMapTool(MAP_TOOL_NONE);
		mapTools.clear();
		mapToolOptions.clear();
	}

	/** Gives a map tool's activity name, or null. */
	@Override
	public String getMapToolWidget(int mapToolId) throws RemoteException {
		checkWaitService();
		return mapTools.get(mapToolId);
	}

	/** Gives the visible map tool's options. */
	@Override
	public int getMapToolWidgetOptions() throws RemoteException {
		return getMapToolWidgetOptions(visibleMapTool);
	}

	/** Gives the visible map tool's activity name, or null. */
	@Override
	public String getMapToolWidget() throws RemoteException {
		return getMapToolWidget(visibleMapTool);
	}

	/** Gives the visible map tool's int: a dynamic id, a built-in tool's ordinal, or MAP_TOOL_NONE. */
	@Override
	public int getVisibleMapToolInt() throws RemoteException {
		checkWaitService();
		return visibleMapTool;
	}

	/** Gives the id of an activity's map tool, or MAP_TOOL_NONE. */
	@Override
	public int getMapToolId(String activityName) throws RemoteException {
		checkWaitService();
		for (Map.Entry<Integer, String> entry : mapTools.entrySet()) {
			if (entry.getValue().equals(activityName)) {
				return entry.getKey();
			}
		}
		return MAP_TOOL_NONE;
	}

	/** Gives the map tools' ids and activity names. */
	@Override
	public List<MapToolConfig> getMapToolConfigurations() throws RemoteException {
		checkWaitService();
		List<MapToolConfig> configurations = new ArrayList<MapToolConfig>();
		for (Map.Entry<Integer, String> entry : mapTools.entrySet()) {
			configurations.add(new MapToolConfig(entry.getKey(), entry.getValue()));
		}
		return configurations;
	}

	/** Shows a built-in map tool: only while navigating with no map tool in view. */
	@Override
	public boolean showMapTool(MapToolIdentifier mapToolIdentifier)
			throws RemoteException, UnsupportedOperationException, APICallException {
		checkWaitService();
		if (mapToolIdentifier == null || route.isEmpty() || visibleMapTool != MAP_TOOL_NONE) {
			return false;
		}
		setVisibleMapTool(mapToolIdentifier.ordinal());
		return true;
	}

	/** Hides a built-in map tool if it is the visible one. */
	@Override
	public void hideMapTool(MapToolIdentifier mapToolIdentifier) throws RemoteException, UnsupportedOperationException {
		checkWaitService();
		if (mapToolIdentifier != null && visibleMapTool == mapToolIdentifier.ordinal()) {
			setVisibleMapTool(MAP_TOOL_NONE);
		}
	}

	/** Gives the visible built-in map tool, or null. */
	@Override
	public MapToolIdentifier getVisibleMapTool() throws RemoteException {
		checkWaitService();
		if (visibleMapTool >= 0 && visibleMapTool < MapToolIdentifier.values().length) {
			return MapToolIdentifier.values()[visibleMapTool];
		}
		return null;
	}

	/** Tells whether a map tool is in view. */
	@Override
	public boolean isMapToolStackVisible() throws RemoteException {
		checkWaitService();
		return visibleMapTool != MAP_TOOL_NONE;
	}

	/** Enables or disables a map tool's menu: its options gain or lose FLAG_DISABLE_MENU. */
	@Override
	public void setMapToolMenuItemEnabled(int id, boolean enabled)
			throws RemoteException, UnsupportedOperationException, APICallException {
		checkWaitService();
		Integer options = mapToolOptions.get(id);
		if (options == null) {
			throw new APICallException("no map tool " + id);
		}
		mapToolOptions.put(id, enabled ? options & ~MapToolOptions.FLAG_DISABLE_MENU : options | MapToolOptions.FLAG_DISABLE_MENU);
	}

	/** Gives the device's properties. */
	@Override
	public SystemProperties getSystemProperties() throws RemoteException {
		checkWaitService();
		Bundle properties = new Bundle();
		// These values are fixed in this stub; a device reports its own unit ID and feature
		// support.
		properties.putString(PROPERTY_UNIT_ID, "010-00000-00");
		properties.putString(PROPERTY_VIDEOIN_SUPPORT, "0");
		properties.putString(PROPERTY_TRUCK_SUPPORT, "1");
		properties.putString(PROPERTY_TRUCK_HAZMAT_MULTIPLE, "1");
		properties.putString(PROPERTY_TRUCK_TRAILERS_B_DOUBLE, "1");
		properties.putString(PROPERTY_TRUCK_NA_ATTRIBUTES, "1");
		properties.putString(PROPERTY_TRUCK_EU_ATTRIBUTES, "1");
		properties.putString(PROPERTY_TRUCK_TYPE, "0");
		properties.putString(PROPERTY_FMI_VERSION, "1");
		return new SystemProperties(properties);
	}

	/** Gives one of the device's properties, or null. */
	@Override
	public String getSystemProperty(String property) throws RemoteException {
		return getSystemProperties().getProperty(property);
	}

	/** Gives the distance to the destination, or -1 when not navigating. */
	@Override
	public long getArrivalDistanceMeters() throws RemoteException {
		RoutePoint destination = getDestination();
		return destination == null ? -1 : destination.getDistanceMeters();
	}

	/** Gives the distance to the next via, or -1 when not navigating or without a via. */
	@Override
	public long getViaDistanceMeters() throws RemoteException {
		RoutePoint via = getNextVia();
		return via == null ? -1 : via.getDistanceMeters();
	}

	/** Gives the destination, or null when not navigating. */
	@Override
	public SemicirclePoint getArrivalLocation() throws RemoteException {
		RoutePoint destination = getDestination();
		return destination == null ? null : destination.getLocation();
	}

	/** Gives the next via, or null when not navigating or without a via. */
	@Override
	public SemicirclePoint getViaLocation() throws RemoteException {
		RoutePoint via = getNextVia();
		return via == null ? null : via.getLocation();
	}

	/** Gives the destination, or null when not navigating. */
	@Override
	public RoutePoint getDestination() throws RemoteException {
		checkWaitService();
		return route.isEmpty() ? null : toRoutePoint(route.size() - 1);
	}

	/** Gives the first destination point before the last, or null when there is none. */
	@Override
	public RoutePoint getNextVia() throws RemoteException {
		checkWaitService();
		for (int i = 0; i < route.size() - 1; i++) {
			if (route.get(i).getType() == TripPointType.DESTINATION) {
				return toRoutePoint(i);
			}
		}
		return null;
	}

	/**
	 * The route point at an index: distance along straight legs from the GPS fix through the route's
	 * points up to it, arrival at the nominal speed; -1 for both without a fix.
	 */
	private RoutePoint toRoutePoint(int index) {
		Location fix = getFix();
		final SemicirclePoint location = route.get(index).getLocation();
		final long distance = fix == null ? -1 : Math.round(distanceThrough(new SemicirclePoint(fix), route, index));
		// The arrival time comes from the time of the fix plus the distance at NOMINAL_SPEED_MPS,
		// with no traffic or road speeds. For example, 25000 m gives 1000000 ms, so arrival is
		// 1000 s after the fix.
		final long eta = fix == null ? -1 : fix.getTime() + Math.round(distance * 1000 / NOMINAL_SPEED_MPS);
		return new RoutePoint() {
			@Override
			public long getETAMillis() {
				return eta;
			}

			@Override
			public long getDistanceMeters() {
				return distance;
			}

			@Override
			public SemicirclePoint getLocation() {
				return location;
			}
		};
	}

	/** Sets the environmental zone decision. */
	@Override
	public void setEnvironmentalZoneDecisionMode(DecisionMode mode) throws RemoteException {
		checkWaitService();
		environmentalZoneDecision = mode;
	}

	/** Gives the environmental zone decision. */
	@Override
	public DecisionMode getEnvironmentalZoneDecisionMode() throws RemoteException {
		checkWaitService();
		return environmentalZoneDecision;
	}

	/** Gives the installed maps: the files in the folder maps under the files directory, by name, each enabled. */
	@Override
	public List<MapInfo> getInstalledMaps() throws RemoteException {
		checkWaitService();
		List<MapInfo> maps = new ArrayList<MapInfo>();
		String[] names = new File(getContext().getFilesDir(), "maps").list();
		if (names != null) {
			Arrays.sort(names);
			for (String name : names) {
				maps.add(new MapInfo(name, true));
			}
		}
		return maps;
	}

	/** Gives the vehicle mode of the active profile. */
	@Override
	public VehicleMode getVehicleMode() throws RemoteException {
		checkWaitService();
		if (activeProfile == null) {
			return VehicleMode.AUTOMOBILE;
		} else if (activeProfile instanceof TruckProfile) {
			return VehicleMode.TRUCK;
		} else if (activeProfile instanceof BusProfile) {
			return VehicleMode.BUS;
		}
		return VehicleMode.UNDEFINED;
	}

	/** Validates a profile, makes it active and locks it. */
	@Override
	public void setAndLockVehicleMode(VehicleProfile vehicleProfile)
			throws UnsupportedOperationException, InvalidProfileException, RemoteException {
		checkWaitService();
		if (vehicleProfile == null) {
			throw new InvalidProfileException("profile may not be null");
		}
		vehicleProfile.validate();
		activeProfile = vehicleProfile;
		vehicleModeLocked = true;
	}

	/** Sets a profile's gross weight in kilograms, then makes it active and locks it. */
	@Override
	public void setAndLockVehicleMode(VehicleProfile vehicleProfile, double weightKG)
			throws UnsupportedOperationException, InvalidProfileException, RemoteException {
		checkWaitService();
		if (vehicleProfile == null) {
			throw new InvalidProfileException("profile may not be null");
		}
		vehicleProfile.setGrossWeight(new Weight.Kilograms((int) Math.round(weightKG)));
		setAndLockVehicleMode(vehicleProfile);
	}

	/** Gives the active profile, or null. */
	@Override
	public VehicleProfile getActiveVehicleProfile() throws UnsupportedOperationException, RemoteException {
		checkWaitService();
		return activeProfile;
	}

	/** Makes a truck profile active and locks it. */
	@Override
	public void setAndLockTruckMode(TruckProfile profile)
			throws UnsupportedOperationException, InvalidProfileException, RemoteException {
		setAndLockVehicleMode(profile);
	}

	/** Sets a truck profile's gross weight in pounds, then makes it active and locks it. */
	@Override
	public void setAndLockTruckMode(TruckProfile profile, double weightPounds)
			throws UnsupportedOperationException, InvalidProfileException, RemoteException {
		checkWaitService();
		if (profile == null) {
			throw new InvalidProfileException("profile may not be null");
		}
		profile.setGrossWeight(new Weight.Pounds((int) Math.round(weightPounds)));
		setAndLockVehicleMode(profile);
	}

	/** Gives the active profile when it is a truck profile, or null. */
	@Override
	public TruckProfile getActiveTruckProfile() throws UnsupportedOperationException, RemoteException {
		VehicleProfile profile = getActiveVehicleProfile();
		return profile instanceof TruckProfile ? (TruckProfile) profile : null;
	}

	/** Unlocks the vehicle profile. */
	@Override
	public void unlockVehicleMode() throws RemoteException {
		checkWaitService();
		vehicleModeLocked = false;
	}

	/** Tells whether the vehicle profile is locked. */
	@Override
	public boolean isVehicleModeLocked() throws RemoteException {
		checkWaitService();
		return vehicleModeLocked;
	}

	/** Gives an odometer. */
	@Override
	public double getOdometer(OdometerType odometerType) throws UnsupportedOperationException, RemoteException, APICallException {
		checkWaitService();
		// The odometers change only through setOdometer in this stub; a device adds the distance
		// it drives.
		return odometers.get(odometerType);
	}

	/**
	 * Sets an odometer: no value above ODOMETER_MAX_VALUE, no negative trip or personal value,
	 * and the total only to zero.
	 */
	@Override
	public void setOdometer(OdometerType odometerType, double meters)
			throws UnsupportedOperationException, RemoteException, APICallException, IllegalArgumentException {
		checkWaitService();
		if (meters > ODOMETER_MAX_VALUE) {
			throw new IllegalArgumentException("odometer above " + ODOMETER_MAX_VALUE);
		}
		if (odometerType == OdometerType.TOTAL && meters != 0) {
			throw new APICallException("the total odometer can only be set to zero");
		}
		if (meters < ODOMETER_MIN_VALUE) {
			throw new IllegalArgumentException("odometer may not be negative");
		}
		odometers.put(odometerType, meters);
	}
}
