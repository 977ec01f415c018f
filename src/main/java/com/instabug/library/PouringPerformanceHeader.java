/*
 * Defines a list row that shows a pouring type as a header, together with the code that inflates
 * and fills its view. PouringPerformanceHeader is the model. HeaderInflater inflates the layout
 * and collects five child views into a ViewHolderActualPouringPerformanceHeaderBinding.
 * HeaderDelegate is the binder. It names the model class, hands out the inflater and writes
 * pouringType into the binding's type header. The shared FACTORY instance is the entry point that
 * connects the model to its inflater and binder.
 */
package com.instabug.library;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PouringPerformanceHeader implements ListItem {

    /**
     * A single shared binder. It holds no state, so one instance serves every header row.
     */
    public static final HeaderDelegate FACTORY = new HeaderDelegate(null);
    public final String pouringType;

    /**
     * checkNotNullParameter throws on a null pouringType. hashCode relies on this when it calls
     * pouringType.hashCode() directly.
     */
    public PouringPerformanceHeader(String pouringType) {
        Intrinsics.checkNotNullParameter(pouringType, "pouringType");

        this.pouringType = pouringType;
    }

    /**
     * Any two headers match whatever their pouringType. A list diff treats them as the same row,
     * and equals then decides whether its contents changed.
     */
    @Override
    public boolean matches(ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof PouringPerformanceHeader;
    }

    /**
     * No partial-update payload is offered, so a changed header is rebound as a whole.
     */
    public Object getChangePayload() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PouringPerformanceHeader)) return false;

        PouringPerformanceHeader that = (PouringPerformanceHeader) other;

        if (!Intrinsics.areEqual(this.pouringType, that.pouringType)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return this.pouringType.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("PouringPerformanceHeader(pouringType=").append(this.pouringType).append(')').toString();
    }

    /**
     * A function object of arity 3 taking (LayoutInflater, ViewGroup, Boolean) and returning the
     * header binding. One shared INSTANCE is used.
     */
    public static final class HeaderInflater extends FunctionReferenceImpl implements Function3 {
        public static final HeaderInflater INSTANCE = new HeaderInflater();

        public HeaderInflater() {
            // The arguments give the arity, the owning binding class and the name and JVM
            // signature of the static inflate method that this reference stands for.
            super(3, ViewHolderActualPouringPerformanceHeaderBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderActualPouringPerformanceHeaderBinding;", 0);
        }

        @Override
        public Object invoke(Object p0, Object p1, Object p2) {
            LayoutInflater inflater = (LayoutInflater) p0;
            ViewGroup group = (ViewGroup) p1;
            // Unboxing means the third argument must be a non-null Boolean.
            boolean attachToParent = (Boolean) p2;
            Intrinsics.checkNotNullParameter(inflater, "p0");
            // Always inflates detached and adds the view itself when asked. group must therefore
            // be non-null when attachToParent is true.
            View view = inflater.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_actual_pouring_performance_header,
                    group, false);
            if (attachToParent) {
                group.addView(view);
            }
            // Tracks the id of the view being looked up, for the error message if it is missing.
            int missingId = com.eltara.k.customer.standalone.R.id.bottomDivider;
            // The five children are looked up in a fixed order, and each success moves missingId
            // on to the next id. For example, if deliveryRateHeader is absent, the chain stops
            // with missingId equal to that id. Control then falls through to the exception, which
            // names it.
            View bottomDivider = ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.bottomDivider);
            if (bottomDivider != null) {
                missingId = com.eltara.k.customer.standalone.R.id.deliveryRateHeader;
                TextView deliveryRateHeader = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.deliveryRateHeader);
                if (deliveryRateHeader != null) {
                    missingId = com.eltara.k.customer.standalone.R.id.deliveryRatePerformance;
                    TextView deliveryRatePerformance = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.deliveryRatePerformance);
                    if (deliveryRatePerformance != null) {
                        missingId = com.eltara.k.customer.standalone.R.id.deliveryRateTypeHeader;
                        TextView deliveryRateTypeHeader = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.deliveryRateTypeHeader);
                        if (deliveryRateTypeHeader != null) {
                            missingId = com.eltara.k.customer.standalone.R.id.topDivider;
                            View topDivider = ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.topDivider);
                            if (topDivider != null) {
                                // Only reached when all five children exist. The layout's root
                                // must be a ConstraintLayout or this cast fails.
                                return new ViewHolderActualPouringPerformanceHeaderBinding((ConstraintLayout) view, bottomDivider,
                                        deliveryRateHeader, deliveryRatePerformance, deliveryRateTypeHeader, topDivider);
                            }
                        }
                    }
                }
            }
            // Turns the id of the first missing child into its resource name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Binds PouringPerformanceHeader items. getModelClass names the item type it handles, and
     * getInflater supplies the view factory.
     */
    public static final class HeaderDelegate implements ViewBinder {

        /**
         * The marker argument is ignored. Callers pass null, as FACTORY does.
         */
        public HeaderDelegate(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public Class<PouringPerformanceHeader> getModelClass() {
            return PouringPerformanceHeader.class;
        }

        /**
         * viewHolder must be the header binding and item a PouringPerformanceHeader, or the casts
         * fail. The listener may be null because a cast of null succeeds. binding, item and
         * lifecycleOwner are rejected when null.
         */
        @Override
        public void bind(androidx.viewbinding.ViewBinding viewHolder, ListItem item, Object listener, LifecycleOwner lifecycleOwner, boolean z) {
            ViewHolderActualPouringPerformanceHeaderBinding binding = (ViewHolderActualPouringPerformanceHeaderBinding) viewHolder;
            PouringPerformanceHeader header = (PouringPerformanceHeader) item;
            ItemActionCallback callback = (ItemActionCallback) listener;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(header, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            // The pouring type text is the only content written.
            binding.deliveryRateTypeHeader.setText(header.pouringType);
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderActualPouringPerformanceHeaderBinding> getInflater() {
            return HeaderInflater.INSTANCE;
        }
    }
}
