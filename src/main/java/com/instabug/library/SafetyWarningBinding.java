/*
 * Binds a layout's three text views by ID into one view-binding object whose root is the given
 * view. The static bind method looks the children up in a fixed order and fails on the first one
 * missing. Only the general-condition and safety-warning views are kept as fields. The header view
 * is checked for presence and then dropped.
 */
package com.instabug.library;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

public final class SafetyWarningBinding implements ViewBinding {
    public final View rootView;
    public final TextView generalCondition;
    public final TextView safetyWarning;

    public SafetyWarningBinding(View view, TextView generalConditionView, TextView headerView, TextView safetyWarningView) {
        this.rootView = view;
        this.generalCondition = generalConditionView;
        this.safetyWarning = safetyWarningView;
    }

    public static SafetyWarningBinding bind(View view) {
        // i always holds the ID currently being looked up, so the error below names the view that
        // was missing, e.g. the header's ID when the first lookup succeeded and the second did
        // not.
        int i = com.eltara.k.customer.standalone.R.id.generalCondition;
        TextView generalConditionView = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.generalCondition);
        if (generalConditionView != null) {
            i = com.eltara.k.customer.standalone.R.id.payloadDetailInformationHeader;
            TextView headerView = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.payloadDetailInformationHeader);
            if (headerView != null) {
                i = com.eltara.k.customer.standalone.R.id.safetyWarning;
                TextView safetyWarningView = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.safetyWarning);
                if (safetyWarningView != null) {
                    return new SafetyWarningBinding(view, generalConditionView, headerView, safetyWarningView);
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
