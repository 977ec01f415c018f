/*
 * Makes Robolectric's connectivity look online in two ways. A ConnectivityManager shadow adds the
 * internet capability to the capabilities of the active network. DeviceNetwork.connect calls
 * onAvailable with the active network on the callbacks registered so far.
 */
package com.eltara.k.customer.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import org.robolectric.Shadows
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Collections
import java.util.WeakHashMap
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowLooper

/**
 * The device is online from the app's start, as a phone on the internet is (robolectric.properties names this
 * shadow for every test): the active network has the internet capability, which Robolectric's does not.
 */
@Implements(ConnectivityManager::class)
class ShadowOnlineConnectivityManager : ShadowConnectivityManager() {
    @Implementation
    override fun getNetworkCapabilities(network: Network?): NetworkCapabilities? = super.getNetworkCapabilities(network)
        ?.also { if (network == activeNetwork) Shadows.shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
}

/**
 * What Android does when the app registers a network callback (its NetworkStateHelper, when an activity resumes)
 * and Robolectric does not: the callback hears onAvailable for the active network, once.
 */
object DeviceNetwork {
    /**
     * A weak-keyed set of the callbacks already told. add returns false for one seen before, so
     * the filter lets each callback hear onAvailable at most once, however often connect runs.
     * Callbacks the app drops can still be collected.
     */
    private val told = Collections.newSetFromMap(WeakHashMap<ConnectivityManager.NetworkCallback, Boolean>())

    @JvmStatic
    fun connect(context: Context) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        Shadows.shadowOf(connectivity).networkCallbacks.filter(told::add).forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // Idles the main looper so that work posted by the callbacks runs before the caller
        // continues.
        ShadowLooper.idleMainLooper()
    }
}
