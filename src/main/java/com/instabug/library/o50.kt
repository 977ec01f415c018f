/*
 * Lists the activity operations that n50 calls; the presenter touches no views directly, so every
 * navigation, toolbar and search change goes through these methods.
 */
package com.instabug.library

import androidx.navigation.NavController
import com.eltara.k.customer.orders.create.OrderCreateMode

/** The order form activity as its presenter [n50] sees it: the nav host, the up button and the search toolbar. */
interface o50 {
    /** Starts the flow's navigation graph. */
    fun t1(flow: OrderCreateMode)

    /** Wires the search toolbar, the back stack and destination listeners once the nav host is attached. */
    fun F()

    /**
     * n50 calls navigateUp on this controller for the up action.
     */
    fun t0(): NavController

    /** Entries on the nav host's back stack. */
    fun y0(): Int

    /** True when the shown screen handles back itself. */
    fun X(): Boolean

    /** Search expanded. */
    fun W0(): Boolean

    /** Collapse the search. */
    fun a1()

    /** Search can collapse. */
    fun D1(): Boolean

    /** Expand the search, collapsible or not. */
    fun x0(b: Boolean)

    /** Search query. */
    fun v(q: String?)

    /** Search hint. */
    fun d1(subTitle: String?)

    /** Text below the search. */
    fun I(subTitle: String?)

    /**
     * n50.I calls this right after setting the text below the search.
     */
    fun x1()

    /**
     * n50.n5 calls this after collapsing the search when the search is turned off.
     */
    fun I0()

    /** Up button shown. */
    fun O0()

    /** Up button hidden. */
    fun h1()
}
