package com.garmin.android.fleet.api;

import android.os.RemoteException;

import java.util.List;

/**
 * Handles the interaction with the DeviceManagerProvider.
 */
public abstract class DeviceManagerProvider extends BaseProvider<DeviceManagerProvider> {	
		
	/**
	 * Log tag for this provider.
	 */
	private static final String TAG = "fleet.api.device";
	
	/** 
	 * Default Android master volume changed broadcast Intent. 
	 */
	public static final String MASTER_VOLUME_CHANGED_ACTION = "android.media.MASTER_VOLUME_CHANGED_ACTION";

	/** 
	 * Broadcast intent indicating that the screen has been turned on. */
	public static final String ACTION_SCREEN_ON = "com.garmin.android.fleet.intent.action.SCREEN_ON";
	
	/** 
	 * Broadcast intent indicating that the screen has been turned off. 
	 */
	public static final String ACTION_SCREEN_OFF = "com.garmin.android.fleet.intent.action.SCREEN_OFF";
	
	/**
	 * Action used to signal that the start up warning was accepted.
	 */
	public static final String ACTION_STARTUP_WARNING_ACCEPT = "com.garmin.android.fleet.intent.action.STARTUP_WARNING_ACCEPT";
 		
	/** 
	 * Intent to hide a low storage USB notification.
	 *  
	 * <br>
	 * <br> EXTRA_HIDE_NOTIFICATION has a boolean value
	 */
	public static final String ACTION_HIDE_STORAGE_USB_NOTIFICATION = "com.garmin.android.fleet.intent.action.HIDE_STORAGE_USB_NOTIFICATION";
	/** 
	 * Intent to hide a low storage SD Card notification.
	 *  
	 * <br>
	 * <br> EXTRA_HIDE_NOTIFICATION has a boolean value
	 */
	public static final String ACTION_HIDE_STORAGE_SD_NOTIFICATION = "com.garmin.android.fleet.intent.action.HIDE_STORAGE_SD_NOTIFICATION";
	/** 
	 * Intent to hide a battery discharging notification.
	 *  
	 * <br>
	 * <br> EXTRA_HIDE_NOTIFICATION has a boolean value
	 */
	public static final String ACTION_HIDE_BATTERY_DISCHARGE_NOTIFICATION = "com.garmin.android.fleet.intent.action.HIDE_BATTERY_DISCHARGE_NOTIFICATION";
	/**
	 * Boolean extra telling whether to hide a certain type of notification.
	 */
	public static final String EXTRA_HIDE_NOTIFICATION = "com.garmin.android.fleet.intent.EXTRA_HIDE_NOTIFICATION";
 	
	/**
	 * Action to extract log files.
	 */
	public static final String ACTION_EXTRACT_LOG_FILES = "com.garmin.android.fleet.intent.action.EXTRACT_LOG_FILES";
	 	
	/** Used to inform which log types to transfer. */
	public static final String EXTRA_LOG_TYPES = "com.garmin.android.fleet.intent.EXTRA_LOG_TYPES";
	
	/** 
	 * Starting date range for the logs to transfer.
	 */
	public static final String EXTRA_LOG_START_DATE = "com.garmin.android.fleet.intent.EXTRA_LOG_START_DATE";
	
	/** 
	 * End date range for the logs to transfer.
	 */
	public static final String EXTRA_LOG_END_DATE = "com.garmin.android.fleet.intent.EXTRA_LOG_END_DATE";
	
	/**
	 * Whether or not a log transfer should transfer recent logs.
	 */
	public static final String EXTRA_LOG_TRANSFER_RECENT = "com.garmin.android.fleet.intent.EXTRA_LOG_TRANSFER_RECENT";
	
	/** 
	 * Optional alternative SFTP credentials for a log transfer.
	 */
	public static final String EXTRA_LOG_SFTP_ALTERNATIVE_CREDENTIALS = "com.garmin.android.fleet.intent.EXTRA_LOG_SFTP_ALTERNATIVE_CREDENTIALS";
	
	/**
	 * "No dock functionality is supported."
	 */
	public static final int DOCK_SUPPORT_NONE = 0;
	
	/**
	 * "Dock with Video In is supported."
	 */
	public static final int DOCK_SUPPORT_VIDEOIN = 1;

	/** Dock Attributes */
	public static final String EXTRA_DOCK_ATTRIBUTES = "com.garmin.android.intent.extra.DOCK_ATTRIBUTES";
		
	/** 
	 * Default Android volume broadcast Intent extra data field for the current volume level.
	 */
	public static final String EXTRA_MASTER_VOLUME = "android.media.EXTRA_MASTER_VOLUME_VALUE";
	
