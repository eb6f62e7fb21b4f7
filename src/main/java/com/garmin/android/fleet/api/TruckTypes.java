package com.garmin.android.fleet.api;

/**
 * The type of a truck. Profiles store it by ordinal, so the first constant is the default.
 */
public enum TruckTypes {
	/** No truck type given. */
	NONE,
	/** A delivery truck. */
	DELIVERY,
	/** A long-haul truck. */
	LONG_HAUL
}
