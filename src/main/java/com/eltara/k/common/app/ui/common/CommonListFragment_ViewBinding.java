/*
 * Binds introText and commonListView of a CommonListFragment from its root view for ButterKnife,
 * and nulls both fields and the stored target on unbind. Both lookups are required: a missing id
 * or a view of the wrong type makes the constructor throw IllegalStateException. A second unbind
 * throws because the target is already null.
 */
package com.eltara.k.common.app.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.eltara.k.customer.standalone.R;

public class CommonListFragment_ViewBinding implements Unbinder {
    public CommonListFragment fragmentTarget;

    public CommonListFragment_ViewBinding(CommonListFragment fragmentTarget, View fragmentSource) {
        this.fragmentTarget = fragmentTarget;
        fragmentTarget.introText = Utils.findRequiredViewAsType(fragmentSource, R.id.introText, "field 'introText'", TextView.class);
        fragmentTarget.commonListView = Utils.findRequiredViewAsType(fragmentSource, R.id.commonListView, "field 'commonListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommonListFragment fragmentTarget = this.fragmentTarget;
        if (fragmentTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragmentTarget = null;
            fragmentTarget.introText = null;
            fragmentTarget.commonListView = null;
        }
    }
}
