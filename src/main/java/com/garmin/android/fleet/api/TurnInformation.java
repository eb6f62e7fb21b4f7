package com.garmin.android.fleet.api;

import android.content.Intent;

import java.io.Serializable;

/**
 * The TurnInformation structure provides navigation related details for the
 * nearest next turn arrow and distance to the turn, as well as other
 * state information during navigation with the current route. There are also a couple of fields
 * that are only used when not in navigation.
 */
public class TurnInformation {
	/**
	 * Broadcast action for turn updates. attachAsExtra writes the extras below, and fromIntent
	 * reads them back from an Intent received with this action.
	 */
	public static final String ACTION_TURN_INFORMATION = "com.garmin.android.fleet.intent.action.TURN_INFORMATION";

	/**
	 * String for the navigation message when not navigating with a route.
	 * Message is contained in a string extra of the received Intent.
	 * Intent will be received with broadcast Action of ACTION_TURN_INFORMATION.
	 */
	public static final String EXTRA_NAVIGATION_MESSAGE = "com.garmin.android.fleet.intent.extra.NAVIGATION_MESSAGE";
	/**
	 * Extra keys. attachAsExtra and fromIntent must use the same key for each field, or that field
	 * will read back as its default.
	 */
	public static final String EXTRA_IS_NAVIGATING = "com.garmin.android.fleet.intent.extra.IS_NAVIGATING";
	public static final String EXTRA_ARRIVAL_TIME_TEXT = "com.garmin.android.fleet.intent.extra.ARRIVAL_TIME_TEXT";
	public static final String EXTRA_CURRENT_SPEED = "com.garmin.android.fleet.intent.extra.CURRENT_SPEED";
	public static final String EXTRA_SPEED_LIMIT_SIGN = "com.garmin.android.fleet.intent.extra.SPEED_LIMIT_SIGN";
	public static final String EXTRA_NEXT_TURN_DISTANCE = "com.garmin.android.fleet.intent.extra.NEXT_TURN_DISTANCE";
	
	/**
	 * Indicates whether or not the navigation app is currently navigating a route.
	 */
	private boolean isNavigating;
	
	/**
	 * The navigation/status message displayed when not navigating a route.
	 * 
	 * During navigation, this field will be null.
	 */
	private String navigationMessage;
	
	/**
	 * The next turn arrow is valid while in navigation, and indicates the associated details about
	 * the next turn.
	 */
	private TurnArrow nextTurnArrow;
	
	/**
	 * Distance to the next turn location along the route.
	 */
	private TurnDistance nextTurnDistance;
	
	/**
	 * The arrival time text, representing the estimated time of arrival for user's current destination.
	 * The string is formatted according to the Application's current TimeMode setting.
	 * For example, the format would be h:mm aa for 12-hour time mode, and HH:mm for 24-hour time mode.
	 */
	private String arrivalTimeText;
	
	/**
	 * Current vehicle speed at present GPS coordinates.
	 */
	private Speed currentSpeed;
	
	/**
	 * Speed limit sign at present GPS coordinates.
	 */
	private SpeedLimitSign speedLimitSign;
	
	/**
	 * Each field starts at the value fromIntent would produce if its extra were missing. Speed,
	 * turn distance and speed limit default to their UNKNOWN/INVALID constants, while the two
	 * strings default to null.
	 */
	public TurnInformation() {
		this.isNavigating          = false;
		this.navigationMessage     = null;
		this.nextTurnArrow         = TurnArrow.TURN_ARROW_EXIT_UNSPECIFIED;
		this.nextTurnDistance      = TurnDistance.INVALID_TURN_DISTANCE;
		this.arrivalTimeText       = null;
		this.currentSpeed          = Speed.UNKNOWN_SPEED;
		this.speedLimitSign        = SpeedLimitSign.UNKNOWN_SPEED_LIMIT;
	}
	
	/**
	 * Values are stored exactly as given, with no null checks. A null nextTurnArrow passes here
	 * but makes attachAsExtra throw, because that field is used without a null guard.
	 */
	public TurnInformation(final boolean isNavigating,
						   final String  navigationMessage,
					       final TurnArrow nextTurnArrow,
					       final TurnDistance nextTurnDistance,
					       final String arrivalTimeText,
					       final Speed currentSpeed,
					       final SpeedLimitSign speedLimitSign) {
		this.isNavigating          = isNavigating;
		this.navigationMessage     = navigationMessage;
		this.nextTurnArrow         = nextTurnArrow;
		this.nextTurnDistance      = nextTurnDistance;
		this.arrivalTimeText       = arrivalTimeText;
		this.currentSpeed          = currentSpeed;
		this.speedLimitSign        = speedLimitSign;
	}
	
	/**
	 * Adds the TurnInformation fields to the given Intent as extras.
	 * 
	 * @param intent the intent to which the turn information will be attached
	 * @throws IllegalArgumentException
	 *             if the intent parameter is null
	 */
	public void attachAsExtra(final Intent intent) {
		if (intent == null) {
			throw new IllegalArgumentException("The intent parameter must not be null.");
		}
		
		// A null string is left out rather than written. fromIntent then reads the missing key
		// back as null, so null survives the round trip.
		if (arrivalTimeText != null) {
			intent.putExtra(EXTRA_ARRIVAL_TIME_TEXT, arrivalTimeText);
		}
		
		if (currentSpeed != null) {
		    intent.putExtra(EXTRA_CURRENT_SPEED, currentSpeed);
		}
		
		// Always written, so a receiver can tell false from a missing key only by checking whether
		// the extra exists.
		intent.putExtra(EXTRA_IS_NAVIGATING, isNavigating);
		
		if (navigationMessage != null) {
			intent.putExtra(EXTRA_NAVIGATION_MESSAGE, navigationMessage);
		}
		
		// The arrow writes its own extras through its own method. Unlike the other object fields,
		// it has no null check.
		nextTurnArrow.attachAsExtra(intent);
		
		if (nextTurnDistance != null) {
		    intent.putExtra(EXTRA_NEXT_TURN_DISTANCE, nextTurnDistance);
		}
		
		if (speedLimitSign != null) {
		    intent.putExtra(EXTRA_SPEED_LIMIT_SIGN, speedLimitSign);
		}
	}

