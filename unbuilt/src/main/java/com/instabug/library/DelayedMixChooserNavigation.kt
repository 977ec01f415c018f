/*
 * Waits briefly, then pops the back stack up to and including the mix chooser graph.
 */
package com.instabug.library

import com.eltara.k.customer.orders.create.item.mix.MixChooserFragment
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.delay

private suspend fun MixChooserPresenter.delayedMixChooserNavigation() {
    delay(50L)
    (fragment as MixChooserFragment).findNavController().popBackStack(R.id.mixChooserGraph, inclusive = true)
}
