/*
 * Declares the three option actions; none of them takes arguments or returns a value.
 */
package com.instabug.library

/**
 * The order options of the order details screen (OrderDetailsActivity forwards them to its
 * OrderOverviewFragment): duplicate the order ([C1]), edit it ([g1]), cancel it ([j0]).
 */
interface co2 {
    fun C1()
    fun g1()
    fun j0()
}
