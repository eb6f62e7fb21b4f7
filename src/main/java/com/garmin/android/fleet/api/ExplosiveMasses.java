package com.garmin.android.fleet.api;

/**
 * The mass of explosives a truck carries. Profiles store it by ordinal, so the first constant is
 * the default.
 */
public enum ExplosiveMasses {
	/** No explosives. */
	NONE,
	/** Less than 1000 kilograms. */
	UNDER_1000_KG,
	/** 1000 kilograms or more. */
	OVER_1000_KG
}
