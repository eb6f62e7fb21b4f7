/*
 * Checks that TurnInformation attached to an intent as extras comes back intact after the intent
 * passes through a Parcel, as a broadcast would. Missing, mistyped or out-of-range extras read as
 * fixed defaults. A null intent is refused with IllegalArgumentException on both the reading and
 * the writing side.
 */
package com.garmin.android.fleet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Turn information and turn arrows through an intent. */
@RunWith(RobolectricTestRunner.class)
public class TurnInformationTest {

    @Test
    public void travelsThroughABroadcastIntent() {
        TurnInformation sent = new TurnInformation(true, null, TurnArrow.TURN_ARROW_ROUNDABOUT_LEFT_90,
                new TurnDistance(0.3f, TurnDistance.Units.DISTANCE_UNIT_MI, 1), "5:42 PM",
                new Speed(55, Speed.Units.SPEED_UNIT_MILES_PER_HOUR),
                new SpeedLimitSign(60, SpeedLimitSign.Type.SPEED_LIMIT_SIGN_AMERICAN));
        Intent intent = new Intent(TurnInformation.ACTION_TURN_INFORMATION);
        sent.attachAsExtra(intent);
        // Writing the intent to a parcel and reading it back mimics delivery to a receiver in
        // another process.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        TurnInformation info = TurnInformation.fromIntent(received);
        assertTrue(info.isNavigating());
        assertEquals(TurnArrow.TURN_ARROW_ROUNDABOUT_LEFT_90, info.getNextTurnArrow());
        // A delta of 0 means the float distance must come back exactly.
        assertEquals(0.3f, info.getNextTurnDistance().getDistance(), 0);
        assertEquals(55, info.getCurrentSpeed().getSpeed());
        assertEquals(SpeedLimitSign.Type.SPEED_LIMIT_SIGN_AMERICAN, info.getSpeedLimitSign().getType());
        assertEquals("5:42 PM", info.getArrivalTimeText());
        assertNull(info.getNavigationMessage());
    }

    @Test
    public void readsMissingOrForeignExtrasAsTheirDefaults() {
        Intent intent = new Intent(TurnInformation.ACTION_TURN_INFORMATION);
        // A String where a speed is expected, and an arrow index one past the last constant, must
        // not fail; both read as defaults.
        intent.putExtra(TurnInformation.EXTRA_CURRENT_SPEED, "fast");
        intent.putExtra(TurnArrow.EXTRA_TURN_ARROW, TurnArrow.values().length);
        TurnInformation info = TurnInformation.fromIntent(intent);
        // Extras that were never set read as not navigating and as the shared unknown or invalid
        // constants, which are checked by identity.
        assertFalse(info.isNavigating());
        assertSame(Speed.UNKNOWN_SPEED, info.getCurrentSpeed());
        assertSame(TurnDistance.INVALID_TURN_DISTANCE, info.getNextTurnDistance());
        assertSame(SpeedLimitSign.UNKNOWN_SPEED_LIMIT, info.getSpeedLimitSign());
        assertEquals(TurnArrow.TURN_ARROW_EXIT_UNSPECIFIED, info.getNextTurnArrow());
        // An index outside the enum, such as -1, maps to TURN_ARROW_EXIT_UNSPECIFIED, while the
        // highest valid index gives TURN_ARROW_U_TURN_RIGHT.
        assertEquals(TurnArrow.TURN_ARROW_EXIT_UNSPECIFIED, TurnArrow.fromInteger(-1));
        assertEquals(TurnArrow.TURN_ARROW_U_TURN_RIGHT, TurnArrow.fromInteger(TurnArrow.values().length - 1));
        assertThrows(IllegalArgumentException.class, () -> TurnInformation.fromIntent(null));
        assertThrows(IllegalArgumentException.class, () -> new TurnInformation().attachAsExtra(null));
    }
}
