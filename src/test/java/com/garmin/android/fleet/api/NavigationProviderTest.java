/*
 * Tests NavigationProvider on the Robolectric device: pages and shown locations, routes and saved
 * trips, position and route progress from the GPS fix, preferences and settings, custom buttons,
 * map tools, vehicle profiles, odometers and device facts. Each test binds through DeviceHost, and
 * the @After hook cancels navigation and clears map tool widgets before unbinding, so routes and
 * widgets do not carry over. setFix places a location on the shadow LocationManager, from which
 * the provider reads position, speed, bearing, accuracy and time; broadcastActions and
 * lastMapToolBroadcast read the shadow application's broadcasts in sending order.
 */
package com.garmin.android.fleet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;

import com.garmin.android.fleet.api.NavigationProvider.AddViaType;
import com.garmin.android.fleet.api.NavigationProvider.ButtonSeverity;
import com.garmin.android.fleet.api.NavigationProvider.CustomButton;
import com.garmin.android.fleet.api.NavigationProvider.DecisionMode;
import com.garmin.android.fleet.api.NavigationProvider.PredefinedIcon;
import com.garmin.android.fleet.api.NavigationProvider.RouteAvoidance;
import com.garmin.android.fleet.api.NavigationProvider.RouteCalculationMode;
import com.garmin.android.fleet.api.NavigationProvider.RoutePoint;
import com.garmin.android.fleet.api.NavigationProvider.VehicleMode;
import com.garmin.android.fleet.api.TripPoint.TripPointType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The navigation provider on the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NavigationProviderTest {

    /** One degree of longitude on the equator, in meters. */
    private static final double DEGREE_AT_EQUATOR = 111319.49;

    private final Application app = RuntimeEnvironment.getApplication();
    private final NavigationProvider provider = NavigationProvider.getInstance();

    @Before
    public void bind() throws Exception {
        DeviceHost.bind(provider);
    }

    @After
    public void unbind() throws Exception {
        // Dynamic map tool ids count up from DYNAMIC_MAP_TOOL_ID_BASE, so widgets left from an
        // earlier test would shift the first id the map tool test expects.
        provider.cancelNavigation();
        provider.clearAllMapToolWidgets();
        provider.unbindService(app);
    }

    /**
     * Points built here are compared by value in the assertions, e.g. point(1, 1) against
     * getArrivalLocation.
     */
    private static SemicirclePoint point(double latitude, double longitude) {
        return SemicirclePoint.fromDegrees(latitude, longitude);
    }

    /**
     * Bearing is fixed at 90 and accuracy at 5, and no altitude is set; the position test expects
     * FIX_2D from such a fix.
     */
    private void setFix(double latitude, double longitude, float speed, long time) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setSpeed(speed);
        fix.setBearing(90);
        fix.setAccuracy(5);
        fix.setTime(time);
        // Replaces the last known GPS location, so a later call overrides an earlier fix.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private List<String> broadcastActions() {
        // Every broadcast action in sending order, so an index counts the broadcasts sent since
        // the test began.
        return shadowOf(app).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
    }

    /** The map tool name in the last broadcast with that action. */
    private String lastMapToolBroadcast(String action) {
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // Walks backwards so the newest matching broadcast wins; returns null when no broadcast
        // has that action.
        for (int i = broadcasts.size() - 1; i >= 0; i--) {
            if (action.equals(broadcasts.get(i).getAction())) {
                return broadcasts.get(i).getStringExtra(NavigationProvider.EXTRA_MAP_TOOL_ID);
            }
        }
        return null;
    }

    @Test
    public void showsLocationsAndPages() throws Exception {
        // showLocation starts an activity instead of broadcasting: the intent targets the
        // navigation package and carries the latitude as the point's int semicircle value.
        provider.showLocation(point(47.6, -122.3));
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(NavigationIntents.ACTION_SHOW_PAGE, shown.getAction());
        assertEquals(NavigationProvider.PACKAGE_NAVIGATION_APPLICATION, shown.getPackage());
        assertEquals(point(47.6, -122.3).getLatitude(), shown.getIntExtra(NavigationIntents.EXTRA_LATITUDE, 0));

        // The page id travels as the enum constant's name.
        assertTrue(provider.showPage(PageIdentifier.WHERE_TO));
        assertEquals("WHERE_TO", shadowOf(app).getNextStartedActivity().getStringExtra(NavigationIntents.EXTRA_PAGE_ID));

        // The INVALID point is refused with APICallException.
        assertThrows(APICallException.class, () -> provider.showLocation(SemicirclePoint.INVALID));
    }

    @Test
    public void navigatesEditsAndCancelsARoute() throws Exception {
        assertFalse(provider.isNavigating());
        // The first call sets the destination; the second, at index 0 with ADD_AS_NEXT_VIA, puts a
        // via ahead of it without replacing it.
        provider.startNavigation(point(1, 1));
        provider.startNavigation(point(2, 2), 0, AddViaType.ADD_AS_NEXT_VIA);
        assertTrue(provider.isNavigating());
        assertEquals(point(1, 1), provider.getArrivalLocation());
        assertEquals(point(2, 2), provider.getViaLocation());

        // With ADD_AS_FINAL_DESTINATION and an index of Integer.MAX_VALUE, the new point becomes
        // the destination.
        provider.startNavigation(point(3, 3), Integer.MAX_VALUE, AddViaType.ADD_AS_FINAL_DESTINATION);
        assertEquals(point(3, 3), provider.getArrivalLocation());
        // The boolean form replaces the route, so the earlier via is gone.
        provider.startNavigation(point(4, 4), true);
        assertEquals(point(4, 4), provider.getArrivalLocation());
        assertNull(provider.getViaLocation());

        provider.cancelNavigation();
        assertFalse(provider.isNavigating());
        // Each of the four start calls sends one broadcast, at indices 0 to 3, so the cancel
        // broadcast is at index 4.
        assertEquals(NavigationProvider.ACTION_NAVIGATION_STARTED, broadcastActions().get(0));
        assertEquals(NavigationProvider.ACTION_NAVIGATION_CANCELED, broadcastActions().get(4));
        assertThrows(APICallException.class, () -> provider.startNavigation(SemicirclePoint.INVALID));
    }

    @Test
    public void savesStartsAndDeletesTrips() throws Exception {
        // Two points on the equator one degree of longitude apart, the last one a named
        // DESTINATION.
        List<TripPoint> trip = Arrays.asList(new TripPoint(point(0, 0)), new TripPoint(point(0, 1), TripPointType.DESTINATION, "End"));
        // A trip that begins with a SHAPING point is rejected, and so is an empty trip.
        assertThrows(TripFormatException.class, () -> provider.startTrip(
                Arrays.asList(new TripPoint(point(0, 0), TripPointType.SHAPING), new TripPoint(point(0, 1))), 0));
        assertThrows(TripFormatException.class, () -> provider.saveTrip(Arrays.<TripPoint>asList(), "Empty"));

        provider.saveTrip(trip, "Run");
        assertTrue(broadcastActions().contains(NavigationProvider.ACTION_TRIP_SAVED));
        assertEquals(Arrays.asList("Run"), provider.getSavedTripNames());
        assertEquals("End", provider.getSavedTripLocations("Run").get(1).getName());
        // The total distance is one degree at the equator, 111319.49 m within 1 m; the total time
        // is that distance at 25 m/s, 111319.49 / 25 = 4452.8, rounded to 4453.
        assertEquals(DEGREE_AT_EQUATOR, provider.getSavedTripTotalDistance("Run"), 1);
        assertEquals(Math.round(DEGREE_AT_EQUATOR / 25), provider.getSavedTripTotalTime("Run"));

        // Starting the saved trip makes its last point the arrival location.
        provider.startSavedTrip("Run", 0);
        assertEquals(point(0, 1), provider.getArrivalLocation());
        assertThrows(APICallException.class, () -> provider.startSavedTrip("Missing", 0));
        // Deleting a name that is already gone returns false.
        assertTrue(provider.deleteSavedTrip("Run"));
        assertFalse(provider.deleteSavedTrip("Run"));
    }

    @Test
    public void readsThePositionFromTheGpsFix() throws Exception {
        // With no fix and no fallback the position calls throw, and the provider does not report
        // moving.
        assertThrows(NoGpsFixException.class, provider::getCurrentBreadcrumb);
        assertThrows(NoGpsFixException.class, () -> provider.getCurrentLocation(LocationMode.FALLBACK_ALLOWED_NONE));
        assertFalse(provider.isMoving());
        // With the MAP_CENTER fallback, the location shown last becomes the current location with
        // fix type NONE, while the HOME fallback returns null here.
        provider.showLocation(point(45, -120));
        assertEquals(point(45, -120), provider.getCurrentLocation(LocationMode.FALLBACK_ALLOWED_MAP_CENTER));
        assertEquals(LocationFixType.NONE, provider.getCurrentBreadcrumb(LocationMode.FALLBACK_ALLOWED_MAP_CENTER).getFixType());
        assertNull(provider.getCurrentLocation(LocationMode.FALLBACK_ALLOWED_HOME));

        // A speed of 12 makes isMoving true; heading and position error come from the fix's
        // bearing and accuracy, and the GPS time is the fix time.
        setFix(47.6, -122.3, 12, 1_000_000L);
        Breadcrumb crumb = provider.getCurrentBreadcrumb(LocationMode.FALLBACK_ALLOWED_HOME);
        assertEquals(point(47.6, -122.3), crumb.getLocation());
        assertEquals(12, crumb.getSpeed(), 0);
        assertEquals(90, crumb.getHeading());
        assertEquals(LocationFixType.FIX_2D, crumb.getFixType());
        assertEquals(5, crumb.getPositionError(), 0);
        assertEquals(point(47.6, -122.3), provider.getCurrentLocation());
        assertEquals(1_000_000L, provider.getGPSTimeMillis());
        assertTrue(provider.isMoving());
        // No speed limit is available here, which reads as -1.
        assertEquals(-1, provider.getSpeedLimit(), 0);
    }

    @Test
    public void reportsRouteProgressFromTheFix() throws Exception {
        // Without a route the destination is null and the arrival time and via distance are -1.
        assertNull(provider.getDestination());
        assertEquals(-1, provider.getArrivalTimeMillis());
        assertEquals(-1, provider.getViaDistanceMeters());

        // Fix at (0, 0) at 1,000,000 ms with speed 0.
        setFix(0, 0, 0, 1_000_000L);
        // the via lies beyond the destination, so the route doubles back
        provider.startTrip(Arrays.asList(new TripPoint(point(0, 1)), new TripPoint(point(0, 0.5))), 0);
        // One degree out to the via and half a degree back gives 1.5 × 111319.49 ≈ 166979 m; the
        // ETA is the fix time plus that distance at 25 m/s, 1,000,000 + 6,679,169 ≈ 7,679,169 ms,
        // although the fix speed is 0.
        RoutePoint destination = provider.getDestination();
        assertEquals(point(0, 0.5), destination.getLocation());
        assertEquals(DEGREE_AT_EQUATOR * 1.5, destination.getDistanceMeters(), 1);
        assertEquals(1_000_000L + Math.round(DEGREE_AT_EQUATOR * 1.5 / 25 * 1000), destination.getETAMillis(), 100);
        // The next via is the trip's first point, one degree from the fix.
        RoutePoint via = provider.getNextVia();
        assertEquals(point(0, 1), via.getLocation());
        assertEquals(DEGREE_AT_EQUATOR, via.getDistanceMeters(), 1);

        // The arrival and via getters give the same values as the RoutePoints.
        assertEquals(destination.getDistanceMeters(), provider.getArrivalDistanceMeters());
        assertEquals(destination.getETAMillis(), provider.getArrivalTimeMillis());
        assertEquals(via.getETAMillis(), provider.getViaTimeMillis());
    }

    @Test
    public void keepsRoutingPreferences() throws Exception {
        // Preferences read back as set; avoidances are kept per kind, so enabling toll roads
        // leaves ferries off.
        provider.setRouteCalculationMode(RouteCalculationMode.CALCULATE_SHORTER_DISTANCE);
        provider.setRouteAvoidanceEnabled(RouteAvoidance.AVOID_TOLL_ROADS, true);
        provider.setTollRoadDecisionMode(DecisionMode.DECISION_AVOID);
        provider.setEnvironmentalZoneDecisionMode(DecisionMode.DECISION_ALLOW);
        assertEquals(RouteCalculationMode.CALCULATE_SHORTER_DISTANCE, provider.getRouteCalculationMode());
        assertTrue(provider.isRouteAvoidanceEnabled(RouteAvoidance.AVOID_TOLL_ROADS));
        assertFalse(provider.isRouteAvoidanceEnabled(RouteAvoidance.AVOID_FERRIES));
        assertEquals(DecisionMode.DECISION_AVOID, provider.getTollRoadDecisionMode());
        assertEquals(DecisionMode.DECISION_ALLOW, provider.getEnvironmentalZoneDecisionMode());
    }

    @Test
    public void keepsSettingsAndClearsData() throws Exception {
        // Each toggle reads back what was set.
        provider.setSafeModeEnabled(false);
        provider.setGpsSimulatorEnabled(true);
        provider.setShowMapWhenMovingEnabled(true);
        provider.setNotifySpeedLimitChangeEnabled(false);
        assertFalse(provider.isSafeModeEnabled());
        assertTrue(provider.isGpsSimulatorEnabled());
        assertTrue(provider.isShowMapWhenMovingEnabled());
        assertFalse(provider.isNotifySpeedLimitChangeEnabled());

        provider.saveTrip(Arrays.asList(new TripPoint(point(0, 0))), "Kept");
        // After clearData(1) the saved trip list is empty.
        provider.clearData(1);
        assertTrue(provider.getSavedTripNames().isEmpty());
        // Clearing recent destinations is sent as an activity intent with its own action.
        provider.clearRecentDestinations();
        assertEquals(NavigationIntents.ACTION_CLEAR_RECENT_DESTINATIONS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void setsCustomButtons() throws Exception {
        CustomButton button = CustomButton.BUTTON_MAP_CUSTOM_1;
        // A custom button starts hidden, becomes visible once set, and can then be hidden by
        // setCustomButtonVisible.
        assertFalse(provider.isCustomButtonVisible(button));
        provider.setCustomButton(button, PredefinedIcon.ICON_CLOCK, ButtonSeverity.SEVERITY_HIGH, "com.example/.Clock");
        assertTrue(provider.isCustomButtonVisible(button));
        provider.setCustomButtonVisible(button, false);
        assertFalse(provider.isCustomButtonVisible(button));

        // The bitmaps must match getCustomButtonBitmapSize: a square of that side is accepted, one
        // pixel wider is rejected. The target can be given as a ComponentName or as a
        // "package/.Class" string.
        int side = provider.getCustomButtonBitmapSize(button).getWidth();
        Bitmap fits = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Bitmap tooWide = Bitmap.createBitmap(side + 1, side, Bitmap.Config.ARGB_8888);
        provider.setCustomButton(button, fits, fits, fits, new ComponentName("com.example", "com.example.Clock"));
        assertTrue(provider.isCustomButtonVisible(button));
        assertThrows(IllegalArgumentException.class, () -> provider.setCustomButton(button, fits, tooWide, fits, "com.example/.Clock"));
    }

    @Test
    public void managesMapTools() throws Exception {
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        MapToolSetting setting = new MapToolSetting(icon, icon, icon, icon, icon, "Tool", "A tool");
        // The first widget gets DYNAMIC_MAP_TOOL_ID_BASE; registering the same class again keeps
        // its id, and a new class gets the next one.
        int first = provider.setMapToolWidget("com.example.First", 1, setting);
        assertEquals(MapToolConfig.DYNAMIC_MAP_TOOL_ID_BASE, first);
        assertEquals(first, provider.setMapToolWidget("com.example.First", 2, setting));
        int second = provider.setMapToolWidget("com.example.Second", 1, setting);
        assertEquals(first + 1, second);
        assertEquals(second, provider.getMapToolId("com.example.Second"));
        assertEquals("com.example.First", provider.getMapToolWidget(first));
        // One configuration per registered class, so two here.
        assertEquals(2, provider.getMapToolConfigurations().size());
        // A setting with a null fifth bitmap is rejected.
        assertThrows(IllegalArgumentException.class,
                () -> provider.setMapToolWidget("com.example.Bad", 1, new MapToolSetting(icon, icon, icon, icon, null, "Tool", "")));

        // Showing a tool makes it the visible one, shows the stack and broadcasts the tool's class
        // name.
        assertTrue(provider.showMapTool(first));
        assertEquals(first, provider.getVisibleMapToolInt());
        assertTrue(provider.isMapToolStackVisible());
        assertEquals("com.example.First", lastMapToolBroadcast(NavigationProvider.ACTION_MAP_TOOL_SHOWN));
        // Disabling the menu item sets FLAG_DISABLE_MENU in the widget options.
        provider.setMapToolMenuItemEnabled(first, false);
        assertEquals(MapToolOptions.FLAG_DISABLE_MENU, provider.getMapToolWidgetOptions());
        provider.hideMapTool(first);
        assertFalse(provider.isMapToolStackVisible());
        assertEquals("com.example.First", lastMapToolBroadcast(NavigationProvider.ACTION_MAP_TOOL_HIDDEN));
        // After Second is shown, registering First again through the two-argument form ends with
        // the stack hidden.
        provider.showMapTool(second);
        provider.setMapToolWidget("com.example.First", 1);
        assertFalse(provider.isMapToolStackVisible());

        // The built-in TRAFFIC tool cannot be shown until a route is started; once shown it is the
        // visible tool, and hiding it leaves none.
        assertFalse(provider.showMapTool(MapToolIdentifier.TRAFFIC));
        provider.startNavigation(point(1, 1));
        assertTrue(provider.showMapTool(MapToolIdentifier.TRAFFIC));
        assertEquals(MapToolIdentifier.TRAFFIC, provider.getVisibleMapTool());
        provider.hideMapTool(MapToolIdentifier.TRAFFIC);
        assertNull(provider.getVisibleMapTool());

        // Clearing frees First's id, which then maps to no widget.
        assertTrue(provider.clearMapToolWidget(first));
        assertNull(provider.getMapToolWidget(first));
        // With First cleared, only Second holds a slot, so the loop's MAX_COUNT - 1 registrations
        // fill every slot and the next one is refused.
        for (int i = 1; i < MapToolConfig.DYNAMIC_MAP_TOOL_ID_MAX_COUNT; i++) {
            provider.setMapToolWidget("com.example.Tool" + i, 1, setting);
        }
        assertThrows(APICallException.class, () -> provider.setMapToolWidget("com.example.OneTooMany", 1, setting));
        assertThrows(APICallException.class, () -> provider.setMapToolMenuItemEnabled(7, true));
    }

    @Test
    public void setsAndLocksVehicleProfiles() throws Exception {
        // The default mode is AUTOMOBILE, and a TruckProfile built with no arguments is refused as
        // invalid.
        assertEquals(VehicleMode.AUTOMOBILE, provider.getVehicleMode());
        assertThrows(InvalidProfileException.class, () -> provider.setAndLockVehicleMode(new TruckProfile()));

        // Dimensions in feet and inches and weight in pounds; after setting and locking, the
        // active truck profile is this same object.
        TruckProfile truck = new TruckProfile("Truck", new VehicleDimension.FeetAndInches(53, 0),
                new VehicleDimension.FeetAndInches(8, 6), new VehicleDimension.FeetAndInches(13, 6), new Weight.Pounds(80000));
        provider.setAndLockTruckMode(truck);
        assertEquals(VehicleMode.TRUCK, provider.getVehicleMode());
        assertSame(truck, provider.getActiveTruckProfile());
        assertTrue(provider.isVehicleModeLocked());

        BusProfile bus = new BusProfile("Bus", new VehicleDimension.Meters(12), new VehicleDimension.Meters(2.5f),
                new VehicleDimension.Meters(3.5f), new Weight.Pounds(1));
        // The 18000 argument replaces the bus's 1 lb weight, so the gross weight reads back as
        // 18000 kg, and the truck profile is no longer active.
        provider.setAndLockVehicleMode(bus, 18000);
        assertEquals(VehicleMode.BUS, provider.getVehicleMode());
        assertEquals(new Weight.Kilograms(18000), provider.getActiveVehicleProfile().getGrossWeight());
        assertNull(provider.getActiveTruckProfile());
        provider.unlockVehicleMode();
        assertFalse(provider.isVehicleModeLocked());
    }

    @Test
    public void setsOdometersUnderTheirRules() throws Exception {
        // TRIP takes 1500 and TOTAL takes 0; values above ODOMETER_MAX_VALUE or below 0 throw
        // IllegalArgumentException, and TOTAL refuses 5 with APICallException, staying at 0.
        provider.setOdometer(OdometerType.TRIP, 1500);
        provider.setOdometer(OdometerType.TOTAL, 0);
        assertEquals(1500, provider.getOdometer(OdometerType.TRIP), 0);
        assertThrows(IllegalArgumentException.class,
                () -> provider.setOdometer(OdometerType.PERSONAL, NavigationProvider.ODOMETER_MAX_VALUE + 1));
        assertThrows(IllegalArgumentException.class, () -> provider.setOdometer(OdometerType.TRIP, -1));
        assertThrows(APICallException.class, () -> provider.setOdometer(OdometerType.TOTAL, 5));
        assertEquals(0, provider.getOdometer(OdometerType.TOTAL), 0);
    }

    @Test
    public void givesDeviceFacts() throws Exception {
        // The properties include the FMI version key; truck support reads "1", and an unknown key
        // gives null.
        SystemProperties properties = provider.getSystemProperties();
        assertTrue(properties.getPropertyKeys().contains(NavigationProvider.PROPERTY_FMI_VERSION));
        assertEquals("1", provider.getSystemProperty(NavigationProvider.PROPERTY_TRUCK_SUPPORT));
        assertNull(provider.getSystemProperty("no.such.property"));
        // Maps are read from .img files in the app's files/maps folder, each version taken from
        // the file name before .img; with no such files the list is empty.
        assertTrue(provider.getInstalledMaps().isEmpty());
        File maps = new File(app.getFilesDir(), "maps");
        maps.mkdirs();
        new File(maps, "Basemap 2025.10.img").createNewFile();
        new File(maps, "North America 2026.20.img").createNewFile();
        List<MapInfo> installed = provider.getInstalledMaps();
        assertEquals("2025.10", installed.get(0).getVersion());
        assertEquals("2026.20", installed.get(1).getVersion());
    }
}
