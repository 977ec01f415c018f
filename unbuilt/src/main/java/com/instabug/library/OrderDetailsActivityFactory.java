/*
 * A dialog button listener shared as three instances that differ only by kind. On a click, each
 * kind reads a static value from its own fragment class into a local and then dismisses the
 * dialog.
 */
package com.instabug.library;

import android.content.DialogInterface;

import com.eltara.k.customer.orders.create.address.AddressChooserFragment;
import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment;
import com.eltara.k.customer.orders.details.items.item.OrderDetailOrderItemFragment;

public final class OrderDetailsActivityFactory implements DialogInterface.OnClickListener {
    public static final OrderDetailsActivityFactory ADDRESS_CHOOSER_DISMISS = new OrderDetailsActivityFactory(0);
    public static final OrderDetailsActivityFactory ORDER_SUMMARY_DISMISS = new OrderDetailsActivityFactory(1);
    public static final OrderDetailsActivityFactory ORDER_ITEM_DISMISS = new OrderDetailsActivityFactory(2);

    public final int kind;

    public OrderDetailsActivityFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only kinds 0 and 1 have their own branch. Kind 2, and any other value, takes the default
        // branch.
        switch (this.kind) {
            case 0: {
                int requestCode = AddressChooserFragment.REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                PropertyRef[] properties = CreateOrderSummaryFragment.delegatedProperties;
                dialogInterface.dismiss();
                return;
            }
            default: {
                int requestCode = OrderDetailOrderItemFragment.REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
