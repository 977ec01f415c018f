/*
 * Both a submit and each edit go to the toolbar's listener through c, and are skipped when no
 * listener is set. Returning true marks them handled, so SearchView takes no default action.
 */
package com.instabug.library

import androidx.appcompat.widget.SearchView
import com.eltara.k.customer.orders.create.api.SearchToolbar

/** Hands each change of the search toolbar's query to its listener; a submitted query is kept as typed. */
class ff3(private val toolbar: SearchToolbar) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        toolbar.searchToolbarListener?.c(query)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        toolbar.searchToolbarListener?.c(newText)
        return true
    }
}
