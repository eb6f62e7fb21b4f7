package com.garmin.android.fleet.api;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

/** Plays the host in tests: the device's services answer a provider's bind. */
public final class DeviceHost {

    private DeviceHost() {
    }

    /** Binds a provider to the device's services and delivers the connection. */
    public static <T extends BaseProvider<T>> void bind(T provider) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindService(new ComponentName("pkg", "Service"), new Binder());
        // A null listener is accepted when no connection callback is wanted.
        provider.bindService(RuntimeEnvironment.getApplication(), null);
        // Idling delivers the connection, so the provider is connected when bind returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
