/*
 * Singleton Kotlin function reference that inflates the payload vehicle footer layout and builds
 * an ie4 binding from the root and its three required children. It always inflates without
 * attaching, then adds the root to the parent itself if asked. If any required child is not found,
 * it throws NullPointerException naming the first missing id, checked in the order darkerSpacer,
 * dividerBottom, dividerTop.
 */
package com.instabug.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadVehicleFooterInflater extends FunctionReferenceImpl implements ea1 {
    public static final PayloadVehicleFooterInflater INSTANCE = new PayloadVehicleFooterInflater();

    public PayloadVehicleFooterInflater() {
        // Arity 3 and the signature string describe the referenced static ie4.inflate, so the
        // reference reports that method's metadata.
        super(3, ie4.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderPayloadVehicleFooterBinding;", 0);
    }

    @Override
    public Object j(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater p0 = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // Unboxing throws NullPointerException if attachArg is null.
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // With attach false, inflate returns the layout root rather than the parent, which is what
        // the binding and the ConstraintLayout cast need.
        View root = p0.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_payload_vehicle_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Each required child view is looked up in turn; the first missing one is reported.
        int missingId = com.eltara.k.customer.standalone.R.id.darkerSpacer;
        View darkerSpacer = ViewBindings.findChildViewById(root, com.eltara.k.customer.standalone.R.id.darkerSpacer);
        if (darkerSpacer != null) {
            missingId = com.eltara.k.customer.standalone.R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(root, com.eltara.k.customer.standalone.R.id.dividerBottom);
            if (dividerBottom != null) {
                missingId = com.eltara.k.customer.standalone.R.id.dividerTop;
                View dividerTop = ViewBindings.findChildViewById(root, com.eltara.k.customer.standalone.R.id.dividerTop);
                if (dividerTop != null) {
                    // The root must be a ConstraintLayout, otherwise this cast throws
                    // ClassCastException.
                    return new ie4((ConstraintLayout) root, darkerSpacer, dividerBottom, dividerTop);
                }
            }
        }
        // Example: if dividerBottom is absent, missingId still holds dividerBottom's id when the
        // chain stops, so its resource name goes into the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
