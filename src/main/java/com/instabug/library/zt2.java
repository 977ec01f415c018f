/*
 * View binding for a layout with two required text views: b finds them under the given root and
 * builds the binding, and getRoot returns that root.
 */
package com.instabug.library;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.standalone.R;

/** View binding of a ticket's information area (PayloadInformationBinding): general conditions and safety warning links. */
public final class zt2 implements ViewBinding {
    public final View a;
    public final TextView b;
    public final TextView c;

    public zt2(View root, TextView generalCondition, TextView safetyWarning) {
        this.a = root;
        this.b = generalCondition;
        this.c = safetyWarning;
    }

    public static zt2 b(View view) {
        // id is updated before each lookup, so the error names exactly the view that was missing.
        int id = R.id.generalCondition;
        TextView generalCondition = ViewBindings.findChildViewById(view, id);
        if (generalCondition != null) {
            id = R.id.safetyWarning;
            TextView safetyWarning = ViewBindings.findChildViewById(view, id);
            if (safetyWarning != null) {
                return new zt2(view, generalCondition, safetyWarning);
            }
        }
        // Reached only when a lookup fails, with a message that carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return a;
    }
}
