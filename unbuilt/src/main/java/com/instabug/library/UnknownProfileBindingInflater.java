package com.instabug.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.functions.Function3;

public final class UnknownProfileBindingInflater extends FunctionReferenceBase implements Function3 {
    public static final UnknownProfileBindingInflater INSTANCE = new UnknownProfileBindingInflater();

    public UnknownProfileBindingInflater() {
        super(3, UnknownForemanBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderUnknownForemanBinding;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup viewGroup = (ViewGroup) o1;
        boolean attachToParent = (Boolean) o2;
        NullChecks.checkParameter(layoutInflater, "");
        View viewInflate = layoutInflater.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_unknown_foreman, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        int i = com.eltara.k.customer.standalone.R.id.badge;
        TextView textView = (TextView) ViewFinder.findView(viewInflate, com.eltara.k.customer.standalone.R.id.badge);
        if (textView != null) {
            i = com.eltara.k.customer.standalone.R.id.digitalBadge;
            View digitalBadgeView = ViewFinder.findView(viewInflate, com.eltara.k.customer.standalone.R.id.digitalBadge);
            if (digitalBadgeView != null) {
                i = R.id.divider;
                View dividerView = ViewFinder.findView(viewInflate, R.id.divider);
                if (dividerView != null) {
                    i = com.eltara.k.customer.standalone.R.id.listItemIcon;
                    ImageView imageView = (ImageView) ViewFinder.findView(viewInflate, com.eltara.k.customer.standalone.R.id.listItemIcon);
                    if (imageView != null) {
                        i = com.eltara.k.customer.standalone.R.id.listItemSubText;
                        TextView textView2 = (TextView) ViewFinder.findView(viewInflate, com.eltara.k.customer.standalone.R.id.listItemSubText);
                        if (textView2 != null) {
                            i = com.eltara.k.customer.standalone.R.id.listItemText;
                            TextView textView3 = (TextView) ViewFinder.findView(viewInflate, com.eltara.k.customer.standalone.R.id.listItemText);
                            if (textView3 != null) {
                                return new UnknownForemanBinding((ConstraintLayout) viewInflate, textView, digitalBadgeView, dividerView, imageView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
