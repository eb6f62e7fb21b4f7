package com.garmin.android.fleet.api;

import android.os.RemoteException;

/**
 * Thrown when a provider call is made while the provider is not connected to its service.
 */
public class NotConnectedException extends RemoteException {

	/**
	 * Fixed serial version for this exception.
	 */
	private static final long serialVersionUID = 0L;

	/**
	 * Constructs the exception without a detailed message.
	 */
	public NotConnectedException() {
		// Extends RemoteException, so callers that already catch binder failures also catch calls
		// made before binding or after unbinding.
		super();
	}

	/**
	 * Constructs the exception with a detailed message.
	 * @param detailMessage the detailed message
	 */
	public NotConnectedException(String detailMessage) {
		super(detailMessage);
	}
}
