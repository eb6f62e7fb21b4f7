package com.garmin.android.fleet.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

/**
 * Base provider implementation abstracts away connectivity and service management between the client 
 * application and the provider interface.
 * @param <T> Class of the child implementing the base provider
 */
public abstract class BaseProvider<T extends BaseProvider<T>> implements ServiceConnection {

	// Debugging
    private static final String TAG  = "fleet.api.base";

    // internal state
    private boolean isBound        = false;
    // A successful bind stays registered with the system until unbindService, even while a
    // pending rebind has cleared isBound.
    private boolean isRegistered   = false;
    private boolean isConnected    = false;
    private boolean isReady        = false;
    private IConnectionListener<T> listener    = null;
    private IBinder serviceBinder   = null;
    private DeathMonitor deathMonitor = new DeathMonitor();
    
    // service wakeup parameters
    private static final int BINDER_TIMEOUT_MS = 2000;
    protected static final int SLEEP_TIME_IN_MILLIS   = 100;
    protected static final int SLEEP_TIME_SERVICE_NA  = 1000;

    // Internal toolkit
    private Context context = null;
    private boolean serviceNeeded = false;
    private HandlerThread handlerThread = null;
    private Handler handler = null;
    
    // Abstract methods that must be overridden to implement base provider service connection states
    protected abstract String getServicePackageName();
    protected abstract String getBindServiceAction();
    protected abstract void connectServiceInterface(IBinder binder);
    protected abstract void disconnectServiceInterface();
    protected abstract boolean checkServiceReady() throws RemoteException;

    /**
     * Sets up binder thread to handler.
     */
    protected BaseProvider() {
        // Each provider starts its own thread, which nothing in this class stops; rebind and
        // delayed notify work runs on it.
        handlerThread = new HandlerThread("Base Provider Handler");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }
    
