package com.instabug.library

import android.content.Intent
import com.eltara.k.customer.app.navigation.NavigationBaseActivity

/** The drawer's new-order button: opens order creation (by name while CreateOrderActivity waits in unbuilt/). */
class ca2(private val activity: NavigationBaseActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent().setClassName(activity, "com.eltara.k.customer.orders.create.CreateOrderActivity"))
    }
}
