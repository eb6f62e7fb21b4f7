package com.garmin.android.fleet.api;

import android.content.Intent;

/**
 * Represents the type of turn arrow to display.
 * 
 */
public enum TurnArrow {
    /** Arrive at the destination */
    TURN_ARROW_ARRIVE_DEST,

    /** Arrive at the destination on the left */
    TURN_ARROW_ARRIVE_DEST_ON_LEFT,

    /** Arrive at the destination on the right */
    TURN_ARROW_ARRIVE_DEST_ON_RIGHT,

    /** Arrive at a via on the road you are currently on */
    TURN_ARROW_ARRIVE_VIA,

    /** Arrive at a via on the left */
    TURN_ARROW_ARRIVE_VIA_ON_LEFT,

    /** Arrive at a via on the right */
    TURN_ARROW_ARRIVE_VIA_ON_RIGHT,

    /** Take the left fork */
    TURN_ARROW_BEAR_KEEP_LEFT,

    /** Take the right fork */
    TURN_ARROW_BEAR_KEEP_RIGHT,

    /** Continue with the road you are currently on */
    TURN_ARROW_CONTINUE,

    /** Drive to the destination on the road you are currently on */
    TURN_ARROW_DRIVE_TO,

    /** Exit on the left */
    TURN_ARROW_EXIT_LEFT,

    /** Exit on the right */
    TURN_ARROW_EXIT_RIGHT,

    /** Exit to the right or left; direction unknown. */
    TURN_ARROW_EXIT_UNSPECIFIED,

    /** Take the ferry */
    TURN_ARROW_FERRY,

    /** Round-about; turn 45 degrees to the right */
    TURN_ARROW_ROUNDABOUT_45,

    /** Round-about; turn 90 degrees to the right */
    TURN_ARROW_ROUNDABOUT_90,

    /** Round-about; turn 135 degrees to the right */
    TURN_ARROW_ROUNDABOUT_135,

    /** Round-about; turn 180 degrees to the right */
    TURN_ARROW_ROUNDABOUT_180,

    /** Round-about; turn 225 degrees to the right */
    TURN_ARROW_ROUNDABOUT_225,

    /** Round-about; turn 270 degrees to the right */
    TURN_ARROW_ROUNDABOUT_270,

    /** Round-about; turn 315 degrees to the right */
    TURN_ARROW_ROUNDABOUT_315,

    /** Round-about; turn 360 degrees to the right */
    TURN_ARROW_ROUNDABOUT_360,

    /** Round-about; turn to the right, exit angle unknown. */
    TURN_ARROW_ROUNDABOUT_GENERIC,

    /** Round-about; turn 45 degrees to the left */
    TURN_ARROW_ROUNDABOUT_LEFT_45,

    /** Round-about; turn 90 degrees to the left */
    TURN_ARROW_ROUNDABOUT_LEFT_90,

    /** Round-about; turn 135 degrees to the left */
    TURN_ARROW_ROUNDABOUT_LEFT_135,

    /** Round-about; turn 180 degrees to the left */
    TURN_ARROW_ROUNDABOUT_LEFT_180,

    /** Round-about; turn 225 degrees to the left */
    TURN_ARROW_ROUNDABOUT_LEFT_225,

    /** Round-about; turn 270 degrees to the left */
    TURN_ARROW_ROUNDABOUT_LEFT_270,

    /** Round-about; turn 315 degrees to the left */
    TURN_ARROW_ROUNDABOUT_LEFT_315,

    /** Round-about; turn 360 degrees to the left */
    TURN_ARROW_ROUNDABOUT_LEFT_360,

    /** Round-about; turn to the left, exit angle unknown. */
    TURN_ARROW_ROUNDABOUT_LEFT_GENERIC,

    /** Take the sharp turn to the left */
    TURN_ARROW_SHARP_TURN_LEFT,

    /** Take the sharp turn to the right */
    TURN_ARROW_SHARP_TURN_RIGHT,

    /** Turn to the left */
    TURN_ARROW_TURN_LEFT,

    /** Turn to the right */
    TURN_ARROW_TURN_RIGHT,

    /** Make a U-turn to the left */
    TURN_ARROW_U_TURN_LEFT,

    /** Make a U-turn to the right */
    TURN_ARROW_U_TURN_RIGHT;

    /**
     * The key used to put the ordinal value of a
     * {@link com.garmin.android.fleet.api.TurnArrow} into an intent.
     */
    public static final String EXTRA_TURN_ARROW =
        "com.garmin.android.fleet.intent.extra.TURN_ARROW";

    /**
     * Puts this turn arrow into the intent as an extra
     * 
     * @param intent The intent to inject
     */
    public void attachAsExtra(Intent intent) {
        // The arrow travels as its ordinal, so adding or reordering constants changes what
        // receivers built against a different ordering will decode.
        intent.putExtra(EXTRA_TURN_ARROW, this.ordinal());
    }
    
    /**
     * Returns the {@link com.garmin.android.fleet.api.TurnArrow} with ordinal
     * stored in the intent extra value {@link #EXTRA_TURN_ARROW}; if the extra
     * is not present, then {@link #TURN_ARROW_EXIT_UNSPECIFIED} is returned.
     * 
     * @param intent The intent from which to read the extra value
     * @return The {@link com.garmin.android.fleet.api.TurnArrow} stored in the
     * intent, or {@link #TURN_ARROW_EXIT_UNSPECIFIED}
     */
    public static TurnArrow fromIntent(Intent intent) {
        if (intent == null) {
            throw new IllegalArgumentException("The intent parameter must not be null.");
        }
        // A missing extra defaults to -1, which is out of range, so fromInteger maps it to
        // TURN_ARROW_EXIT_UNSPECIFIED.
        int index = intent.getIntExtra(EXTRA_TURN_ARROW, -1);
        return fromInteger(index);
    }

    /**
     * Returns the {@link com.garmin.android.fleet.api.TurnArrow} with ordinal
     * matching the integer passed. If passed integer falls outside the range of
     * ordinals, then it returns {@link #TURN_ARROW_EXIT_UNSPECIFIED}.
     * @param intValue The ordinal to look up
     * @return the {@link com.garmin.android.fleet.api.TurnArrow} with ordinal
     * matching the integer passed. If passed integer falls outside the range of
     * ordinals, then it returns {@link #TURN_ARROW_EXIT_UNSPECIFIED}.
     */
    public static TurnArrow fromInteger(int intValue) {
        // Any value outside [0, values().length) falls back to EXIT_UNSPECIFIED rather than
        // throwing. For example, -1 gives EXIT_UNSPECIFIED.
        if (intValue >= 0 && intValue < TurnArrow.values().length)
            return TurnArrow.values()[intValue];
        else
            return TurnArrow.TURN_ARROW_EXIT_UNSPECIFIED;
    }
}