    /** 
     * Connects to the provider service
     * @param context The application context
     * @param listener The connection listener to push async events
     * @throws AlreadyBoundException If the service is already bound
     * @throws ServiceNotAvailableException If the service is not available
     * @throws SecurityException If permissions are not found
     */
    public synchronized void bindService(Context context, IConnectionListener<T> listener) throws AlreadyBoundException, ServiceNotAvailableException, SecurityException {
    	// serviceNeeded is set before the AlreadyBound check, so even a rejected call marks the
    	// service as wanted.
    	this.serviceNeeded = true;
    	this.context    = context;
        if (isBound) throw new AlreadyBoundException();

        this.listener = listener;
        
        // Attempt to bind to provider: must have correct permissions
        try {
            Intent myBindIntent = new Intent(getBindServiceAction());
            myBindIntent.setPackage(getServicePackageName());
            // bindService returning false leaves isBound false, which triggers the
            // ServiceNotAvailableException below.
            isBound = context.bindService(myBindIntent, this, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            // Unbinding after a security failure releases any partial binding before the exception
            // is rethrown.
            context.unbindService(this);
            throw e;
        } catch (IllegalArgumentException e) {
            Log.v(TAG, "bindService(): Failed to BIND. IllegalArgumentException", e);
            // IllegalArgumentException from the bind is reported to callers as a permission
            // failure.
            throw new SecurityException("IllegalArgumentException: " + e.getMessage());
        }
        if (!isBound) {
            this.listener = null;
            throw new ServiceNotAvailableException();
        }
        isRegistered = true;
    }
    
    /**
     * Gets the context
     */
    protected Context getContext () {
        return context;
    }
    
    /**
     * Gets the Application package name
     * @return The package name
     */
    protected String getApplicationPackageName() {
        String appPackageName = "unknown";
        if (context != null) {
            appPackageName = context.getApplicationContext().getApplicationInfo().processName;
        }
        return appPackageName;
    }
    
    /**
     * Checks if service is ready
     * @return True if service is ready false otherwise
     * @throws RemoteException
     */
    public boolean isServiceReady() throws RemoteException {
        synchronized(this) {
           return isServiceReady_Locked();
        }
    }

    /**
     * Checks if service is ready under lock
     * @return True if service is ready false otherwise
     * @throws RemoteException
     */
    private boolean isServiceReady_Locked() throws RemoteException {
        // Readiness is polled only while connected and cached once true; it is reset on every
        // disconnect.
        if (serviceNeeded && isConnected && !isReady) {
            isReady = checkServiceReady();
        }
        return isReady;
    }
    
    /**
     * Waits for service to connect
     * @throws RemoteException
     */
    protected void checkWaitService() throws RemoteException {
        // The wait is bounded at 2000 ms, polling every 100 ms, which is about 20 checks before
        // NotConnectedException.
        long cutoff = System.currentTimeMillis() + BINDER_TIMEOUT_MS;
        boolean startReBindRunner = true;
        
        // Continuously wait until cutoff time until connected
        do {
            synchronized (this) {
                if (!serviceNeeded) throw new NotConnectedException();
                if (isConnected && isServiceReady_Locked()) break;
                
                // Never connected
                if (System.currentTimeMillis() > cutoff) throw new NotConnectedException();

                // Wakeup rebinder if necessary
                if (startReBindRunner) postReBindRunner();
                startReBindRunner = false;
            }

            // Sleeping outside the lock lets the connection callbacks take the monitor and update
            // state.
            try {
                Thread.sleep(SLEEP_TIME_IN_MILLIS);
            } catch (InterruptedException ex) { /* ignore */ }
        } while (true);
    }
    
    /**
     * Unbinds from the provider service
     * @param context The application context
     */
    public void unbindService(Context context) {
        IConnectionListener<T> tmpListener = null;
        synchronized (this) {
        	isReady    = false;
            serviceNeeded = false;
            if (isConnected) {
                isConnected = false;
                disconnectServiceInterface();
                if (serviceBinder != null) {
                    // The death link is removed so a later binder death does not start a rebind
                    // after an intentional unbind.
                    serviceBinder.unlinkToDeath(deathMonitor, 0);
                }
                serviceBinder = null;
                tmpListener   = listener;
            }

            if (isRegistered) {
                isBound = false;
                isRegistered = false;
                context.unbindService(this);
            }
            listener = null;
        }

        // Outside of sync block
        if (tmpListener != null) {
        	// The listener is called outside the lock so its callback can re-enter this provider
        	// without deadlock.
        	tmpListener.onServiceDisconnected((T)this);
        }
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        synchronized (this) {
        	isConnected = true;
            serviceBinder = service;
            connectServiceInterface(serviceBinder);
            try {
                // If linking fails, binder death is not noticed through this path; only
                // onServiceDisconnected reports it.
                service.linkToDeath(deathMonitor, 0);
            } catch (RemoteException e) {
                Log.e(TAG, "Could not link to binder death");
            }
        }

        // Called after the monitor is released because it may post itself again until the service
        // reports ready.
        postOnServiceConnectedNotify();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        IConnectionListener<T> tmpListener = null;
        synchronized (this) {
        	isReady = false;
            isConnected = false;
            disconnectServiceInterface();
            serviceBinder = null;
            tmpListener   = listener;
        }
        if (tmpListener != null) {
        	tmpListener.onServiceDisconnected((T)this);
        }
    }
    
    /**
     * Monitors the death of a provider
     *
     */
    private final class DeathMonitor implements IBinder.DeathRecipient {
        @Override
        public void binderDied() {
            // Clears isBound and schedules the rebind loop; the rebind runs later on the handler
            // thread.
            postReBindRunner();
        }
    }

    /**
     * Attempts to rebind service
     */
    private void binderDeath() {
        // Wait a certain amount of time after binder death before trying to restart the service
        try {
            // Waits 1000 ms before the first attempt, then 1000 ms between attempts, until bound
            // or no longer needed.
            Thread.sleep(SLEEP_TIME_SERVICE_NA);
        } catch (InterruptedException ex) {
            Log.e(TAG, "Sleep interrupted before rebind attempt");
        }
        
        do {
            synchronized (this) {
            	// If not still needed, or already bound, return implicitly signaling 
            	// the end of the rebound operation.
            	if (!serviceNeeded || isBound) return;
            	
            	// Try to rebind
            	try {
            		// This reuses the current listener, so the rebound connection notifies the
            		// same client.
            		bindService(context, listener);
            	} catch (ServiceNotAvailableException e) {
            		Log.i(TAG, "Service not available. Waiting...");
            	} catch (AlreadyBoundException e) {
            		Log.e(TAG, "Already bound when waiting to rebind");
            		// isBound is set explicitly because AlreadyBoundException is thrown before
            		// anything else changes state.
            		isBound = true;
            		return;
            	} catch (SecurityException e) {
            		Log.v(TAG, "Security Exception while trying to rebind: " + e);
            		return;
            	}
			}

            // Wait before the next rebind attempt
            try {
                Thread.sleep(SLEEP_TIME_SERVICE_NA);
            } catch (InterruptedException ex) {
                Log.e(TAG, "Sleep interrupted on rebind attempt");
            }
        } while (true);
    }

    /**
     * Posts a run on the rebind thread
     */
    private void postReBindRunner() {
        synchronized (this) {
        	// Clearing isBound is what lets binderDeath try to bind again.
        	isBound = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    binderDeath();
                }
            });
        }
    }
    /**
     * Posts on service connected notify
     */
    private void postOnServiceConnectedNotify() {
        IConnectionListener<T> tmpListener = null;

        synchronized (this) {
        	if (!serviceNeeded) return;
            
            try {
                if (!isServiceReady_Locked()) {
	                // The notify is retried every 1000 ms until the service is ready; it stops if
	                // the service is no longer needed or a RemoteException occurs.
	                handler.postDelayed(new Runnable() {
	                    @Override
	                    public void run() {
	                    	postOnServiceConnectedNotify();
	                    }
	                }, SLEEP_TIME_SERVICE_NA);
	                return;
                }
            } catch (RemoteException e) {
                return;
            }
            tmpListener = listener;
        }

        // Outside of sync block
        if (serviceNeeded && isReady && tmpListener != null) {
	        final T provider = (T) this;
	        final IConnectionListener<T> connectionListener = tmpListener;
	        // onServiceConnected is always delivered on the main thread, while disconnect
	        // callbacks run on whichever thread noticed the disconnect.
	        new Handler(Looper.getMainLooper()).post(new Runnable() {
	            @Override
	            public void run() {
	                connectionListener.onServiceConnected(provider);
	            }
	        });
        }
    }
}
