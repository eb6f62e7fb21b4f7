// Stand-in for the device, test code only: it plays a class the device supplies by name (see README, stubs/).
package com.garmin.android.fleet.provider;

import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.garmin.android.fleet.api.Apn;
import com.garmin.android.fleet.api.ApnNotFoundException;
import com.garmin.android.fleet.api.DeviceManagerProvider;
import com.garmin.android.fleet.api.UnmetPreconditionException;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Stand-in for the device: the device manager provider that the device supplies by class name. It
 * keeps its settings in memory and sends the broadcasts the provider documents for each change.
 */
public class DeviceManagerProviderImpl extends DeviceManagerProvider {

	/** The package of the stand-in's service. */
	public static final String SERVICE_PACKAGE = "com.garmin.android.fleet.provider";

	/** The action the stand-in's service is bound with. */
	public static final String BIND_ACTION = "com.garmin.android.fleet.provider.DEVICE_MANAGER_PROVIDER";

	/** The voice languages offered, as language tags. */
	private static final String[] VOICE_LANGUAGES = {"en-US", "de-DE", "fr-FR"};

	/** The text and keyboard languages offered, as language tags. */
	private static final String[] TEXT_LANGUAGES = {"en-US", "de-DE", "fr-FR", "es-ES"};

	private IBinder binder;

	private int volume = MAX_VOLUME_LEVEL / 2;
	private boolean muted;
	private final EnumSet<SettingLock> settingLocks = EnumSet.noneOf(SettingLock.class);
	private boolean sleepInDock;
	private boolean sleepWithPowerButton = true;
	private String voiceLanguage = VOICE_LANGUAGES[0];
	private String textLanguage = TEXT_LANGUAGES[0];
	private String keyboardLanguage = TEXT_LANGUAGES[0];
	private ColorMode colorMode = ColorMode.COLOR_MODE_AUTO;
	private boolean dashCamApplicationDisabled;
	private final List<Apn> apns = new ArrayList<Apn>();
	private Apn preferredApn;
	private boolean logcatLogging;

	/** Creates the provider; the library loads it by name. */
	public DeviceManagerProviderImpl() {
		super();
	}

	@Override
	protected String getServicePackageName() {
		return SERVICE_PACKAGE;
	}

	@Override
	protected String getBindServiceAction() {
		return BIND_ACTION;
	}

	@Override
	protected void connectServiceInterface(IBinder binder) {
		this.binder = binder;
	}

	@Override
	protected void disconnectServiceInterface() {
		this.binder = null;
	}

	@Override
	protected boolean checkServiceReady() throws RemoteException {
		return binder != null && binder.isBinderAlive();
	}

	/** Sets the master volume, kept within 0 and MAX_VOLUME_LEVEL. */
	@Override
	public void setMasterVolume(int volume, boolean showUi) throws RemoteException {
		checkWaitService();
		this.volume = Math.max(0, Math.min(MAX_VOLUME_LEVEL, volume));
		// The volume is only stored and broadcast in this stub; a device also changes its audio
		// output.
		getContext().sendBroadcast(new Intent(MASTER_VOLUME_CHANGED_ACTION).putExtra(EXTRA_MASTER_VOLUME, this.volume));
	}

	/** Gives the master volume. */
	@Override
	public int getMasterVolume() throws RemoteException {
		checkWaitService();
		return volume;
	}

	/** Gives false: nothing in the API locks the volume. */
	@Override
	public boolean isMasterVolumeLocked() throws RemoteException {
		checkWaitService();
		return false;
	}

	/** Mutes or unmutes the device. */
	@Override
	public void setMasterMute(boolean muted) throws RemoteException {
		checkWaitService();
		this.muted = muted;
		getContext().sendBroadcast(new Intent(MASTER_MUTE_CHANGED_ACTION).putExtra(EXTRA_MASTER_VOLUME_MUTED, muted));
	}

	/** Tells whether the device is muted. */
	@Override
	public boolean isMasterMute() throws RemoteException {
		checkWaitService();
		return muted;
	}

	/** Gives the music stream, which navigation prompts use. */
	@Override
	public int getNavigationAudioStreamType() {
		return AudioManager.STREAM_MUSIC;
	}

	/** Locks or unlocks a setting. */
	@Override
	public void setSettingLocked(SettingLock setting, boolean locked) throws RemoteException {
		checkWaitService();
		if (locked) {
			settingLocks.add(setting);
		} else {
			settingLocks.remove(setting);
		}
	}

