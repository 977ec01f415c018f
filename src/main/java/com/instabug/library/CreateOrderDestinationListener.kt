/*
 * Passes every navigation change of the order form on to its presenter.
 */
package com.instabug.library

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.eltara.k.customer.orders.create.CreateOrderActivity

/** The order form's branch of the merged destination listener ek3: each step tells the presenter. */
class CreateOrderDestinationListener(private val activity: CreateOrderActivity) : NavController.OnDestinationChangedListener {
    /**
     * The destination and arguments are not passed on, so the presenter only learns that a change
     * happened. NavController also calls a newly added listener at once with its current
     * destination.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.presenter.onDestinationChanged()
    }
}
