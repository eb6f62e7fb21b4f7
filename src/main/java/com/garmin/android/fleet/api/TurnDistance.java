package com.garmin.android.fleet.api;

import java.io.Serializable;

/**
 * Represents a distance to a turn
 */
public class TurnDistance implements Serializable {

    /**
     * The set of units in which the distance is expressed.
     */
    public enum Units {
        /** Unknown distance unit */
        DISTANCE_UNIT_UNKNOWN,

        /** Distance in feet */
        DISTANCE_UNIT_FT,

        /** Distance in kilometers */
        DISTANCE_UNIT_KM,

        /** Distance in miles */
        DISTANCE_UNIT_MI,

        /** Distance in meters */
        DISTANCE_UNIT_MT,

        /** Distance in yards */
        DISTANCE_UNIT_YD
    }

    /**
     * Represents an invalid TurnDistance.
     */
    public static final TurnDistance INVALID_TURN_DISTANCE =
        new TurnDistance(TurnDistance.INVALID_DISTANCE, Units.DISTANCE_UNIT_UNKNOWN,
            TurnDistance.DEFAULT_PRECISION);

    /**
     * Represents an invalid distance.
     */
    public static final float INVALID_DISTANCE = -1.0f;

    /**
     * Represents the default precision of a distance.  See 
     * {@link #getPrecision()}.
     */
    public static final int DEFAULT_PRECISION = 0;

    /**
     * The distance to a turn expressed in
     * {@link TurnDistance#getUnits() units}
     */
    private float distance;

    /**
     * The unit for the {@link #distance}
     */
    private Units units;

    /**
     * Represents the digits of precision for this distance
     */
    private int precision;

    /**
     * Creates a distance to a turn value object 
     * @param distance The distance to a turn in
     * {@link TurnDistance#getUnits() units}, or {@link #INVALID_DISTANCE}
     * @param units The {@link TurnDistance#getUnits() units} of the distance
     * @param precision How many digits of precision in the distance value
     */
    public TurnDistance(float distance, Units units, int precision) {
        // Values are stored as given with no range or null check. A negative distance such as
        // INVALID_DISTANCE marks the value invalid, and INVALID_TURN_DISTANCE pairs it with the
        // unknown unit and precision 0.
        this.distance = distance;
        this.units = units;
        this.precision = precision;
    }

    /**
     * @return The distance to a turn in
     * {@link TurnDistance#getUnits() units}, or {@link #INVALID_DISTANCE}
     */
    public float getDistance() {
        return this.distance;
    }

    /**
     * @return The {@link TurnDistance.Units units} for the
     * {@link #getDistance() distance}.
     */
    public Units getUnits() {
        return this.units;
    }

    /**
     * @return Precision of the {@link #getDistance() distance}.
     */
    public int getPrecision() {
        return this.precision;
    }
}
