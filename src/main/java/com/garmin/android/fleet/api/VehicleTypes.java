package com.garmin.android.fleet.api;

/**
 * The vehicle type of a profile. Profiles store it by ordinal, so the first constant is the default.
 */
public enum VehicleTypes {
	/** A tractor that pulls trailers. */
	TRACTOR,
	/** A straight truck. */
	STRAIGHT_TRUCK,
	/** A bus. */
	BUS
}
