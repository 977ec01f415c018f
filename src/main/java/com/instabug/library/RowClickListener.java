/*
 * Serves two uses, fixed by which constructor is called: exactly one of holder and fields is set,
 * and the other is null.
 */
package com.instabug.library;

import android.view.View;
import android.widget.CompoundButton;

import com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment;

/** A tap on a setting's row flips its switch; on the custom order fields' save changes bar, the fields' next. */
public final class RowClickListener implements View.OnClickListener {
    public final BaseViewHolder<?> holder;
    public final CreateOrderCustomOrderFieldsFragment fields;

    public RowClickListener(BaseViewHolder<?> holder) {
        this.holder = holder;
        this.fields = null;
    }

    public RowClickListener(CreateOrderCustomOrderFieldsFragment fields) {
        this.holder = null;
        this.fields = fields;
    }

    @Override
    public void onClick(View view) {
        // The fields mode is checked first. It forwards the tap to the presenter's next step and
        // does not touch any row.
        if (fields != null) {
            fields.getPresenter().onNext();
            return;
        }
        // Looks up the switch inside the row's view on each tap; rows without a toggle view ignore
        // the tap. toggle() flips the checked state, which notifies any checked-change listener.
        CompoundButton toggle = holder.itemView.findViewById(com.eltara.k.customer.standalone.R.id.toggle);
        if (toggle != null) {
            toggle.toggle();
        }
    }
}
