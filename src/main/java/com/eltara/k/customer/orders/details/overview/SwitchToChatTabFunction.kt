/*
 * Wraps a receiver as a no-argument function that casts it to OrderOverviewFragment and selects
 * its messages tab.
 */
package com.eltara.k.customer.orders.details.overview

class SwitchToChatTabFunction(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        (receiver as OrderOverviewFragment).selectMessagesTab()
    }
}
