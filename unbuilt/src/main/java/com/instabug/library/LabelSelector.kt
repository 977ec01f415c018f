/*
 * Stateless callable that maps an order notification to its label.
 */
package com.instabug.library

object LabelSelector {
    operator fun invoke(it: OrderNotification) = it.label
}
