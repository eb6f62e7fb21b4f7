/*
 * Tests the bind and unbind life cycle shared by providers, using the NavigationProvider instance
 * from getInstance. The shadow application answers bindService with a given binder, and the
 * connection callback arrives only once the main looper is idled, so each test idles before
 * relying on the connection. The @After hook unbinds after every test, including one that has
 * already unbound, so a test that fails mid-way does not leave the provider bound.
 */
package com.garmin.android.fleet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import com.garmin.android.fleet.provider.NavigationProviderImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The providers' connection, through the navigation provider. */
@RunWith(RobolectricTestRunner.class)
public class BaseProviderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NavigationProvider provider = NavigationProvider.getInstance();

    @After
    public void unbind() {
        provider.unbindService(app);
    }

    @Test
    public void connectsDisconnectsAndRefusesMisuse() throws Exception {
        // Before any bind, provider calls throw NotConnectedException.
        assertThrows(NotConnectedException.class, provider::isNavigating);

        final List<String> events = new ArrayList<String>();
        IConnectionListener<NavigationProvider> listener = new IConnectionListener<NavigationProvider>() {
            @Override
            public void onServiceConnected(NavigationProvider connected) {
                // Records whether the callback receives the very instance that was bound.
                events.add("connected " + (connected == provider));
            }

            @Override
            public void onServiceDisconnected(NavigationProvider disconnected) {
                events.add("disconnected " + (disconnected == provider));
            }
        };
        // Any bind request is answered with this component and an empty Binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("pkg", "Service"), new Binder());
        provider.bindService(app, listener);
        // onServiceConnected is posted to the main thread, so nothing is recorded until the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("connected true"), events);
        assertFalse(provider.isNavigating());

        // A second bind while already bound is refused.
        assertThrows(AlreadyBoundException.class, () -> provider.bindService(app, listener));

        provider.unbindService(app);
        // Unlike the connect event, the disconnect event is delivered within unbindService itself,
        // with no looper idle in between.
        assertEquals(Arrays.asList("connected true", "disconnected true"), events);
        assertThrows(NotConnectedException.class, provider::isNavigating);

        // Marks the provider's bind action unbindable, so the next bindService fails with
        // ServiceNotAvailableException.
        shadowOf(app).declareActionUnbindable(NavigationProviderImpl.BIND_ACTION);
        assertThrows(ServiceNotAvailableException.class, () -> provider.bindService(app, listener));
    }

    @Test
    public void releasesTheBindingWhenUnboundBeforeTheRebindAfterABinderDeath() throws Exception {
        // Collects the death recipients the provider registers, so the test can fire one by hand.
        final List<IBinder.DeathRecipient> recipients = new ArrayList<IBinder.DeathRecipient>();
        Binder binder = new Binder() {
            @Override
            public void linkToDeath(IBinder.DeathRecipient recipient, int flags) {
                recipients.add(recipient);
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("pkg", "Service"), binder);
        // A null listener is accepted.
        provider.bindService(app, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Fires the binder death, then unbinds at once; the shadow must then hold no bound
        // connection, so the death handling leaves no binding behind.
        recipients.get(0).binderDied();
        provider.unbindService(app);
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
