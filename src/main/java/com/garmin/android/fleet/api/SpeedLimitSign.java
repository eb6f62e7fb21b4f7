package com.garmin.android.fleet.api;

import java.io.Serializable;

/**
 * Represents a speed limit sign.
 */
public class SpeedLimitSign implements Serializable {
    /// Speed limit sign types.
    public enum Type {
        SPEED_LIMIT_SIGN_NONE,
        SPEED_LIMIT_SIGN_EUROPEAN,      ///< Speed limit sign used in European countries, shows
                                        ///< the speed limit in kilometers per hour

        SPEED_LIMIT_SIGN_AMERICAN       ///< Speed limit sign used in America, shows the speed
                                        ///< limit in miles per hour.
    }

    public SpeedLimitSign(int speedLimit,
                          Type type)
    {
        // The value is kept as is, and its unit follows the type: km/h for EUROPEAN and mph for
        // AMERICAN. No conversion is done.
        this.speedLimit = speedLimit;
        this.type = type;
    }

    public int getSpeedLimit()
    {
        return speedLimit;
    }

    public Type getType()
    {
        return type;
    }

    /**
     * An unused speed limit value. Use this global static variable whenever a way to
     * specify that a speed limit is invalid/unknown is required.
     */
    public static final SpeedLimitSign UNKNOWN_SPEED_LIMIT =
            new SpeedLimitSign(SpeedLimitSign.INVALID_SPEED_LIMIT, Type.SPEED_LIMIT_SIGN_NONE);

    /**
     * This matches the value held by UNKNOWN_SPEED_LIMIT, so callers can compare getSpeedLimit()
     * against it.
     */
    public static final int INVALID_SPEED_LIMIT  = -1;

    // Speed limit in kilometers or miles per hour.
    private int speedLimit;

    // The speed limit sign type.
    private Type type;
}
