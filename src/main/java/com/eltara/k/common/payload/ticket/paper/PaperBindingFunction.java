/*
 * Singleton function object that builds a TicketContentBinding from a ticket view by finding its
 * three item lists by id. The first list is required, and its absence throws with the id's
 * resource name. The second and third may be absent and are then passed as null, which
 * PaperTicketFragment reads as fewer columns.
 */
package com.eltara.k.common.payload.ticket.paper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.databinding.TicketContentBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.eltara.k.customer.standalone.R;
import androidx.viewbinding.ViewBindings;

public final class PaperBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final PaperBindingFunction INSTANCE = new PaperBindingFunction();

    public PaperBindingFunction() {
        super(1, TicketContentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/common/databinding/TicketContentBinding;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.payloadItems1);
        if (firstList == null) {
            String resourceName = view.getResources().getResourceName(R.id.payloadItems1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A null here leaves the binding with fewer lists, and column count and constraint
        // anchoring then follow whichever lists are present.
        RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.payloadItems2);
        RecyclerView thirdList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.payloadItems3);
        return new TicketContentBinding(view, firstList, secondList, thirdList);
    }
}
