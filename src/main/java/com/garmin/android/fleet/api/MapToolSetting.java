package com.garmin.android.fleet.api;

import android.graphics.Bitmap;

/**
 * Holds the icons and text for one map tool settings page; only isValid() checks the values, and
 * the constructor accepts any of them, null included.
 */
public class MapToolSetting {

	/**
	 * Maximum length allowed for the settings name. 
	 */
	public static final int SETTINGS_NAME_MAX_LENGTH = 40;
	/**
	 * Maximum length allowed for the settings description.
	 */
	public static final int SETTINGS_DESCRIPTION_MAX_LENGTH = 120;
	
	private Bitmap settingsIcon;				// icon for display on the settings menu
	private Bitmap menuDayModeIcon;
	private Bitmap menuNightModeIcon;
	private Bitmap menuPressedModeIcon;
	private Bitmap menuInvalidModeIcon;
	
	private String settingsName;				// label for display on the settings menu
	private String settingsDescription;			// descriptive text for display on the settings menu
	
	/**
	 * Instance constructor.
	 * 
	 * @param settingsIcon           An icon representing this settings page on the settings menu.
	 * @param settingsName           This string is the name of the settings page.
	 * @param settingsDescription    This string is a short description of the settings page.
	 * 
	 * @param menuDayModeIcon        The menu icon shown in day mode.
	 * @param menuNightModeIcon		 The menu icon shown in night mode.
	 * @param menuPressedModeIcon	 The menu icon shown when the menu item is pressed.
	 * @param menuInvalidModeIcon	 The menu icon shown when the menu item is disabled.
	 */
	public MapToolSetting(Bitmap settingsIcon, 
		Bitmap menuDayModeIcon, Bitmap menuNightModeIcon, Bitmap menuPressedModeIcon, Bitmap menuInvalidModeIcon, 
		String settingsName, String settingsDescription) {
	
		// The constructor stores the arguments as given and does not check the name and
		// description against SETTINGS_NAME_MAX_LENGTH or SETTINGS_DESCRIPTION_MAX_LENGTH.
		this.settingsIcon = settingsIcon;
		this.menuDayModeIcon = menuDayModeIcon;
		this.menuNightModeIcon = menuNightModeIcon; 
		this.menuPressedModeIcon = menuPressedModeIcon; 
		this.menuInvalidModeIcon = menuInvalidModeIcon;  
		this.settingsName = settingsName;
		this.settingsDescription = settingsDescription;
	}
	
	public Bitmap getSettingsIcon() {
		return this.settingsIcon;
	}
	
	public Bitmap getMenuDayModeIcon() {
		return this.menuDayModeIcon;
	}
	
	public Bitmap getMenuNightModeIcon() {
		return this.menuNightModeIcon;
	}
	
	public Bitmap getMenuPressedModeIcon() {
		return this.menuPressedModeIcon;
	}
	
	public Bitmap getMenuInvalidModeIcon() {
		return this.menuInvalidModeIcon;
	}
	
 	/**
	 * Registered map tool name.
	 * 
	 * @return String the registered name, may be null
	 */
	public String getSettingsName() {
		return settingsName;
	}
	
 	/**
	 * Registered map tool description.
	 * 
	 * @return String the registered description, may be null
	 */
	public String getSettingsDescription() {
		return settingsDescription;
	}
	
 	/**
	 * Checks if the supplied settings is valid. All members
	 * have to be non-null and the name non-empty in order 
	 * for this method to return true.
	 * 
	 * @return boolean true if a valid settings, false otherwise
	 */
	public boolean isValid() { 
		// check each item and if invalidated return false
		if (null == this.settingsName || this.settingsName.isEmpty()) {
			// An empty name fails here just as a null one does, so a blank label can never pass
			// validation.
			return false;
		}
		// An empty description still passes; only the name must be non-empty.
		if (null == this.settingsDescription) {
			return false;
		}
		// Every one of the five bitmaps must be non-null, so a setting that lacks any one icon
		// state is reported invalid.
		if (null == this.settingsIcon) {
			return false;
		}
		if (null == this.menuDayModeIcon) {
			return false;
		}
		if (null == this.menuNightModeIcon) {
			return false;
		}
		if (null == this.menuPressedModeIcon) {
			return false;
		}
		if (null == this.menuInvalidModeIcon) {
			return false;
		}

		// True only when all seven members are set and the name has at least one character.
		return true;
	}		
}
