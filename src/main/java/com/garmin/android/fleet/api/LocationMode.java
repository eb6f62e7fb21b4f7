package com.garmin.android.fleet.api;

/**
 * Where the current location may come from when the GPS has no fix.
 */
public enum LocationMode {
	/** No fallback: without a GPS fix a {@link NoGpsFixException} is thrown. */
	FALLBACK_ALLOWED_NONE,
	/** Falls back to the centre of the map. */
	FALLBACK_ALLOWED_MAP_CENTER,
	/** Falls back to the user's favorites. */
	FALLBACK_ALLOWED_FAVORITES,
	/** Falls back to the user's home location. */
	FALLBACK_ALLOWED_HOME
}
