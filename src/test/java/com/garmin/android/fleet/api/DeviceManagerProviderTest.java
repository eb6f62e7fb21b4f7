/*
 * Drives DeviceManagerProvider's settings after the provider is bound through DeviceHost before
 * each test, reading values back through its getters and checking the broadcasts the shadow
 * application records. The @After hook restores the default APNs before unbinding, so APNs added
 * in one test are reset before the next. lastBroadcast reads only the newest broadcast, so each
 * broadcast check comes straight after the call that sends it.
 */
package com.garmin.android.fleet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garmin.android.fleet.api.DeviceManagerProvider.ColorMode;
import com.garmin.android.fleet.api.DeviceManagerProvider.LanguageOption;
import com.garmin.android.fleet.api.DeviceManagerProvider.SettingLock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The device manager provider on the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerProviderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final DeviceManagerProvider provider = DeviceManagerProvider.getInstance();

    @Before
    public void bind() throws Exception {
        DeviceHost.bind(provider);
    }

    @After
    public void unbind() throws Exception {
        provider.restoreApnDefault();
        provider.unbindService(app);
    }

    /**
     * Broadcasts accumulate in sending order, so the last element is the newest; with none sent,
     * get(-1) throws IndexOutOfBoundsException.
     */
    private Intent lastBroadcast() {
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        return broadcasts.get(broadcasts.size() - 1);
    }

    @Test
    public void setsVolumeAndMute() throws Exception {
        // The volume is stored and also broadcast as the EXTRA_MASTER_VOLUME extra.
        provider.setMasterVolume(7, false);
        assertEquals(7, provider.getMasterVolume());
        assertEquals(7, lastBroadcast().getIntExtra(DeviceManagerProvider.EXTRA_MASTER_VOLUME, -1));
        // Levels are clamped to the valid range: MAX_VOLUME_LEVEL + 5 reads back as
        // MAX_VOLUME_LEVEL, and -3 reads back as 0.
        provider.setMasterVolume(DeviceManagerProvider.MAX_VOLUME_LEVEL + 5, true);
        assertEquals(DeviceManagerProvider.MAX_VOLUME_LEVEL, provider.getMasterVolume());
        provider.setMasterVolume(-3, true);
        assertEquals(0, provider.getMasterVolume());

        // Mute sends its own action with the muted state as a boolean extra, and muting does not
        // lock the volume.
        provider.setMasterMute(true);
        assertTrue(provider.isMasterMute());
        assertEquals(DeviceManagerProvider.MASTER_MUTE_CHANGED_ACTION, lastBroadcast().getAction());
        assertTrue(lastBroadcast().getBooleanExtra(DeviceManagerProvider.EXTRA_MASTER_VOLUME_MUTED, false));
        assertFalse(provider.isMasterVolumeLocked());
    }

    @Test
    public void locksSettings() throws Exception {
        // Locks are kept per setting: locking WIFI leaves GPS unlocked, and unlocking WIFI clears
        // its lock again.
        provider.setSettingLocked(SettingLock.WIFI, true);
        assertTrue(provider.getSettingLock(SettingLock.WIFI));
        assertFalse(provider.getSettingLock(SettingLock.GPS));
        provider.setSettingLocked(SettingLock.WIFI, false);
        assertFalse(provider.getSettingLock(SettingLock.WIFI));
    }

    @Test
    public void controlsScreenSleepAndPower() throws Exception {
        // Screen off and screen on each send their own broadcast action.
        provider.disableScreen();
        assertEquals(DeviceManagerProvider.ACTION_SCREEN_OFF, lastBroadcast().getAction());
        provider.enableScreen();
        assertEquals(DeviceManagerProvider.ACTION_SCREEN_ON, lastBroadcast().getAction());
        provider.setSleepInDockEnabled(true);
        provider.setSleepWithPowerButtonEnabled(false);
        assertTrue(provider.isSleepInDockEnabled());
        assertFalse(provider.isSleepWithPowerButtonEnabled());
        // Reboot and shutdown are sent as broadcasts with the platform's standard actions.
        provider.reboot();
        assertEquals(Intent.ACTION_REBOOT, lastBroadcast().getAction());
        provider.shutdown();
        assertEquals(Intent.ACTION_SHUTDOWN, lastBroadcast().getAction());
    }

    @Test
    public void setsLanguagesFromTheirOptions() throws Exception {
        // Index 1 of the voice options is German (Germany); a language is set by option id and
        // reads back as that same id.
        LanguageOption german = provider.getVoiceLanguageOptions().get(1);
        assertEquals("German (Germany)", german.getLabel());
        provider.setVoiceLanguage(german.getId());
        assertEquals(german.getId(), provider.getVoiceLanguage());

        // The last text option and the third keyboard option are taken, so entries beyond the
        // first are accepted too.
        String lastText = provider.getTextLanguageOptions().get(provider.getTextLanguageOptions().size() - 1).getId();
        provider.setTextLanguage(lastText);
        provider.setKeyboardLanguage(provider.getKeyboardLanguageOptions().get(2).getId());
        assertEquals(lastText, provider.getTextLanguage());
        assertEquals(provider.getKeyboardLanguageOptions().get(2).getId(), provider.getKeyboardLanguage());
        // An id that is not among the options is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> provider.setVoiceLanguage("xx-XX"));
    }

    @Test
    public void setsColourModeAndDashCamApplication() throws Exception {
        provider.setColorMode(ColorMode.COLOR_MODE_NIGHT);
        assertEquals(ColorMode.COLOR_MODE_NIGHT, provider.getColorMode());
        provider.setDashCamApplicationDisabled(true);
        assertTrue(provider.isDashCamApplicationDisabled());
    }

    @Test
    public void managesApns() throws Exception {
        // An APN with an empty access-point name is not added, and the call returns false.
        assertFalse(provider.addOrUpdateApn(new Apn("Work", "")));
        Apn work = new Apn("Work", "internet.example");
        work.setApnType("default");
        assertTrue(provider.addOrUpdateApn(work));
        // Adding an APN does not make it preferred; it must be chosen with setPreferredApn by name
        // and type.
        assertThrows(ApnNotFoundException.class, provider::getPreferredApn);
        assertTrue(provider.setPreferredApn("Work", "default"));

        // An APN with the same name and type replaces the stored one: getApn and getPreferredApn
        // both return the new object itself.
        Apn updated = new Apn("Work", "fast.example");
        updated.setApnType("default");
        assertTrue(provider.addOrUpdateApn(updated));
        assertSame(updated, provider.getApn("Work", "default"));
        assertSame(updated, provider.getPreferredApn());
        // Lookup matches name and type together, so "Work" with type "mms" is not found.
        assertThrows(ApnNotFoundException.class, () -> provider.getApn("Work", "mms"));

        // Deleting also clears the preferred APN, and deleting again throws instead of returning
        // false.
        assertTrue(provider.deleteApn("Work", "default"));
        assertThrows(ApnNotFoundException.class, () -> provider.deleteApn("Work", "default"));
        assertThrows(ApnNotFoundException.class, provider::getPreferredApn);
        // After restoreApnDefault the re-added "Work" is gone, so it can no longer be made
        // preferred.
        provider.addOrUpdateApn(work);
        assertTrue(provider.restoreApnDefault());
        assertThrows(ApnNotFoundException.class, () -> provider.setPreferredApn("Work", "default"));
    }

    @Test
    public void switchesLogcatLogging() throws Exception {
        // Enabling returns true, the state reads back, and clearing the logs reports success.
        assertTrue(provider.enableLogcatLogging(true));
        assertTrue(provider.isLogcatLoggingEnabled());
        assertTrue(provider.clearLogcatLogs());
        provider.enableLogcatLogging(false);
        assertFalse(provider.isLogcatLoggingEnabled());
    }
}
