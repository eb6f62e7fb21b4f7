package com.garmin.android.fleet.api;

/**
 * The kind of GPS fix a position was taken with.
 */
public enum LocationFixType {
	/** No GPS fix. */
	NONE,
	/** Two-dimensional fix: latitude and longitude only. */
	FIX_2D,
	/** Three-dimensional fix: latitude, longitude and altitude. */
	FIX_3D
}