	/** 
	 * Default Android master mute changed broadcast Intent.
	 */
	public static final String MASTER_MUTE_CHANGED_ACTION = "android.media.MASTER_MUTE_CHANGED_ACTION";	
	
	/** 
	 * Default Android mute broadcast Intent extra data field for the current mute value.
	 */
	public static final String EXTRA_MASTER_VOLUME_MUTED = "android.media.EXTRA_MASTER_VOLUME_MUTED";
		
	/** 
	 * The maximum volume level for the master volume.  
	 */
	public static final int MAX_VOLUME_LEVEL = 10;	
		
	/**
	 * Permission for accessing the DeviceManagerProvider. 
	 */
	public static final String PERMISSION_DEVICE_MANAGER_PROVIDER = "com.garmin.android.fleet.permission.DEVICE_MANAGER_PROVIDER";

	/** Types of logs that can be extracted. */
	public enum LogType {
		LOGCAT,
		ANR,
		BROWSER,
		FLEET,
		GARMIN_UPDATE
	}

	// Singleton implementation
	private static DeviceManagerProvider provider = null;
	
	/**
	 * Sets the current master volume.
	 * 
	 * @param volume The volume to set.
	 * <br>You can use the <code>MAX_VOLUME_LEVEL</code> field to get the 
	 * max volume level.
	 *             
	 * @param showUi Whether to display visual feedback of the volume change.
	 * 
	 * @see #MAX_VOLUME_LEVEL
	 */
	public abstract void setMasterVolume(int volume, boolean showUi) throws RemoteException;
	
	/** 
	 * Retrieves the current master volume level.
	 * 
	 * @return The volume.
	 */
	public abstract int getMasterVolume() throws RemoteException;
	
	/**
	 * Checks to see if the volume is locked.
	 * 
	 * @return True if the volume is locked, false otherwise.
	 */
	public abstract boolean isMasterVolumeLocked() throws RemoteException;
	
	/**
	 * Set whether or not to mute the device's volume.
	 * 
	 * @param muted If true, the device is muted.
	 */
	public abstract void setMasterMute(boolean muted) throws RemoteException;
	
	/** 
	 * Returns whether or not the audio from the device is muted.
	 * 
	 * @return True if the audio is muted, false otherwise.
	 */
	public abstract boolean isMasterMute() throws RemoteException;	
	
	/**
	 * Returns the current type of audio stream being used for outputting audio for navigation
	 * prompts. Review the Android AudioManager class for possible types of audio stream values 
	 * that would be returned.
	 */
	public abstract int getNavigationAudioStreamType();
	
	/** Defines the possible values of Settings locks, for example, locking the Wifi 
	 * setting, etc. 
	 */
	public enum SettingLock {
		/** Lock the Wifi settings of the system */
		WIFI,
		/** Lock the Bluetooth settings of the system */
		BLUETOOTH,
		/** Lock the Sync settings of the system */
		SYNC,
		/** Lock the GPS settings of the system */
		GPS;
		
		/** @return This setting lock's name */
		@Override
		public String toString()
		{
			// Returns the plain constant name, so the text matches valueOf and can be turned back
			// into the constant.
			return name();
		}
	}
	
	/**
	 * Locks or unlocks the specified setting.
	 * 
	 * @param setting Specifies the setting to lock or unlock. The setting to lock
	 * must be one of the <code>SettingLock</code> values.
	 * @param locked Specifies whether to lock or unlock the setting. A <code>true</code>
	 * value locks the setting, a <code>false</code> value unlocks the setting. 
	 * @see SettingLock
	 */
	public abstract void setSettingLocked(SettingLock setting, boolean locked) throws RemoteException;
	
	/**
	 * Gets the setting's lock status. 
	 * 
	 * @param setting Specifies the setting for which to get the lock status. The setting
	 * must be one of the <code>SettingLock</code> values. See <code>setSettingLocked()</code>
	 * for more information.
	 * 
	 * @return <code>True</code> if the setting is locked. <code>False</code> if not locked.
	 */
	public abstract boolean getSettingLock(SettingLock setting) throws RemoteException;
	
	/**
	 * Turns off the screen, forces the device to sleep.
	 */
	public abstract void disableScreen() throws RemoteException, UnmetPreconditionException;
	
	/**
	 * Re-enables the screen that was previously disabled, return the device 
	 * from sleep mode.
	 */
	public abstract void enableScreen() throws RemoteException;
	
	/** 
	 * Enables or disables whether or not the device can sleep while docked. 
	 *  
	 * @param enable <code>True</code> to allow the device to sleep while docked, 
	 * <code>False</code> otherwise.
	 * 
	 * @see #enableScreen()
	 * @see #disableScreen()
	 */
	public abstract void setSleepInDockEnabled(boolean enable) throws RemoteException;
	
