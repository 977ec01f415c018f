package com.eltara.k.customer.app

import com.eltara.k.common.app.RsmBaseApplication
import com.instabug.library.AppComponent
import com.instabug.library.DaggerAppComponent

/**
 * The customer app's Application (named in the manifest).
 */
class CustomerApplication : RsmBaseApplication() {
    override fun createComponent(): AppComponent = DaggerAppComponent.factory().create(this)
}
