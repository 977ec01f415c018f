/*
 * Base Application that builds the dependency graph from a subclass-supplied component, injects
 * its own fields, then starts startup services, runs migrations, re-queues one background upload
 * per cached order and launches the pending payload upload. It also applies the user's stored
 * language to every configuration context it creates and to each configuration change. The order
 * inside onCreate matters: every lateinit field stays unset until createComponent().inject(this)
 * runs, so touching any of them earlier throws UninitializedPropertyAccessException.
 */
package com.eltara.k.common.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import com.eltara.k.common.order.offline.OrderUpdateUploadWorker
import com.instabug.library.AppComponent
import com.instabug.library.ConfigurationChangeHandler
import com.instabug.library.CoroutineHelper
import com.instabug.library.ImageLoader
import com.instabug.library.InstabugWrapper
import com.instabug.library.LocaleHelper
import com.instabug.library.MigrationStep
import com.instabug.library.OrderUpdateDependencies
import com.instabug.library.PayloadDataUploader
import com.instabug.library.PreferencesManager
import com.instabug.library.WhatfixWrapper
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import javax.inject.Provider

abstract class RsmBaseApplication : Application(), HasAndroidInjector {

    /**
     * Filled by setter injection during onCreate; like every field below, it cannot be read before
     * inject has run.
     */
    @set:Inject
    public lateinit var imageLoaderProvider: Provider<ImageLoader>

    @set:Inject
    public lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @set:Inject
    public lateinit var instabugWrapper: InstabugWrapper

    @set:Inject
    public lateinit var appMigrationService: MigrationStep

    @set:Inject
    public lateinit var preferencesManager: PreferencesManager

    @set:Inject
    public lateinit var localeProvider: LocaleHelper

    @set:Inject
    public lateinit var firebaseCrashlytics: FirebaseCrashlytics

    @set:Inject
    public lateinit var orderUpdateUploader: OrderUpdateDependencies

    @set:Inject
    public lateinit var payloadDataUploader: PayloadDataUploader

    @set:Inject
    public lateinit var whatfixWrapper: WhatfixWrapper

    @set:Inject
    public lateinit var coroutineHelper: CoroutineHelper

    public override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    public fun localeProvider(): LocaleHelper {
        return localeProvider
    }

    public fun preferencesManager(): PreferencesManager {
        return preferencesManager
    }

    /**
     * Routing through localizeConfiguration makes each configuration context created here carry
     * the selected language, not only the system one.
     */
    public override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        return super.createConfigurationContext(localizeConfiguration(overrideConfiguration))
    }

    public fun localizeConfiguration(configuration: Configuration): Configuration {
        // The stored value is destructured into language and country; a null pair or an empty
        // language returns the input untouched, while ("fr", "CA") yields a copy whose locale
        // comes from createLocale("fr", "CA").
        val (language, country) = preferencesManager().selectedLanguageLocale ?: return configuration
        if (language.isEmpty()) return configuration
        val locale = LocaleHelper.createLocale(language, country)
        // A copy is localized so the caller's Configuration object is not mutated.
        return Configuration(configuration).apply {
            setLocale(locale)
        }
    }

    public fun whatfixWrapper(): WhatfixWrapper {
        return whatfixWrapper
    }

    public override fun onConfigurationChanged(newConfiguration: Configuration) {
        // The framework receives the localized configuration first, then the shared handler runs,
        // and only then is the provider's localized context rebuilt.
        super.onConfigurationChanged(localizeConfiguration(newConfiguration))
        ConfigurationChangeHandler.onConfigurationChanged()
        // The return inside this inline lambda exits onConfigurationChanged itself, so an empty
        // language skips only the context refresh, after super and the handler have already run.
        preferencesManager().selectedLanguageLocale?.also { (language, country) ->
            if (language.isEmpty()) return
            val locale = LocaleHelper.createLocale(language, country)
            val provider = localeProvider()
            provider.localizedContext = LocaleHelper.updateLocale(provider.localizedContext, locale)
        }
    }

    public override fun onCreate() {
        super.onCreate()
        // Time-zone support is initialized before the component is built, ahead of every step
        // below.
        AndroidThreeTen.init(this)
        // This must stay ahead of every field access in this method.
        createComponent().inject(this)
        instabugWrapper.start(this)
        appMigrationService.migrate()
        val updaterDependencies = orderUpdateUploader
        val orders = updaterDependencies.orderUpdateCache.orders.entries
        // Each cached order gets its own request; order "42" produces the tag
        // "ORDER_DATA_UPLOAD_TAG42" and is also tagged "42".
        for (entry in orders) {
            val orderId = entry.key
            val tag = "ORDER_DATA_UPLOAD_TAG$orderId"
            // The worker learns from its input data which side is uploading, based on whether this
            // build is the customer app.
            val updateRole = if (updaterDependencies.appHelper.isCustomerApp()) "customer" else "driver"
            val workData = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val inputData = Data.Builder()
                .putString("KEY_ORDER_ID", orderId)
                .putString("KEY_UPDATE_ROLE", updateRole)
                .build()
            val request = OneTimeWorkRequest.Builder(OrderUpdateUploadWorker::class.java)
                .addTag(tag)
                .addTag(orderId)
                .setConstraints(workData)
                .setInputData(inputData)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .build()
            updaterDependencies.workManager.apply {
                // Cancelling by the order's tag before enqueueing makes a relaunch replace, rather
                // than duplicate, the upload queued for that order.
                cancelAllWorkByTag(tag)
                enqueue(request)
            }
        }
        // The upload runs in the helper's scope, so onCreate returns without waiting for it.
        coroutineHelper.scope.launch {
            payloadDataUploader.uploadExistingPayloadUpdates()
        }
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)
        whatfixWrapper().start()
    }

    /**
     * Supplied by each concrete application; its result is used once, to inject this instance
     * during onCreate.
     */
    public abstract fun createComponent(): AppComponent
}
