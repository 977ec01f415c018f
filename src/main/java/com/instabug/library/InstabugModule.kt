/*
 * Builds the app's bug-reporting wrapper from injected repositories and helpers, plus a few
 * objects it creates itself. The token is read from string resources. SerialNumberHelper,
 * OwnVehicleRepository and ZonedDateTimeWrapper are new instances on every call, so only the
 * dependencies passed in are shared with the rest of the app.
 */
package com.instabug.library

import android.app.Application
import com.eltara.k.customer.standalone.R
import com.instabug.library.invocation.InstabugInvocationEvent

/** Provides the app's bug-reporting wrapper (token from the `ib_app_token` setting, opened by a shake); the component keeps one. */
object InstabugModule {
    @JvmStatic
    fun provideInstabugWrapper(
        application: Application,
        preferencesManager: PreferencesManager,
        payloadRepository: PayloadRepository,
        orderRepository: OrderRepository,
        siteRepository: SiteRepository,
        appHelper: AppHelper,
        coroutineHelper: CoroutineHelper,
        remoteConfig: RemoteConfig,
    ): InstabugWrapper = DefaultInstabugWrapper(
        InstabugConfig(application.getString(R.string.ib_app_token), InstabugInvocationEvent.SHAKE),
        preferencesManager, payloadRepository, orderRepository, SerialNumberHelper(), OwnVehicleRepository(),
        siteRepository, appHelper, coroutineHelper, ZonedDateTimeWrapper(), remoteConfig, application,
    )
}
