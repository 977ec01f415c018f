/*
 * A Kotlin function object that asks the drawer activity's view model to clear notifications each
 * time it is invoked.
 */
package com.instabug.library

import com.eltara.k.customer.app.navigation.NavigationBaseActivity

/** The drawer's "clear notifications" item: drops the notifications of the current orders. */
class w92(private val activity: NavigationBaseActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.clearNotifications()
    }
}
