/*
 * Presents the order form activity through the o50 view. D0 picks the navigation flow on first
 * creation, o0 wires listeners and sets the up button, and back is offered to the search first,
 * then to the screen. query is LiveData shared with the searching step; both c (typed text) and v
 * (text a step sets) write it, so its observers see either source.
 */
package com.instabug.library

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.k.customer.orders.create.OrderCreateMode

/**
 * The order form activity's presenter: the flow (new, edit, duplicate) from the launch intent's extras,
 * the nav host's listeners once it is attached, the up button after each step, back, and the search
 * toolbar's query (held in [query] for the step that searches).
 */
class n50(private val view: o50, private val intent: Intent?) : if3 {

    /**
     * Written on the main thread by c and v; the address step observes it through h0.
     */
    val query = MutableLiveData<String?>()

    fun D0(savedInstanceState: Bundle?) {
        // A restored activity gets its nav host back from the fragment manager: only its listeners are wired again.
        if (savedInstanceState != null) {
            o0()
            return
        }
        view.t1(
            when {
                // EDIT is checked before DUPLICATE, so an intent carrying both extras opens the
                // edit flow; a null intent gives CREATE.
                intent?.hasExtra("EXTRA_KEY_EDIT_ORDER") == true -> OrderCreateMode.EDIT
                intent?.hasExtra("EXTRA_KEY_DUPLICATE_ORDER") == true -> OrderCreateMode.DUPLICATE
                else -> OrderCreateMode.CREATE
            }
        )
    }

    fun o0() {
        view.F()
        // Runs right after wiring so the up button matches the current destination without waiting
        // for a navigation event.
        onDestinationChanged()
    }

    fun onDestinationChanged() {
        // Example: a back stack count of 2 shows the up button, and 0 hides it.
        if (view.y0() > 0) view.O0() else view.h1()
    }

    /** True when back was taken here: a collapsible search collapses, a screen may take it itself. */
    fun onBackPressed(): Boolean {
        // Only a search that is both expanded and collapsible is collapsed; an expanded search
        // that cannot collapse leaves back to the screen.
        if (view.W0() && view.D1()) {
            view.a1()
            return true
        }
        // False means neither the search nor the screen took back.
        return view.X()
    }

    override fun c(query: String?) {
        // MutableLiveData.setValue must run on the main thread.
        this.query.value = query
    }

    override fun e() {
        view.t0().navigateUp()
    }

    // The address step's search (its screens' host): the query typed, the search toolbar shown (expanded, not
    // collapsible) or closed, its subtitle and its text, and the form's title.
    fun h0(): LiveData<String?> = query

    fun n5(enabled: Boolean) {
        if (enabled) {
            // Enabling expands the search as not collapsible, so onBackPressed never collapses it.
            view.x0(false)
        } else {
            // Disabling collapses the search before I0 runs.
            view.a1()
            view.I0()
        }
    }

    fun I(subtitle: String?) {
        view.I(subtitle)
        view.x1()
    }

    /** The search's text set by the step (a chosen address): the query it holds too. */
    fun v(text: String?) {
        // Writing query here is heard by the step's query observer as well, so the text a step
        // sets comes back to it as a query.
        query.value = text
        view.v(text)
    }

    fun g3(title: String) {
        (view as? android.app.Activity)?.title = title
    }

    /** The custom order fields step's title (its toolbar host's form of [g3]). */
    fun setToolbarTitle(title: String) = g3(title)
}