	/**
	 * Returns true if the device can sleep while docked. 
	 * @see #setSleepInDockEnabled(boolean)
	 */
	public abstract boolean isSleepInDockEnabled() throws RemoteException;
	
	/** 
	 * Allows or disallows whether or not the power button can
	 * cause the screen to go to sleep.
	 * 
	 * @param enable <code>True</code> to allow the power button to sleep the device, 
	 * <code>False</code> otherwise.
	 * 
	 * @see #enableScreen()
	 * @see #disableScreen()
	 */
	public abstract void setSleepWithPowerButtonEnabled(boolean enable) throws RemoteException;
	
	/**
	 * Returns true if power button can turn off the screen and put the device to sleep. 
	 * @see #setSleepWithPowerButtonEnabled(boolean)
	 */
	public abstract boolean isSleepWithPowerButtonEnabled() throws RemoteException;

	/**
	 * Reboots the currently running device.
	 */
	public abstract void reboot() throws RemoteException;

	/**
	 * Shuts down the currently running device.
	 */
	public abstract void shutdown() throws RemoteException;
	
	/** 
	 * Retrieves the singleton instance of this class, loading the implementation
	 * class by name on first use.
	 */
	public static synchronized DeviceManagerProvider getInstance() {
		// The implementation is loaded by reflection, so this API compiles without the
		// implementation class and only needs it on the device at run time.
		if (provider == null) {
			try {
				Class<DeviceManagerProvider> service = (Class<DeviceManagerProvider>)Class
						.forName("com.garmin.android.fleet.provider.DeviceManagerProviderImpl");
				provider = service.newInstance();
			} catch(Exception e) {
				throw new NoClassDefFoundError("Missing DeviceManagerProvider Implementation");
			}
		}
		
		return provider;
	}

	/**
	 * Defines the interface to supply language settings and options to the rest of the system. 
	 */
	public interface LanguageOption {
		/**
		 * Returns the id of the language.
		 */
		public String getId();
		/** Returns the human-readable label for the language. */
		public String getLabel();
	}

	/** 
	 * Returns a list of voice languages that the device can use. 
	 * 
	 * @see #setVoiceLanguage(String)
	 * 
	 * @return A list of the voice languages that are currently available.
	 */
	public abstract List<LanguageOption> getVoiceLanguageOptions() throws RemoteException;
	
	/**
	 * Sets the device's voice language.
	 * 
	 * @param language Use <code>getVoiceLanguageOptions()</code> to specify the language 
	 * to switch to.
	 * 
	 * @see #getVoiceLanguageOptions()
	 */
	public abstract void setVoiceLanguage(String language) throws RemoteException;

	/** @return Current speech language */
	public abstract String getVoiceLanguage() throws RemoteException;

	/**
	 * Returns a list of text display languages that the device can use.
	 * 
	 * @see #setTextLanguage(String)
	 * 
	 * @return A list of the text languages that are currently available.
	 */
	public abstract List<LanguageOption> getTextLanguageOptions() throws RemoteException;

	/**
	 * Sets the device's text display language.
	 * 
	 * @param language Use <code>getTextLanguageOptions()</code> 
	 * to specify the language to switch to.
	 * 
	 * @see #getTextLanguageOptions()
	 * @deprecated
	 */
	@Deprecated
	public abstract void setTextLanguage(String language) throws RemoteException;

	/** @return Current text language */
	public abstract String getTextLanguage() throws RemoteException;

	/**
	 * Returns a list of keyboard languages that the device can use.
	 * 
	 * @return A list of the keyboard languages that are currently available.
	 */
	public abstract List<LanguageOption> getKeyboardLanguageOptions() throws RemoteException;

	/**
	 * Sets the device's keyboard language.
	 * 
	 * @param language Use <code>getKeyboardLanguageOptions()</code> 
	 * to specify the language to switch to.
	 * 
	 * @see #getKeyboardLanguageOptions()
	 * @deprecated
	 */
	@Deprecated
	public abstract void setKeyboardLanguage(String language) throws RemoteException;

	/** @return The name of the currently selected keyboard language */
	public abstract String getKeyboardLanguage() throws RemoteException;

	// Color mode settings methods
	
	/**
	 * Defines the possible values of the device's color mode.
	 * */
	public enum ColorMode {
		/**
		 * AUTO, DAY and NIGHT are the only modes setColorMode accepts.
		 */
		COLOR_MODE_AUTO,
		COLOR_MODE_DAY,
		COLOR_MODE_NIGHT
	}

	/** 
	 * Sets the device's color mode. 
	 * 
	 * @throws UnsupportedOperationException Raised if api method is on an
	 * unsupported platform.
	 * 
	 * @deprecated
	 */
	@Deprecated
	public abstract void setColorMode(ColorMode colorMode) throws RemoteException, UnsupportedOperationException;
	
