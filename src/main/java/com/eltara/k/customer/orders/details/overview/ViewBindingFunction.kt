/*
 * Provides a stateless view-to-binding function that turns an inflated view into
 * FragmentOrderDetailsOverviewBinding through its bind method.
 */
package com.eltara.k.customer.orders.details.overview

import android.view.View
import com.eltara.k.customer.databinding.FragmentOrderDetailsOverviewBinding

object ViewBindingFunction : (View) -> FragmentOrderDetailsOverviewBinding {
    override fun invoke(view: View): FragmentOrderDetailsOverviewBinding {
        return FragmentOrderDetailsOverviewBinding.bind(view)
    }
}
