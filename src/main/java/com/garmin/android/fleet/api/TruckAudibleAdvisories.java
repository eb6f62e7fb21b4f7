package com.garmin.android.fleet.api;

/**
 * The audible advisories of a vehicle profile, kept in a bit set by ordinal.
 */
public enum TruckAudibleAdvisories {
	/** Every advisory. */
	AUDIBLE_ADVISORIES_ALL,
	/** Sharp curves. */
	SHARP_CURVE,
	/** Steep grades. */
	STEEP_GRADE,
	/** Height restrictions. */
	HEIGHT_RESTRICTION,
	/** Weight restrictions. */
	WEIGHT_RESTRICTION
}
