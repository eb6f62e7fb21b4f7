package com.garmin.android.fleet.api;

/**
 * The odometers that can be read and set.
 */
public enum OdometerType {
	/** The trip odometer. */
	TRIP,
	/** The total odometer. */
	TOTAL,
	/** The personal odometer. */
	PERSONAL
}
