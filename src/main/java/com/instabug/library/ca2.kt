/*
 * Invoking this no-argument function starts CreateOrderActivity from the given navigation activity
 * with an explicit intent that carries no extras.
 */
package com.instabug.library

import android.content.Intent
import com.eltara.k.customer.app.navigation.NavigationBaseActivity
import com.eltara.k.customer.orders.create.CreateOrderActivity

/** The drawer's new-order button: opens order creation. */
class ca2(private val activity: NavigationBaseActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, CreateOrderActivity::class.java))
    }
}
