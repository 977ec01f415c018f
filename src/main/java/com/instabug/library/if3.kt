/*
 * Two callbacks from the search toolbar. gf3 calls e when it refuses a collapse.
 */
package com.instabug.library

/** Listens to the order form's search toolbar: [c] a changed (or cleared) query, [e] a close of a search that can't collapse. */
interface if3 {
    fun c(query: String?)

    fun e()
}
