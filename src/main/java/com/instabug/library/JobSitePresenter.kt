/*
 * Reports a tapped job site row, with its item and the views that share its transition.
 */
package com.instabug.library

import android.view.View

/** A tap on a row of the job site list. */
interface JobSitePresenter {
    fun onItemClick(item: Any, sharedTransitionViews: Array<View>)
}
