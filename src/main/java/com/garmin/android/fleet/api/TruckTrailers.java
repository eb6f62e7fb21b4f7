package com.garmin.android.fleet.api;

/**
 * Represents the number of trailers associated with a truck.
 */
public enum TruckTrailers {
	/** Truck with trailers in B-Double configuration. Result in -1
	 * "trailers" */
	TRAILERS_B_DOUBLE(-1),
	/** Truck with no trailers. */
	TRAILERS_NONE(0),
	/** Truck with 1 trailer. */
	TRAILERS_ONE(1),
	/** Truck with 2 trailers. */
	TRAILERS_TWO(2),
	/** Truck with 3 trailers. */
	TRAILERS_THREE(3),
	/** Truck with 4 trailers. */
	TRAILERS_FOUR(4),
	/** Truck with 5 trailers. */
	TRAILERS_FIVE(5),
	/** Truck with 6 trailers. */
	TRAILERS_SIX(6),
	/** Truck with 7 trailers. */
	TRAILERS_SEVEN(7),
	/** Truck with 8 trailers. */
	TRAILERS_EIGHT(8),
	/** Truck with 9 trailers. */
	TRAILERS_NINE(9);
	
	/**
	 * For a B-double this holds -1, not a count, so callers must handle the negative value before
	 * doing arithmetic with it.
	 */
	private final int numberOfTrailers;
	
	private TruckTrailers(int numberOfTrailers) {
		this.numberOfTrailers = numberOfTrailers;
	}
	
	/**
	 * @return number of trailers, -1 in B-Double
	 */
	public int getNumberOfTrailers() {
		return numberOfTrailers;
	}

	/**
	 * B-double has no integer form here, and any number outside 0 to 9 returns null instead of
	 * throwing.
	 */
	static TruckTrailers valueOf(int number) {
		switch (number) {
		case 0: return TRAILERS_NONE;
		case 1: return TRAILERS_ONE;
		case 2: return TRAILERS_TWO;
		case 3: return TRAILERS_THREE;
		case 4: return TRAILERS_FOUR;
		case 5: return TRAILERS_FIVE;
		case 6: return TRAILERS_SIX;
		case 7: return TRAILERS_SEVEN;
		case 8: return TRAILERS_EIGHT;
		case 9: return TRAILERS_NINE;
		default: return null;
		}
	}
}
