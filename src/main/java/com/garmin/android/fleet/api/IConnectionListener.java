package com.garmin.android.fleet.api;

/**
 * Receives the connection events of a provider bound with
 * {@link BaseProvider#bindService(android.content.Context, IConnectionListener)}.
 * @param <T> Class of the provider the listener is bound to
 */
public interface IConnectionListener<T> {

	/**
	 * Called on the main thread once the provider's service is connected and ready.
	 * @param provider The connected provider
	 */
	void onServiceConnected(T provider);

	/**
	 * Called when the provider's service is disconnected or unbound.
	 * @param provider The disconnected provider
	 */
	void onServiceDisconnected(T provider);
}
