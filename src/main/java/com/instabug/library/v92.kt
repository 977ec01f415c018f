/*
 * Updates the navigation drawer from one view-model value: which 0 passes the value to the
 * activity as menu counters, and any other number sets it as the user-name text.
 */
package com.instabug.library

import android.widget.TextView
import androidx.lifecycle.Observer
import com.eltara.k.customer.app.navigation.NavigationBaseActivity
import com.eltara.k.customer.standalone.R

/** The drawer's observer of its view model: [which] 0 the menu counters, 1 the signed-in user's name. */
class v92(private val activity: NavigationBaseActivity, private val which: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (which) {
            0 -> activity.updateMenuCounters(value as l22)
            else -> (activity.findCachedViewById(R.id.menuUserName) as TextView?)?.text = value as String?
        }
    }
}
