/*
 * Declares only the two presenter calls; neither takes arguments or returns anything.
 */
package com.instabug.library

/** The mix filter overview's presenter (MixFilterOverviewFragment): c clears all filters, d binds the view. */
interface d52 {
    fun c()
    fun d()
}
