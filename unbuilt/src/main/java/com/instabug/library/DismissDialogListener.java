/*
 * Provides four shared dialog button listeners, one for each type from 0 to 3, and every onClick
 * dismisses the dialog it is given. Each type first reads a static from a different fragment
 * class. The clicked button index is never used, so every button on a dialog gives the same
 * result.
 */
package com.instabug.library;

import android.content.DialogInterface;

import com.eltara.customer.orders.create.address.list.AddressListFragment;
import com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment;
import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import com.eltara.k.customer.orders.details.overview.OrderOverviewFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener ADDRESS_LIST = new DismissDialogListener(0);

    public static final DismissDialogListener CUSTOM_FIELDS = new DismissDialogListener(1);

    public static final DismissDialogListener ORDER_ITEM = new DismissDialogListener(2);

    public static final DismissDialogListener ORDER_OVERVIEW = new DismissDialogListener(3);

    public final int type;

    public DismissDialogListener(final int type) {
        this.type = type;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        // Any type other than 0, 1 and 2, including ORDER_OVERVIEW's 3, takes the default branch.
        // The constructor accepts any int, and every value reaches one of these four dismissals.
        switch (this.type) {
            case 0:
                final int defaultValue = AddressListFragment.defaultValue;
                dialogInterface.dismiss();
                return;
            case 1:
                final int defaultIndex = CreateOrderCustomOrderFieldsFragment.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;
            case 2:
                final PropertyReference[] properties = CreateOrderItemFragment.$$delegatedProperties;
                dialogInterface.dismiss();
                return;
            default:
                final OrderOverviewFragment.Companion companion = OrderOverviewFragment.Companion;
                dialogInterface.dismiss();
        }
    }
}
