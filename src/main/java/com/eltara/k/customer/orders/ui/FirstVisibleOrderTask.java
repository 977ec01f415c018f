/*
 * Finds the order date at the top of the order list and passes it, or null, to a callback. It
 * walks the RecyclerView's attached children from index 0 and skips those whose bottom edge is
 * above 120dp. It then adds that child index to the layout manager's first visible position to
 * pick an adapter item. The callback gets the item's LocalDate only when the item is a DatedEntry.
 * No children, no adapter or any other item type give null.
 */
package com.eltara.k.customer.orders.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.threeten.bp.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.instabug.library.OrderListItem2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.instabug.library.DatedEntry;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.orders.ui.list.OrderListAdapter;
import com.eltara.k.customer.standalone.R;

public final class FirstVisibleOrderTask extends Lambda implements Function0 {
    public final OrdersFragment fragment;

    public final LinearLayoutManager manager;

    public final Function1<LocalDate, Unit> callback;

    @Override
    public Object invoke() {
        ViewGroup list = (RecyclerView) this.fragment._$_findCachedViewById(R.id.orderListRecyclerView);
        // A missing RecyclerView counts as zero children, so the callback receives null.
        if ((list == null ? 0 : list.getChildCount()) > 0) {
            int n = 0;
            View view = ((RecyclerView) this.fragment._$_findCachedViewById(R.id.orderListRecyclerView)).getChildAt(n);
            // Skip children whose bottom edge lies above the 120dp threshold
            while (true) {
                float bottom = view.getY() + (float) view.getHeight();
                Context context = view.getContext();
                // Without a context the threshold is 0, and no bottom is below it, so the first
                // child is kept. With a 240px threshold, a child at y -100 with height 300 has
                // bottom 200 and is skipped.
                if (!(bottom < (context == null ? 0.0F : ExtensionKt.dpToPx(context, 120)))) {
                    break;
                }
                int next = n + 1;
                // If every child lies above the threshold, the loop stops on the last child
                // instead of reading past the end.
                if (next >= ((RecyclerView) this.fragment._$_findCachedViewById(R.id.orderListRecyclerView)).getChildCount()) {
                    break;
                }
                view = ((RecyclerView) this.fragment._$_findCachedViewById(R.id.orderListRecyclerView)).getChildAt(next);
                n = next;
            }
            OrderListAdapter adapter = this.fragment.listAdapter;
            // For example, first visible position 5 with one skipped child selects adapter item 6.
            OrderListItem2 item = adapter == null ? null : adapter.getItemAt(this.manager.findFirstVisibleItemPosition() + n);
            DatedEntry order = item instanceof DatedEntry ? (DatedEntry) item : null;
            if (order == null) {
                this.callback.invoke(null);
                return Unit.INSTANCE;
            }
            this.callback.invoke(order.getLocalDate());
            return Unit.INSTANCE;
        }
        this.callback.invoke(null);
        return Unit.INSTANCE;
    }

    /**
     * super(0) gives the Lambda base an arity of zero; the callback is cast to accept null, which
     * invoke passes when no date is found.
     */
    public FirstVisibleOrderTask(OrdersFragment ordersFragment, LinearLayoutManager layoutManager, Function1<? super LocalDate, Unit> function1) {
        super(0);
        this.fragment = ordersFragment;
        this.manager = layoutManager;
        this.callback = (Function1<LocalDate, Unit>) function1;
    }
}