	/** Tells whether a setting is locked. */
	@Override
	public boolean getSettingLock(SettingLock setting) throws RemoteException {
		checkWaitService();
		return settingLocks.contains(setting);
	}

	/** Turns the screen off. */
	@Override
	public void disableScreen() throws RemoteException, UnmetPreconditionException {
		checkWaitService();
		// Only the broadcast is sent in this stub, and nothing is switched off; a device turns its
		// screen off.
		getContext().sendBroadcast(new Intent(ACTION_SCREEN_OFF));
	}

	/** Turns the screen on. */
	@Override
	public void enableScreen() throws RemoteException {
		checkWaitService();
		getContext().sendBroadcast(new Intent(ACTION_SCREEN_ON));
	}

	/** Sets whether the device may sleep in its dock. */
	@Override
	public void setSleepInDockEnabled(boolean enable) throws RemoteException {
		checkWaitService();
		sleepInDock = enable;
	}

	/** Tells whether the device may sleep in its dock. */
	@Override
	public boolean isSleepInDockEnabled() throws RemoteException {
		checkWaitService();
		return sleepInDock;
	}

	/** Sets whether the power button may put the device to sleep. */
	@Override
	public void setSleepWithPowerButtonEnabled(boolean enable) throws RemoteException {
		checkWaitService();
		sleepWithPowerButton = enable;
	}

	/** Tells whether the power button may put the device to sleep. */
	@Override
	public boolean isSleepWithPowerButtonEnabled() throws RemoteException {
		checkWaitService();
		return sleepWithPowerButton;
	}

	/** Announces a reboot, as a device does before it goes down. */
	@Override
	public void reboot() throws RemoteException {
		checkWaitService();
		// Nothing restarts in this stub, only the broadcast goes out; a device reboots itself
		// after announcing it.
		getContext().sendBroadcast(new Intent(Intent.ACTION_REBOOT));
	}

	/** Announces a shutdown, as a device does before it goes down. */
	@Override
	public void shutdown() throws RemoteException {
		checkWaitService();
		getContext().sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
	}

	/** A language offered: its tag, and its display name as label. */
	private static final class Language implements LanguageOption {
		private final String id;

		Language(String id) {
			this.id = id;
		}

		@Override
		public String getId() {
			return id;
		}

		@Override
		public String getLabel() {
			return Locale.forLanguageTag(id).getDisplayName(Locale.ENGLISH);
		}
	}

	/** The options for a list of language tags. */
	private static List<LanguageOption> options(String[] tags) {
		List<LanguageOption> options = new ArrayList<LanguageOption>();
		for (String tag : tags) {
			options.add(new Language(tag));
		}
		return options;
	}

	/** Gives the language if it is one of the tags, else IllegalArgumentException. */
	private static String offered(String[] tags, String language) {
		for (String tag : tags) {
			if (tag.equals(language)) {
				return language;
			}
		}
		throw new IllegalArgumentException("language not offered: " + language);
	}

	/** Gives the voice languages. */
	@Override
	public List<LanguageOption> getVoiceLanguageOptions() throws RemoteException {
		checkWaitService();
		return options(VOICE_LANGUAGES);
	}

	/** Sets the voice language to one of its options. */
	@Override
	public void setVoiceLanguage(String language) throws RemoteException {
		checkWaitService();
		voiceLanguage = offered(VOICE_LANGUAGES, language);
	}

	/** Gives the voice language. */
	@Override
	public String getVoiceLanguage() throws RemoteException {
		checkWaitService();
		return voiceLanguage;
	}

	/** Gives the text languages. */
	@Override
	public List<LanguageOption> getTextLanguageOptions() throws RemoteException {
		checkWaitService();
		return options(TEXT_LANGUAGES);
	}

	/** Sets the text language to one of its options. */
	@Override
	public void setTextLanguage(String language) throws RemoteException {
		checkWaitService();
		textLanguage = offered(TEXT_LANGUAGES, language);
	}

	/** Gives the text language. */
	@Override
	public String getTextLanguage() throws RemoteException {
		checkWaitService();
		return textLanguage;
	}

	/** Gives the keyboard languages. */
	@Override
	public List<LanguageOption> getKeyboardLanguageOptions() throws RemoteException {
		checkWaitService();
		return options(TEXT_LANGUAGES);
	}

