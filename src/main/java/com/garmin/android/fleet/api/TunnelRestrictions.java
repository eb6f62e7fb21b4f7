package com.garmin.android.fleet.api;

/**
 * The tunnel restriction category of a truck's load. Profiles store it by ordinal, so the first
 * constant is the default.
 */
public enum TunnelRestrictions {
	/** No tunnel restriction. */
	NONE,
	/** Category B. */
	CATEGORY_B,
	/** Category C. */
	CATEGORY_C,
	/** Category D. */
	CATEGORY_D,
	/** Category E. */
	CATEGORY_E
}
