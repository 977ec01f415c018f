/*
 * A no-argument Kotlin lambda that, when invoked, gets the fragment's presenter and its
 * NavController, picks the edit or create action from the presenter's k flag, and navigates with a
 * bundle holding that flag and the item from G0().
 */
package com.instabug.library;

import androidx.navigation.NavController;

import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.core.os.BundleKt;
import kotlin.Pair;

// Opens the mix chooser from the order item screen.
public final class s60 extends Lambda<Unit> implements Function0<Unit> {
    public final CreateOrderItemFragment r;

    @Override
    public Unit invoke() {
        i70 presenter = (i70) r.getPresenter();
        NavController navController = ((CreateOrderItemFragment) presenter.a).t0();
        boolean editing = presenter.k;
        // One flag drives both the action and the editOrderItem argument, so the destination
        // always sees the same mode as the action that opened it.
        int destination = editing ? com.eltara.k.customer.standalone.R.id.action_editOrderItemFragment_to_mixChooserGraph
                : com.eltara.k.customer.standalone.R.id.action_createNewOrderOrderItemFragment_to_mixChooserGraph;
        Pair[] args = new Pair[2];
        Boolean editingValue = editing;
        args[0] = new Pair<>("editOrderItem", editingValue);
        EditOrderItemArgs orderItem = presenter.a().G0();
        args[1] = new Pair<>("ORDER_ITEM", orderItem);
        navController.navigate(destination, BundleKt.bundleOf(args));
        return Unit.INSTANCE;
    }

    public s60(CreateOrderItemFragment fragment) {
        super(0);
        r = fragment;
    }
}
