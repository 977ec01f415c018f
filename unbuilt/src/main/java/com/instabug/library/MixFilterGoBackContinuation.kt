/*
 * Waits 50 ms, then pops the back stack of the navigation controller that owns the presenter's
 * view, which is cast to MixFilterSelectionFragment.
 */
package com.instabug.library

import androidx.navigation.fragment.NavHostFragment
import com.eltara.k.customer.orders.create.item.mix.catalog.selection.MixFilterSelectionFragment
import kotlinx.coroutines.delay

public class MixFilterGoBackContinuation(
  public val presenter: MixFilterSelectionPresenter
) {
  public suspend operator fun invoke() {
    delay(50L)
    NavHostFragment.findNavController((presenter.view as MixFilterSelectionFragment)).popBackStack()
  }
}
