/*
 * Fills and clears the three view fields of a CommonListAdapter.CommonListViewHolder for
 * ButterKnife. ButterKnife finds this class by the holder's binary class name plus _ViewBinding,
 * which is why the name contains a $. The constructor looks each view up by id in the row view,
 * and unbind clears the fields and the stored target.
 */
package com.eltara.k.common.app.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.eltara.k.customer.standalone.R;

public class CommonListAdapter$CommonListViewHolder_ViewBinding implements Unbinder {
    public CommonListAdapter.CommonListViewHolder holderTarget;

    public CommonListAdapter$CommonListViewHolder_ViewBinding(CommonListAdapter.CommonListViewHolder holderTarget, View holderSource) {
        this.holderTarget = holderTarget;
        holderTarget.optionItem = Utils.findRequiredViewAsType(holderSource, R.id.optionItem, "field 'optionItem'", TextView.class);
        holderTarget.chevron = Utils.findRequiredViewAsType(holderSource, R.id.chevron, "field 'chevron'", ImageView.class);
        holderTarget.itemDivider = Utils.findRequiredView(holderSource, R.id.itemDivider, "field 'itemDivider'");
    }

    @Override
    public void unbind() {
        CommonListAdapter.CommonListViewHolder holderTarget = this.holderTarget;
        if (holderTarget == null) {
            // A second unbind fails here because the first one already nulled holderTarget.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holderTarget = null;
            holderTarget.optionItem = null;
            holderTarget.chevron = null;
            holderTarget.itemDivider = null;
        }
    }
}
