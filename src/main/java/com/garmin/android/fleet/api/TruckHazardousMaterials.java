package com.garmin.android.fleet.api;

/**
 * The hazardous-material classes a truck may carry. They travel in an int bitmask by ordinal, so
 * there are at most 32.
 */
public enum TruckHazardousMaterials {
	/** Explosives. */
	EXPLOSIVES,
	/** Gases. */
	GASES,
	/** Flammable liquids. */
	FLAMMABLE_LIQUIDS,
	/** Flammable solids. */
	FLAMMABLE_SOLIDS,
	/** Oxidizers and organic peroxides. */
	OXIDIZERS,
	/** Poisons and infectious substances. */
	POISONS,
	/** Radioactive materials. */
	RADIOACTIVE,
	/** Corrosives. */
	CORROSIVES,
	/** Other hazardous materials. */
	MISCELLANEOUS
}
