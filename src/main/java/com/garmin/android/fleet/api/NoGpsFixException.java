package com.garmin.android.fleet.api;

/**
 * Thrown when a position or a GPS time is asked for while the GPS has no fix.
 */
public class NoGpsFixException extends Exception {

	/**
	 * Fixed serial version for this exception.
	 */
	private static final long serialVersionUID = 0L;

	/**
	 * Constructs the exception without a detailed message.
	 */
	public NoGpsFixException() {
		// Checked, so callers of GPS reads must handle it. A fallback LocationMode avoids it for
		// current-location reads.
		super();
	}

	/**
	 * Constructs the exception with a detailed message.
	 * @param detailMessage the detailed message
	 */
	public NoGpsFixException(String detailMessage) {
		super(detailMessage);
	}
}