	/** 
	 * Gets the device's color mode. 
	 * 
	 * @return Returns the color mode.
	 * 
	 * @throws UnsupportedOperationException Raised if api method is on an 
	 * unsupported platform.
	 * 
	 * @deprecated
	 * */
	@Deprecated
	public abstract ColorMode getColorMode() throws RemoteException, UnsupportedOperationException;
	
	/**
	 * Sets whether or not the Dash Cam application is disabled. 
	 * 
	 * @param disable <code>True</code> disables the application. 
	 * <code>False</code> enables the application. 
	 * 
	 * @throws UnmetPreconditionException Thrown if a precondition is not met.
	 */
	public abstract void setDashCamApplicationDisabled(boolean disable) throws RemoteException, UnmetPreconditionException;
	
	/** 
	 * Returns whether or not the Dash Cam application is disabled.
	 * 
	 * @return True if the application is disabled, false otherwise.
	 *  
	 * @throws UnmetPreconditionException Thrown if a precondition is not met.
	 */
	public abstract boolean isDashCamApplicationDisabled() throws RemoteException, UnmetPreconditionException;
	
	// APN Methods
	/** 
	 * Adds or updates an Access Point Name (apn).
	 * 
	 * @param apn Contains the setting values for the APN. See <code>Apn</code> for more information.
	 * 
	 * @return True if the APN was created/updated, false if not.
	 * 
	 * @throws UnsupportedOperationException Raised if api method is on an unsupported platform. 
	 */	
	public abstract boolean addOrUpdateApn(Apn apn) throws UnsupportedOperationException, RemoteException;
	
	/** 
	 * Gets the APN given the name/type.
	 * 
	 * @param name The name of the APN.
	 * @param type The type of the APN.
	 * 
	 * @return Returns the APN.
	 * 
	 * @throws ApnNotFoundException Raised if the APN was not found.
	 * @throws UnsupportedOperationException Raised if api method is on an unsupported platform. 
	 */
	public abstract Apn getApn(String name, String type) throws ApnNotFoundException, 
		UnsupportedOperationException, RemoteException; 
	
	/** 
	 * Gets the current preferred APN.
	 * 
	 * @return Returns the APN.
	 * 
	 * @throws ApnNotFoundException Raised if the preferred APN was not found.
	 * @throws UnsupportedOperationException Raised if api method is on an unsupported platform. 
	 */
	public abstract Apn getPreferredApn() throws ApnNotFoundException, UnsupportedOperationException, RemoteException;
		
	/** 
	 * Changes the preferred APN.
	 * 
	 * @param name The name of the APN.
	 * @param type The type of the APN.
	 * 
	 * @return True if the preferred APN was set, false otherwise.
	 * 
	 * @throws ApnNotFoundException Raised if the APN was not found.
	 * @throws UnsupportedOperationException Raised if api method is on an unsupported platform.
	 */
	public abstract boolean setPreferredApn(String name, String type) throws ApnNotFoundException, 
		UnsupportedOperationException, RemoteException;
	
	/** 
	 * Deletes the APN.
	 * 
	 * @param name The name of the APN.
	 * @param type The type of the APN. 
	 * 
	 * @return True if the APN was deleted/removed, false otherwise.
	 * 
	 * @throws ApnNotFoundException Raised if the APN was not found.
	 * @throws UnsupportedOperationException Raised if api method is on an unsupported platform.
	 */
	public abstract boolean deleteApn(String name, String type) throws ApnNotFoundException, 
		UnsupportedOperationException, RemoteException; 
	
	/** 
	 * Restores APN settings to default.
	 *
	 * @return True if the APNs were restored to default, false if not. 
	 * 
	 * @throws UnsupportedOperationException Raised if api method is on an unsupported platform.
	 */
	public abstract boolean restoreApnDefault() throws UnsupportedOperationException, RemoteException;

	/**
	 * Enables and disables Logcat logging.
	 * 
	 * @param enable True enables logging, false disables it. 
	 * 
	 * @return True if the change succeeded, false otherwise.
	 */
	public abstract boolean enableLogcatLogging(boolean enable) throws RemoteException;
	
	/** 
	 * Returns whether or not logcat logging is enabled. 
	 * 
	 * @return <code>True</code> if logcat logging is enabled, <code>False</code> otherwise. 
	 * 
	 * @see #enableLogcatLogging(boolean)
	 */
	public abstract boolean isLogcatLoggingEnabled() throws RemoteException;
	
	/** 
	 * Clears the current Logcat logs and their saved compressed archive of logs.
	 * 
	 * @return True if the logs were removed successfully, false otherwise.
	 */
	public abstract boolean clearLogcatLogs() throws RemoteException;
}
