/*
 * Builds a NetworkStateHelper from the context's connectivity and telephony system services plus
 * the shared helpers.
 */
package com.instabug.library

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/** Provides the network watcher the payload uploader asks before it sends; the component keeps one. */
object PayloadModule {
    /**
     * Each call makes a new instance.
     */
    @JvmStatic
    fun provideNetworkStateHelper(context: Context, coroutineHelper: CoroutineHelper, liveDataFactory: LiveDataFactory) =
        NetworkStateHelper(
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager,
            coroutineHelper,
            context,
            liveDataFactory,
        )

}
