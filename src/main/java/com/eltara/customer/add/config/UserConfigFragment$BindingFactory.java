/*
 * Builds the view for fragment_add_user_config by turning its inflated root into a
 * FragmentAddUserConfigBinding. It looks up four required children by id and passes them, with the
 * root, to the binding's constructor. The shared INSTANCE is what UserConfigFragment hands to its
 * view-binding delegate, and invoke is the only entry point. A missing child stops the lookup and
 * raises an exception naming that id.
 */
package com.eltara.customer.add.config;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.eltara.k.customer.databinding.FragmentAddUserConfigBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.standalone.R;
import androidx.viewbinding.ViewBindings;

/**
 * Builds a FragmentAddUserConfigBinding from the root of fragment_add_user_config. The root must be a ConstraintLayout.
 */
public final class UserConfigFragment$BindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final UserConfigFragment$BindingFactory INSTANCE = new UserConfigFragment$BindingFactory();

    public UserConfigFragment$BindingFactory() {
        // Arity 1 matches invoke's single View argument; the owner class, name and JVM signature
        // describe the static bind method this object stands for.
        super(1, FragmentAddUserConfigBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/customer/databinding/FragmentAddUserConfigBinding;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        View view = (View) p0;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i is set to each id just before it is looked up, so a null result reports that view; for
        // example, if configs is found and continueButton is not, the message names
        // continueButton.
        int i = R.id.configs;
        RecyclerView configs = (RecyclerView) ViewBindings.findChildViewById(view, R.id.configs);
        if (configs != null) {
            i = R.id.continueButton;
            Button continueButton = (Button) ViewBindings.findChildViewById(view, R.id.continueButton);
            if (continueButton != null) {
                i = R.id.layoutContinue;
                FrameLayout layoutContinue = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutContinue);
                if (layoutContinue != null) {
                    i = R.id.loadingIndicator;
                    BackgroundLoadingIndicator backgroundLoadingIndicator = (BackgroundLoadingIndicator) ViewBindings.findChildViewById(view, R.id.loadingIndicator);
                    if (backgroundLoadingIndicator != null) {
                        return new FragmentAddUserConfigBinding((ConstraintLayout) view, configs, continueButton, layoutContinue, backgroundLoadingIndicator);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
