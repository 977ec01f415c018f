/*
 * Tracks whether the device is online and publishes the result as a NetworkState through LiveData.
 * The constructor posts a first state from a direct query of the connectivity service and the
 * airplane-mode setting. After registerNetworkCallback, the platform callback adds and removes
 * entries in activeNetworks, and each change recomputes the state in updateConnectionState, which
 * hands it to a coroutine on the helper's scope. getConnectionState and isOffline read the last
 * published value and fall back to OFFLINE or a live query when none is set yet.
 * unregisterNetworkCallback stops listening and forgets the tracked networks.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.eltara.k.common.app.ExtensionKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateHelper {
    /**
     * Holds the last published state; values arrive through postValue, so they can lag behind the
     * calls that produce them.
     */
    public final MutableLiveData<NetworkState> connectionState;
    /**
     * Set in updateConnectionState to true exactly when activeNetworks is empty.
     */
    public boolean hasNoNetwork;
    /**
     * True only between a successful registerNetworkCallback and the next
     * unregisterNetworkCallback.
     */
    public boolean monitoring;
    public final ConnectivityManager.NetworkCallback networkCallback;
    /** An offline snackbar is still owed to the user (BaseActivity clears it once shown). */
    public boolean offlineSnackbarPending = true;

    // Builds the transport-name table; the resulting map is not kept.
    static {
        kotlin.Pair[] pairs = new kotlin.Pair[5];
        pairs[0] = new kotlin.Pair<>(1, "WIFI");
        pairs[1] = new kotlin.Pair<>(0, "CELLULAR");
        pairs[2] = new kotlin.Pair<>(3, "ETHERNET");
        pairs[3] = new kotlin.Pair<>(4, "VPN");
        pairs[4] = new kotlin.Pair<>(2, "BLUETOOTH");
        kotlin.collections.MapsKt.mapOf(pairs);
    }

    /**
     * Only coroutineHelper, context and liveDataFactory are null-checked; a null
     * connectivityManager is tolerated, and then isNetworkAvailable always returns false and
     * registration is skipped.
     */
    public NetworkStateHelper(ConnectivityManager connectivityManager, TelephonyManager telephonyManager, CoroutineHelper coroutineHelper, Context context, LiveDataFactory liveDataFactory) {
        Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
        this.connectivityManager = connectivityManager;
        this.telephonyManager = telephonyManager;
        this.coroutineHelper = coroutineHelper;
        this.context = context;
        this.connectionState = liveDataFactory.single();
        // Starts empty, so nothing counts as online from the callback side until onAvailable runs.
        this.activeNetworks = kotlin.collections.CollectionsKt.emptyList();
        this.networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Intrinsics.checkNotNullParameter(network, "network");
                super.onAvailable(network);
                NetworkStateHelper networkStateHelper = NetworkStateHelper.this;
                // Builds a new list with the network appended instead of changing the old one; a
                // network reported twice is kept twice.
                networkStateHelper.activeNetworks = kotlin.collections.CollectionsKt.plus(networkStateHelper.activeNetworks, network);
                Logger.verbose("BUSINESS", Intrinsics.stringPlus("Device connected to a network: ", network));
                NetworkStateHelper.updateConnectionState(NetworkStateHelper.this);
            }

            @Override
            public void onLost(Network network) {
                Intrinsics.checkNotNullParameter(network, "network");
                super.onLost(network);
                NetworkStateHelper networkStateHelper = NetworkStateHelper.this;
                List<? extends Network> list = networkStateHelper.activeNetworks;
                Intrinsics.checkNotNullParameter(list, "<this>");
                // A fresh list replaces the field, so a reader holding the old list never sees it
                // change.
                ArrayList<Network> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                boolean z = false;
                // Drops only the first occurrence of the lost network.
                for (Network item : list) {
                    if (!z && Intrinsics.areEqual(item, network)) {
                        z = true;
                    } else {
                        arrayList.add(item);
                    }
                }
                networkStateHelper.activeNetworks = arrayList;
                Logger.verbose("BUSINESS", Intrinsics.stringPlus("Device disconnected from a network: ", network));
                NetworkStateHelper.updateConnectionState(NetworkStateHelper.this);
            }
        };
        // Picks ONLINE if the active network passes isNetworkAvailable, otherwise AIRPLANE_MODE_ON
        // when that setting is non-zero, otherwise OFFLINE. Because the value is posted, getValue
        // may still be null right after construction.
        connectionState.postValue(isNetworkAvailable() ? NetworkState.ONLINE : Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on", 0) != 0 ? NetworkState.AIRPLANE_MODE_ON : NetworkState.OFFLINE);
    }

    public final ConnectivityManager connectivityManager;
    public List<? extends Network> activeNetworks;
    public final TelephonyManager telephonyManager;
    public final CoroutineHelper coroutineHelper;
    public final Context context;

    public final NetworkState getConnectionState() {
        NetworkState value = this.connectionState.getValue();
        // No published value yet is reported as OFFLINE.
        return value == null ? NetworkState.OFFLINE : value;
    }

    public final boolean isNetworkAvailable() {
        boolean z = false;
        // Newer platform levels check one capability of the active network; older ones ask whether
        // the active NetworkInfo is connected.
        if (Build.VERSION.SDK_INT >= 23) {
            ConnectivityManager connectivityManager2 = this.connectivityManager;
            if (connectivityManager2 != null) {
                Network activeNetwork = connectivityManager2.getActiveNetwork();
                NetworkCapabilities networkCapabilities = connectivityManager2.getNetworkCapabilities(activeNetwork);
                // When no capabilities come back the result stays false.
                if (networkCapabilities != null) {
                    z = networkCapabilities.hasCapability(12);
                }
            }
        } else {
            ConnectivityManager connectivityManager3 = this.connectivityManager;
            if (connectivityManager3 != null) {
                NetworkInfo activeNetworkInfo = connectivityManager3.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    z = activeNetworkInfo.isConnected();
                }
            }
        }
        return z;
    }

    /**
     * Prefers the published state; only when nothing is published yet does it ask the connectivity
     * service directly.
     */
    public final boolean isOffline() {
        Boolean isNotOnline;
        NetworkState value = this.connectionState.getValue();
        if (value == null) {
            isNotOnline = null;
        } else {
            isNotOnline = ExtensionKt.isNotOnline(value);
        }
        return isNotOnline == null ? !isNetworkAvailable() : isNotOnline.booleanValue();
    }

    /**
     * Static and called from both callback methods with the helper passed in. Example: one network
     * lost while another stays in the list gives ONLINE; the last one lost with airplane mode on
     * gives AIRPLANE_MODE_ON.
     */
    public static final void updateConnectionState(NetworkStateHelper networkStateHelper) {
        NetworkState connectionState2;
        boolean hasNetwork = !networkStateHelper.activeNetworks.isEmpty();
        networkStateHelper.hasNoNetwork = !hasNetwork;
        if (hasNetwork) {
            connectionState2 = NetworkState.ONLINE;
        } else if (Settings.Global.getInt(networkStateHelper.context.getContentResolver(), "airplane_mode_on", 0) != 0) {
            connectionState2 = NetworkState.AIRPLANE_MODE_ON;
        } else {
            connectionState2 = NetworkState.OFFLINE;
        }
        Logger.verbose("BUSINESS", Intrinsics.stringPlus("New network state: ", connectionState2));
        ExtensionKt.isNotOnline(networkStateHelper.getConnectionState());
        // The new state is not written to connectionState here; it is passed to
        // NetworkStateCoroutine launched on the helper's scope.
        CoroutineHelper coroutineHelper2 = networkStateHelper.coroutineHelper;
        kotlinx.coroutines.BuildersKt.launch(coroutineHelper2.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NetworkStateCoroutine(networkStateHelper, connectionState2, null));
    }

    /** Starts listening to the default network; BaseActivity calls it when resumed. */
    public final void registerNetworkCallback() {
        // With no ConnectivityManager nothing is registered and monitoring stays false.
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
            monitoring = true;
        }
    }

    /**
     * The platform rejects unregistering a callback that is not registered, so pair each call with
     * an earlier registerNetworkCallback.
     */
    public final void unregisterNetworkCallback() {
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        // Clearing the list keeps networks seen before unregistering from counting after the next
        // registration; no new state is posted here.
        activeNetworks = kotlin.collections.CollectionsKt.emptyList();
        monitoring = false;
    }
}
