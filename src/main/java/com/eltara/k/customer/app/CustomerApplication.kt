/*
 * Builds the dependency component once, on first use, and shares it between the base application
 * and WorkManager.
 */
package com.eltara.k.customer.app

import androidx.work.Configuration
import com.eltara.k.common.app.RsmBaseApplication
import com.instabug.library.AppComponent
import com.instabug.library.DaggerAppComponent

/**
 * The customer app's Application (named in the manifest). WorkManager is set up on demand with the
 * component's worker factory, so the app's workers get their dependencies.
 */
open class CustomerApplication : RsmBaseApplication(), Configuration.Provider {
    private val component by lazy { DaggerAppComponent.factory().create(this) }

    override fun createComponent(): AppComponent = component

    /**
     * A new Configuration is built on each read, but every one uses the worker factory of the same
     * lazily created component.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(component.workerFactory()).build()
}
