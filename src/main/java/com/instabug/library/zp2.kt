/*
 * A base for drawer order screens that also act as the calendar handler: closing the calendar
 * behaves like back, and the list fragment is added only on a fresh start.
 */
package com.instabug.library

import android.os.Bundle
import com.eltara.k.customer.app.navigation.NavigationBaseActivity
import com.eltara.k.customer.standalone.R

/**
 * An order-list screen with the drawer (current and archived orders): its list fragment is shown
 * when the screen is first created.
 */
@ar1(R.layout.activity_orders)
abstract class zp2 : NavigationBaseActivity(), CalendarHandler {

    /** The order calendar is cancelled: back to the list. */
    override fun onCloseRequested() = onBackPressed()

    /** Shows the list fragment. */
    abstract fun m2()

    override fun hasNavigationDrawer(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on restore, since the fragment manager brings back its own fragments.
        if (savedInstanceState == null) {
            m2()
        }
    }
}
