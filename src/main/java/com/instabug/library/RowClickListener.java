package com.instabug.library;

import android.view.View;
import android.widget.CompoundButton;

/** A tap on a setting's row flips its switch. */
public final class RowClickListener implements View.OnClickListener {
    public final BaseViewHolder<?> holder;

    public RowClickListener(BaseViewHolder<?> holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        CompoundButton toggle = holder.itemView.findViewById(com.eltara.k.customer.standalone.R.id.toggle);
        if (toggle != null) {
            toggle.toggle();
        }
    }
}
