/*
 * A plain holder: v and u are fixed at construction, and q starts null until something assigns it.
 */
package com.instabug.library

/** The presenter of one order item's page (OrderDetailOrderItemFragment, [q]): the order details view model [v], usage events [u]. */
class ck2(@JvmField val v: OrderDetailsViewModel, @JvmField val u: ha0) {
    @JvmField
    var q: Any? = null
}
