/*
 * Tracks network reachability and reports REACHABLE or UNREACHABLE to the consumers in a shared
 * list. On API 24 and later, when a ConnectivityManager exists, it relies on the default network
 * callback. Otherwise it relies on a connectivity broadcast receiver that reports only changes of
 * state. A return to the foreground while connected also reports REACHABLE. Every report goes
 * through notifyListeners, which walks the list under its monitor.
 */
package com.instabug.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.List;

public final class ConnectivityMonitor implements NetworkMonitor, BackgroundDetector.BackgroundStateChangeListener {
    public final Context context;
    public final ConnectivityManager connectivityManager;
    public final List<Consumer2<NetworkStatus>> listeners = new ArrayList<>();

    public ConnectivityMonitor(Context context) {
        // Checked before the context is used for the system service lookup.
        Assert.hardAssert(context != null, "Context must be non-null");
        this.context = context;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Register for app background state changes
        BackgroundDetector.u.addListener(this);

        // Register network callback or receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && connectivityManager != null) {
            // Unlike the receiver, the callback makes no check for a change of state, so every
            // onAvailable or onLost call notifies the listeners.
            connectivityManager.registerDefaultNetworkCallback(new ConnectivityCallback());
        } else {
            context.registerReceiver(new ConnectivityReceiver(),
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    // Called when the app's background state changes; reports reachability on returning to foreground
    @Override
    public void onBackgroundStateChanged(boolean isInBackground) {
        // Going to the background sends nothing, and neither does returning to the foreground
        // without a connection.
        if (!isInBackground && isNetworkConnected()) {
            notifyListeners(true);
        }
    }

    public final boolean isNetworkConnected() {
        // The service is looked up again instead of read from the field. A missing active network
        // gives false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public final void notifyListeners(boolean connected) {
        // Listeners run on the calling thread while the list's monitor is held, so any other code
        // that synchronizes on the list waits for them.
        synchronized (listeners) {
            for (Consumer2<NetworkStatus> l : listeners) {
                l.accept(connected ? NetworkStatus.REACHABLE : NetworkStatus.UNREACHABLE);
            }
        }
    }

    // BroadcastReceiver used when the default network callback is unavailable
    public class ConnectivityReceiver extends BroadcastReceiver {
        /**
         * Starts false, so the first broadcast that finds a connection reports REACHABLE, while a
         * first broadcast that finds none reports nothing.
         */
        public boolean wasConnected = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isConnected = isNetworkConnected();
            // Only changes notify. For example, broadcasts that see connected, connected and then
            // disconnected send REACHABLE once and then UNREACHABLE.
            if (isNetworkConnected() && !wasConnected) {
                notifyListeners(true);
            } else if (!isConnected && wasConnected) {
                notifyListeners(false);
            }
            wasConnected = isConnected;
        }
    }

    // NetworkCallback for API 24+
    public class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            notifyListeners(true);
        }

        @Override
        public void onLost(Network network) {
            notifyListeners(false);
        }
    }
}
