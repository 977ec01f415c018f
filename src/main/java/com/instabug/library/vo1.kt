/*
 * Turns on the navigation drawer and shows the first fragment only on a fresh start.
 */
package com.instabug.library

import android.os.Bundle
import android.view.View
import com.eltara.k.customer.app.navigation.NavigationBaseActivity

/**
 * A drawer screen that hosts one fragment at a time (the report screen): its first fragment is
 * shown when the screen is first created.
 */
abstract class vo1 : NavigationBaseActivity() {

    /** Shows the first fragment. */
    abstract fun m2()

    /** A view shown or hidden with the fragment in the container; none by default. */
    open fun l2(): View? = null

    override fun hasNavigationDrawer(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved bundle means the screen is being recreated, and the fragment manager restores
        // its fragments itself.
        if (savedInstanceState == null) {
            m2()
        }
    }
}
