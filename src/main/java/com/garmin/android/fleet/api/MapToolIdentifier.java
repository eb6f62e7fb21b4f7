package com.garmin.android.fleet.api;

/**
 * The built-in map tools.
 */
public enum MapToolIdentifier {
	/** The points of interest ahead on the route. */
	UP_AHEAD,
	/** The traffic on the route. */
	TRAFFIC,
	/** The trip data. */
	TRIP_DATA
}
