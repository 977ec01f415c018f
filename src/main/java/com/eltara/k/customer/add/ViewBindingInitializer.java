/*
 * Inflates the add-users layout with no parent and checks its required children before returning a
 * k2 binding. The lookups run in order: navHostFragment, toolbar, then toolbarSubTitle and
 * toolbarTitle inside the toolbar. The first missing view stops the build with a
 * NullPointerException that names that view's resource. The root must be a ConstraintLayout, or
 * the cast fails.
 */
package com.eltara.k.customer.add;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.k2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.instabug.library.pf1;
import androidx.viewbinding.ViewBindings;

/** Inflates the add-users layout and builds its view binding. */
public final class ViewBindingInitializer extends Lambda implements Function0 {
    /**
     * Supplies the layout inflater and is used only when invoke runs.
     */
    public final FragmentActivity activity;
    
    public ViewBindingInitializer(FragmentActivity activity) {
        super(0);
        this.activity = activity;
    }
    
    @Override
    public Object invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        View root = layoutInflater.inflate(com.eltara.k.customer.standalone.R.layout.activity_add_users, null, false);
        ConstraintLayout layout = (ConstraintLayout) root;
        // missingId always holds the id being checked, so the error names the first absent view.
        // For example, with navHostFragment present but toolbar absent, it holds R.id.toolbar when
        // the throw is reached.
        int missingId = com.eltara.k.customer.standalone.R.id.navHostFragment;
        FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(root,
                com.eltara.k.customer.standalone.R.id.navHostFragment);
        if (navHostFragment != null) {
            missingId = com.eltara.k.customer.standalone.R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(root, com.eltara.k.customer.standalone.R.id.toolbar);
            if (toolbar != null) {
                // The toolbar's children are looked up inside the toolbar, and this second
                // variable names whichever of them is missing.
                int missingToolbarId = com.eltara.k.customer.standalone.R.id.toolbarSubTitle;
                TextView toolbarSubTitle = (TextView) ViewBindings.findChildViewById(toolbar, com.eltara.k.customer.standalone.R.id.toolbarSubTitle);
                if (toolbarSubTitle != null) {
                    missingToolbarId = com.eltara.k.customer.standalone.R.id.toolbarTitle;
                    TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(toolbar, com.eltara.k.customer.standalone.R.id.toolbarTitle);
                    if (toolbarTitle != null) {
                        pf1 toolbarBinding = new pf1((Toolbar) toolbar, toolbarSubTitle, toolbarTitle);
                        // The root ConstraintLayout is passed as both of the first two arguments.
                        return new k2(layout, layout, navHostFragment, toolbarBinding);
                    }
                }
                String resourceName = toolbar.getResources().getResourceName(missingToolbarId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
