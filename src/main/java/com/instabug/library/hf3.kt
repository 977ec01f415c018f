/*
 * A factory that builds a new c12 for the toolbar on each invoke. Making it only once is left to
 * the holder.
 */
package com.instabug.library

import com.eltara.k.customer.orders.create.api.SearchToolbar

/** Makes the search toolbar's fader on first use. */
class hf3(private val toolbar: SearchToolbar) : () -> c12 {
    override fun invoke(): c12 = c12(toolbar)
}
