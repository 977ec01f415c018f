/*
 * Kotlin function object that inflates the ticket signature item layout and binds seven of its
 * child views into a ViewHolderTicketItemSignatureBinding. One shared instance serves all callers,
 * since the object keeps no state of its own. invoke inflates the layout without attaching it,
 * attaches it if the flag asks for that, and then looks up each required child in a fixed order.
 * The first lookup that finds nothing ends the call with a NullPointerException naming that view's
 * resource.
 */
package com.instabug.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltara.k.common.app.ui.OutlinedTextView;
import com.eltara.k.customer.standalone.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class InflateFunction extends TaggedRequest implements Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemSignatureBinding> {
    public static final InflateFunction INSTANCE = new InflateFunction();

    public InflateFunction() {
        // Passes the superclass the arity 3 of invoke, the binding class, the name "inflate" and
        // its JVM descriptor.
        super(3, ViewHolderTicketItemSignatureBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemSignatureBinding;", 0);
    }

    @Override
    public ViewHolderTicketItemSignatureBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        LayoutInflater layoutInflater2 = layoutInflater;
        boolean booleanValue = bool.booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater2, "p0");
        // Passing the parent with attachToRoot false lets the inflater take layout params from
        // viewGroup while leaving attachment to the flag below.
        View inflate = layoutInflater2.inflate(R.layout.view_holder_ticket_item_signature, viewGroup, false);
        // When the flag is true, viewGroup must not be null, or addView throws.
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i always holds the ID currently being looked up, so after a failed lookup it names the
        // missing view.
        int i = R.id.locationHolder;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChildViewById(inflate, R.id.locationHolder);
        if (constraintLayout != null) {
            i = R.id.signatureCoordinates;
            OutlinedTextView outlinedTextView = (OutlinedTextView) ViewLookup.findChildViewById(inflate, R.id.signatureCoordinates);
            if (outlinedTextView != null) {
                i = R.id.signatureDate;
                TextView textView = (TextView) ViewLookup.findChildViewById(inflate, R.id.signatureDate);
                if (textView != null) {
                    i = R.id.signatureImage;
                    ImageView imageView = (ImageView) ViewLookup.findChildViewById(inflate, R.id.signatureImage);
                    if (imageView != null) {
                        i = R.id.signatureLocation;
                        ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(inflate, R.id.signatureLocation);
                        if (imageView2 != null) {
                            i = R.id.signatureLocationMarker;
                            ImageView imageView3 = (ImageView) ViewLookup.findChildViewById(inflate, R.id.signatureLocationMarker);
                            if (imageView3 != null) {
                                i = R.id.signatureTime;
                                TextView textView2 = (TextView) ViewLookup.findChildViewById(inflate, R.id.signatureTime);
                                if (textView2 != null) {
                                    // Reached only when all seven lookups succeed; the layout root
                                    // must itself be a ConstraintLayout, or this cast throws
                                    // ClassCastException.
                                    return new ViewHolderTicketItemSignatureBinding((ConstraintLayout) inflate, constraintLayout, outlinedTextView, textView, imageView, imageView2, imageView3, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if signatureDate is absent, i still equals R.id.signatureDate and the
        // message carries that resource's name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