	/** Sets the keyboard language to one of its options. */
	@Override
	public void setKeyboardLanguage(String language) throws RemoteException {
		checkWaitService();
		keyboardLanguage = offered(TEXT_LANGUAGES, language);
	}

	/** Gives the keyboard language. */
	@Override
	public String getKeyboardLanguage() throws RemoteException {
		checkWaitService();
		return keyboardLanguage;
	}

	/** Sets the colour mode. */
	@Override
	public void setColorMode(ColorMode colorMode) throws RemoteException, UnsupportedOperationException {
		checkWaitService();
		this.colorMode = colorMode;
	}

	/** Gives the colour mode. */
	@Override
	public ColorMode getColorMode() throws RemoteException, UnsupportedOperationException {
		checkWaitService();
		return colorMode;
	}

	/** Disables or enables the dash cam application. */
	@Override
	public void setDashCamApplicationDisabled(boolean disable) throws RemoteException, UnmetPreconditionException {
		checkWaitService();
		dashCamApplicationDisabled = disable;
	}

	/** Tells whether the dash cam application is disabled. */
	@Override
	public boolean isDashCamApplicationDisabled() throws RemoteException, UnmetPreconditionException {
		checkWaitService();
		return dashCamApplicationDisabled;
	}

	/** The APN of a name and type, or null. */
	private Apn findApn(String name, String type) {
		for (Apn apn : apns) {
			if (Objects.equals(apn.getName(), name) && Objects.equals(apn.getApnType(), type)) {
				return apn;
			}
		}
		return null;
	}

	/** The APN of a name and type, or ApnNotFoundException. */
	private Apn getKnownApn(String name, String type) throws ApnNotFoundException {
		Apn apn = findApn(name, type);
		if (apn == null) {
			throw new ApnNotFoundException("no APN " + name + " of type " + type);
		}
		return apn;
	}

	/** Adds an APN, or replaces the one of its name and type; false for an invalid APN. */
	@Override
	public boolean addOrUpdateApn(Apn apn) throws UnsupportedOperationException, RemoteException {
		checkWaitService();
		if (apn == null || !apn.isValid()) {
			return false;
		}
		Apn old = findApn(apn.getName(), apn.getApnType());
		if (old != null) {
			apns.set(apns.indexOf(old), apn);
			if (preferredApn == old) {
				preferredApn = apn;
			}
		} else {
			apns.add(apn);
		}
		return true;
	}

	/** Gives the APN of a name and type. */
	@Override
	public Apn getApn(String name, String type) throws ApnNotFoundException, UnsupportedOperationException, RemoteException {
		checkWaitService();
		return getKnownApn(name, type);
	}

	/** Gives the preferred APN. */
	@Override
	public Apn getPreferredApn() throws ApnNotFoundException, UnsupportedOperationException, RemoteException {
		checkWaitService();
		if (preferredApn == null) {
			throw new ApnNotFoundException("no preferred APN");
		}
		return preferredApn;
	}

	/** Makes the APN of a name and type the preferred one. */
	@Override
	public boolean setPreferredApn(String name, String type) throws ApnNotFoundException, UnsupportedOperationException, RemoteException {
		checkWaitService();
		preferredApn = getKnownApn(name, type);
		return true;
	}

	/** Deletes the APN of a name and type. */
	@Override
	public boolean deleteApn(String name, String type) throws ApnNotFoundException, UnsupportedOperationException, RemoteException {
		checkWaitService();
		Apn apn = getKnownApn(name, type);
		if (preferredApn == apn) {
			preferredApn = null;
		}
		return apns.remove(apn);
	}

	/** Restores the default APNs: none. */
	@Override
	public boolean restoreApnDefault() throws UnsupportedOperationException, RemoteException {
		checkWaitService();
		apns.clear();
		preferredApn = null;
		return true;
	}

	/** Enables or disables logcat logging. */
	@Override
	public boolean enableLogcatLogging(boolean enable) throws RemoteException {
		checkWaitService();
		logcatLogging = enable;
		return true;
	}

	/** Tells whether logcat logging is on. */
	@Override
	public boolean isLogcatLoggingEnabled() throws RemoteException {
		checkWaitService();
		return logcatLogging;
	}

	/** Clears the logcat logs; there are none kept here. */
	@Override
	public boolean clearLogcatLogs() throws RemoteException {
		checkWaitService();
		return true;
	}
}
