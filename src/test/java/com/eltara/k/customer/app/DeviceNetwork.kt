package com.eltara.k.customer.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows
import java.util.Collections
import java.util.WeakHashMap
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What a device on the internet does that Robolectric's ConnectivityManager does not: its active network has
 * the internet capability, and a registered network callback (the app's NetworkStateHelper, registered when an
 * activity resumes) hears onAvailable for it, once. Call whenever an activity of the app has resumed.
 */
object DeviceNetwork {
    private val told = Collections.newSetFromMap(WeakHashMap<ConnectivityManager.NetworkCallback, Boolean>())

    @JvmStatic
    fun connect(context: Context) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        Shadows.shadowOf(connectivity).networkCallbacks.filter(told::add).forEach { it.onAvailable(connectivity.activeNetwork!!) }
        ShadowLooper.idleMainLooper()
    }
}
