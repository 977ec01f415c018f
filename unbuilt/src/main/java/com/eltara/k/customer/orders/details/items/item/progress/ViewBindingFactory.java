/*
 * Turns the inflated root view of the order progress explanation dialog into a
 * DialogFragmentOrderProgessExplanationBinding, packaged as a one-argument Kotlin function object.
 * INSTANCE is handed to the fragment's FragmentViewBindingDelegate, from which getBinding reads
 * the binding whose closeButton and backgroundLayout onViewCreated wires to click handlers. Each
 * child view is looked up in a fixed sequence, each lookup guarded by a null check, and a
 * successful run returns one binding holding the root plus twelve children. When any lookup fails,
 * the resource ID of that view is reported in a NullPointerException instead.
 */
package com.eltara.k.customer.orders.details.items.item.progress;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.eltara.k.customer.databinding.DialogFragmentOrderProgessExplanationBinding;
import com.eltara.customer.app.ui.layouts.OrderProgress;
import com.eltara.k.customer.standalone.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the explanation dialog layout: each required view is looked up in a fixed order, and the
 * first one not found aborts the binding.
 */
public final class ViewBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance serves every call, since the class keeps no per-call state and all
     * lookups use locals inside invoke.
     */
    public static final ViewBindingFactory INSTANCE = new ViewBindingFactory();

    /**
     * Input must be the layout's root view and a ConstraintLayout, otherwise the cast fails; the
     * root is passed twice, as root and as background layout.
     */
    @Override
    public Object invoke(Object input) {
        // Casting null to View succeeds, so a null input gets past this line and is rejected by
        // the next check, which names the parameter p0.
        View view = (View) input;
        Intrinsics.checkNotNullParameter(view, "p0");
        // Lookups below still search from view; rootLayout is used only as the binding's root and
        // background layout arguments.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // i always holds the ID currently being looked up, so after any failed lookup it names the
        // missing view in the exception below.
        int i = R.id.batchedExplanation;
        // findChildViewById searches the descendants of view by ID, and the cast is not guarded,
        // so a view with this ID but another type throws ClassCastException instead of taking the
        // missing-view path.
        TextView orderProgressBatchedExplanation = (TextView) ViewBindings.findChildViewById(view,  i);
        if (orderProgressBatchedExplanation != null) {
            // Example: if batchedExplanation is found but batchedProgress is not, i is left at
            // R.id.batchedProgress and the thrown message names that resource.
            i = R.id.batchedProgress;
            OrderProgress orderProgressBatchedProgressView
                    = (OrderProgress) ViewBindings.findChildViewById(view,  i);
            if (orderProgressBatchedProgressView != null) {
                i = R.id.closeButton;
                MaterialButton orderProgressCloseButton
                        = (MaterialButton) ViewBindings.findChildViewById(view,  i);
                // The close button found here is the one onViewCreated later reads as
                // binding.closeButton to attach its click handler.
                if (orderProgressCloseButton != null) {
                    i = R.id.deliveredExplanation;
                    TextView orderProgressDeliveredExplanation
                            = (TextView) ViewBindings.findChildViewById(view,  i);
                    if (orderProgressDeliveredExplanation != null) {
                        i = R.id.deliveredProgress;
                        OrderProgress orderProgressDeliveredProgressView
                                = (OrderProgress) ViewBindings.findChildViewById(view,  i);
                        if (orderProgressDeliveredProgressView != null) {
                            i = R.id.header;
                            TextView orderProgressHeader
                                    = (TextView) ViewBindings.findChildViewById(view,  i);
                            if (orderProgressHeader != null) {
                                i = R.id.orderedQuantity;
                                TextView orderedQuantity = (TextView) ViewBindings.findChildViewById(view,  i);
                                if (orderedQuantity != null) {
                                    i = R.id.ticketedExplanation;
                                    TextView orderProgressTicketedExplanation
                                            = (TextView) ViewBindings.findChildViewById(view,  i);
                                    if (orderProgressTicketedExplanation != null) {
                                        i = R.id.ticketedProgress;
                                        OrderProgress orderProgressTicketedProgressView
                                                = (OrderProgress) ViewBindings.findChildViewById(view,  i);
                                        if (orderProgressTicketedProgressView != null) {
                                            // The three zero-quantity TextViews are checked last,
                                            // so a layout lacking one of them still fails even
                                            // when every progress view was found.
                                            i = R.id.zeroBatchedQuantity;
                                            TextView orderProgressZeroBatchedQuantity
                                                    = (TextView) ViewBindings.findChildViewById(view,  i);
                                            if (orderProgressZeroBatchedQuantity != null) {
                                                i = R.id.zeroDeliveredQuantity;
                                                TextView orderProgressZeroDeliveredQuantity
                                                        = (TextView) ViewBindings.findChildViewById(view,  i);
                                                if (orderProgressZeroDeliveredQuantity != null) {
                                                    i = R.id.zeroTicketedQuantity;
                                                    TextView orderProgressZeroTicketedQuantity
                                                            = (TextView) ViewBindings.findChildViewById(view,  i);
                                                    // Only here have all twelve lookups returned
                                                    // non-null, which is the sole way out of invoke
                                                    // without throwing.
                                                    if (orderProgressZeroTicketedQuantity != null) {
                                                        // The argument order must match the binding's
                                                        // constructor; swapping two views of the same type,
                                                        // such as the TextViews, still compiles but binds
                                                        // the wrong widgets.
                                                        return new DialogFragmentOrderProgessExplanationBinding(rootLayout,
                                                                rootLayout,
                                                                orderProgressBatchedExplanation,
                                                                orderProgressBatchedProgressView,
                                                                orderProgressCloseButton,
                                                                orderProgressDeliveredExplanation,
                                                                orderProgressDeliveredProgressView,
                                                                orderProgressHeader,
                                                                orderedQuantity,
                                                                orderProgressTicketedExplanation,
                                                                orderProgressTicketedProgressView,
                                                                orderProgressZeroBatchedQuantity,
                                                                orderProgressZeroDeliveredQuantity,
                                                                orderProgressZeroTicketedQuantity);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into a readable
        // name for the message.
        String missingId = view.getResources().getResourceName(i);
        // The message is the fixed prefix followed by the full resource name, in the
        // package:type/entry form that getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Arity 1 and the bind descriptor describe the wrapped one-argument bind function that this
     * object stands for.
     */
    public ViewBindingFactory() {
        // The binding class, the name bind and the descriptor together identify the static method
        // this object refers to, so they must stay in step with that method's signature if it ever
        // changes.
        super(1,
                DialogFragmentOrderProgessExplanationBinding.class,
                "bind",
                "bind(Landroid/view/View;)Lcom/eltara/k/customer/databinding/DialogFragmentOrderProgessExplanationBinding;",
                0);
    }
}