	/**
	 * Constructs a TurnInformation object from the intent extras.
	 * 
	 * @param intent the intent containing the extras to the TurnInformation object properties
	 * @return a new TurnInformation object containing the provided intent extra fields
	 * @throws IllegalArgumentException
	 *             if the intent parameter is null
	 */
	public static TurnInformation fromIntent(final Intent intent) {
		// fromIntent is the counterpart of attachAsExtra: each value attachAsExtra leaves out or
		// writes as null comes back as the matching default.
		if (intent == null) {
			throw new IllegalArgumentException("The intent parameter must not be null.");
		}
		
		TurnInformation turnInfo = new TurnInformation();

		turnInfo.arrivalTimeText   =     intent.getStringExtra(EXTRA_ARRIVAL_TIME_TEXT);
		// No validation performed for speed.
		Serializable serializableCurrentSpeed = intent.getSerializableExtra(EXTRA_CURRENT_SPEED);
		// A missing extra, or one that is not a Speed, falls back to UNKNOWN_SPEED. A Speed that
		// is present is used as is.
		if (null != serializableCurrentSpeed && serializableCurrentSpeed instanceof Speed) {
		    turnInfo.currentSpeed = (Speed) serializableCurrentSpeed;
		} else {
		    turnInfo.currentSpeed = Speed.UNKNOWN_SPEED;
		}

		// A missing flag reads as not navigating, the same as the no-argument constructor.
		turnInfo.isNavigating      =     intent.getBooleanExtra(EXTRA_IS_NAVIGATING, false);
		turnInfo.navigationMessage =     intent.getStringExtra(EXTRA_NAVIGATION_MESSAGE);
		// The arrow decoding is handled by TurnArrow, which applies its own defaults.
		turnInfo.nextTurnArrow     =     TurnArrow.fromIntent(intent);
        
		// No validation performed for turn distance.
		Serializable serializableTurnDistance = intent.getSerializableExtra(EXTRA_NEXT_TURN_DISTANCE);
        // A missing extra, or one of the wrong type, becomes INVALID_TURN_DISTANCE instead of
        // null, so the getter does not return null for data received this way.
        if (null != serializableTurnDistance && serializableTurnDistance instanceof TurnDistance) {
            turnInfo.nextTurnDistance = (TurnDistance) serializableTurnDistance;
        } else {
            turnInfo.nextTurnDistance = TurnDistance.INVALID_TURN_DISTANCE;
        }
        
        // No validation performed for speed limit sign.
        Serializable serializableSpeedLimitSign = intent.getSerializableExtra(EXTRA_SPEED_LIMIT_SIGN);
        // A missing extra, or one of the wrong type, becomes UNKNOWN_SPEED_LIMIT.
        if (null != serializableSpeedLimitSign && serializableSpeedLimitSign instanceof SpeedLimitSign) {
            turnInfo.speedLimitSign = (SpeedLimitSign) serializableSpeedLimitSign;
        } else {
            turnInfo.speedLimitSign = SpeedLimitSign.UNKNOWN_SPEED_LIMIT;
        }

		return turnInfo;
	}

	/**
	 * 
	 * @return the arrival time text, representing the estimated time of arrival for user's current destination.
	 *         The string is formatted according to the Application's current TimeMode setting.
	 *         For example, the format would be h:mm aa for 12-hour time mode, and HH:mm for 24-hour time mode.
 	 */
 	public String getArrivalTimeText() {
 		return arrivalTimeText;
 	}
 
 	/**
 	 * 
 	 * @return the current vehicle speed at present GPS coordinates.
 	 */
 	public Speed getCurrentSpeed() {
 		return currentSpeed;
 	}
 
 	/**
 	 * 
 	 * @return whether or not the navigation app is currently navigating a route.
 	 */
	public boolean isNavigating() {
		return isNavigating;
	}

	/**
	 * 
	 * @return the navigation/status message displayed when not navigating a route.
	 *         During navigation, this field will be null.
	 */
	public String getNavigationMessage() {
		return navigationMessage;
	}

	/**
	 * 
	 * @return the next TurnArrow when navigating; otherwise TURN_ARROW_EXIT_UNSPECIFIED
	 */
	public TurnArrow getNextTurnArrow() {
		return nextTurnArrow;
	}

	/**
	 * 
	 * @return the distance to the next turn, or INVALID_TURN_DISTANCE when not navigating
	 */
	public TurnDistance getNextTurnDistance() {
		return nextTurnDistance;
	}

    /**
     * @return the speed limit sign nearest to the current location, or
     *         UNKNOWN_SPEED_LIMIT if the current location is invalid.
     */
    public SpeedLimitSign getSpeedLimitSign() {
        return speedLimitSign;
    }
}
