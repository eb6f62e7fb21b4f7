package com.garmin.android.fleet.api;

import java.io.Serializable;

public class Speed implements Serializable {
    public enum Units {
        SPEED_UNIT_UNKNOWN,
        SPEED_UNIT_MILES_PER_HOUR,
        SPEED_UNIT_KILOMETERS_PER_HOUR
    }

    /**
     * Class Constructor
      */
    public Speed(int speed, Units units)
    {
        // The speed is stored as given. Nothing checks it against the units or against
        // INVALID_SPEED.
        this.speed = speed;
        this.units = units;

    }

    /**
     * Returns the speed param.
     */
    public int getSpeed()
    {
        return speed;
    }

    /**
     * Returns the units param.
     */
    public Units getUnits()
    {
        return units;
    }

    /**
     * An unused speed value. Use this global static variable whenever a way to
     * specify that a speed is invalid/unknown is required.
     */
    public final static Speed UNKNOWN_SPEED = new Speed(Speed.INVALID_SPEED, Units.SPEED_UNIT_UNKNOWN);

    /**
     * This is the same -1 used by UNKNOWN_SPEED.
     */
    public final static int INVALID_SPEED = -1;
    private int speed;
    private Units units;
}
