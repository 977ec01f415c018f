/*
 * Handles expand and collapse of the search menu item.
 */
package com.instabug.library

import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import com.eltara.k.customer.orders.create.api.SearchToolbar

/** The search item's expand and collapse: a collapse goes through the toolbar, which may refuse it (non-collapsible search). */
class gf3(private val toolbar: SearchToolbar, private val searchView: SearchView, private val item: MenuItem) : MenuItem.OnActionExpandListener {
    /**
     * Expansion is always allowed.
     */
    override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        searchView.clearFocus()
        // The search view loses focus either way. When the toolbar forbids collapsing, its
        // listener's e is told instead.
        if (!toolbar.actionViewCollapsible) toolbar.searchToolbarListener?.e()
        // Returning false vetoes the collapse, so the action view stays expanded.
        return toolbar.actionViewCollapsible
    }
}
