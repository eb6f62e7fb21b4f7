package com.garmin.android.fleet.api;

/**
 * The pages of the navigation application that can be shown.
 */
public enum PageIdentifier {
	/** The map. */
	MAP,
	/** The main menu. */
	MAIN_MENU,
	/** The destination search. */
	WHERE_TO
}
