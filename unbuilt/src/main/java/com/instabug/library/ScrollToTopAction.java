/*
 * A no-argument callback that reads the order summary screen's secondary list layout manager and
 * reports a value from it to the presenter's orderRepository, returning Unit so it can serve as a
 * Kotlin Function0.
 */
package com.instabug.library;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollToTopAction extends Lambda implements Function0 {

    /**
     * Read on every invoke, so the orderRepository and view current at call time are used.
     */
    public final CreateOrderSummaryPresenter owner;

    /**
     * Passes the secondary list's position to orderRepository. If its layout manager is missing or
     * is not a LinearLayoutManager, 0 is passed instead.
     */
    @Override
    public Object invoke() {
        CreateOrderSummaryContract orderRepository = this.owner.orderRepository;
        // Any view that is not a CreateOrderSummaryFragment makes invoke throw ClassCastException.
        CreateOrderSummaryFragment view = (CreateOrderSummaryFragment) this.owner.view;
        // The binding comes from the first delegated property, bindingProperties[0], and the
        // secondary list is taken from the resulting RecyclerViewPair.
        RecyclerView.LayoutManager lm = ((RecyclerViewPair) view.binding.getValue(view, CreateOrderSummaryFragment.bindingProperties[0])).secondaryRecyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
        orderRepository.onScrollPositionChanged(linearLayoutManager != null ? linearLayoutManager.V0() : 0);
        return Unit.INSTANCE;
    }

    public ScrollToTopAction(CreateOrderSummaryPresenter createOrderSummaryPresenter) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.owner = createOrderSummaryPresenter;

    }

}
