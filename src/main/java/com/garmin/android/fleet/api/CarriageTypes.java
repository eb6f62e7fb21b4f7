package com.garmin.android.fleet.api;

/**
 * How a truck carries its load. Profiles store it by ordinal, so the first constant is the default.
 */
public enum CarriageTypes {
	/** No carriage type given. */
	NONE,
	/** Packaged goods. */
	PACKAGED,
	/** A tank. */
	TANK,
	/** Bulk goods. */
	BULK
}
