/*
 * Describes a divider row in a list as a model that holds only its position, plus a shared factory
 * that tells the list how to build its view. Two dividers match and are equal exactly when their
 * positions are equal, so the hash code is simply the position. The factory reports the model
 * class and inflates the divider layout through a function object. It binds nothing, because the
 * layout shows no data.
 */
package com.instabug.library;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;
import androidx.lifecycle.LifecycleOwner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

/**
 * A visual element used to create division between collections of adjacent list items.
 */
public final class PouredVolumeDividerListItem implements ListItem {
    /**
     * Single shared factory; its constructor ignores the marker argument, so null is passed.
     */
    public static final PouredVolumeDividerFactory FACTORY = new PouredVolumeDividerFactory(null);
    public int position;

    public PouredVolumeDividerListItem() {
        this.position = 0;
    }

    // bit 0 of the mask selects the default position of 0
    public PouredVolumeDividerListItem(int position, int mask) {
        // For example, (5, 1) gives position 0 because bit 0 is set, while (5, 2) keeps 5.
        this.position = (mask & 1) != 0 ? 0 : position;
    }

    @Override
    public final boolean matches(ListItem matchable) {
        // Only another divider at the same position matches, so dividers at different positions
        // count as different rows.
        return (matchable instanceof PouredVolumeDividerListItem) && ((PouredVolumeDividerListItem) matchable).position == position;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PouredVolumeDividerListItem)) {
            return false;
        }
        return position == ((PouredVolumeDividerListItem) obj).position;
    }

    public final int hashCode() {
        return position;
    }

    public final String toString() {
        return new StringBuilder("PouredVolumeDividerListItem(position=").append(position).append(')').toString();
    }

    public static final class PouredVolumeDividerFactory implements ViewBinder {
        public PouredVolumeDividerFactory(DefaultConstructorMarker constructorMarker) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderPouredVolumeDividerBinding> getInflater() {
            return InflaterFunction.INSTANCE;
        }

        @Override
        public Class<PouredVolumeDividerListItem> getModelClass() {
            return PouredVolumeDividerListItem.class;
        }

        @Override
        public void bind(androidx.viewbinding.ViewBinding holder, ListItem matchable, Object payload, LifecycleOwner lifecycleOwner, boolean flag) {
            // The divider has no content to bind.
        }

        public static final class InflaterFunction extends FunctionReferenceImpl implements Function3 {
            public static final InflaterFunction INSTANCE = new InflaterFunction();

            public InflaterFunction() {
                // Arity 3 and the described inflate method let this function report itself as a
                // reference to the binding's static inflate.
                super(3, ViewHolderPouredVolumeDividerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderPouredVolumeDividerBinding;", 0);
            }

            @Override
            public Object invoke(Object inflater, Object parent, Object attachToParent) {
                LayoutInflater layoutInflater = (LayoutInflater) inflater;
                ViewGroup viewGroup = (ViewGroup) parent;
                Boolean bool = (Boolean) attachToParent;
                boolean booleanValue = bool.booleanValue();
                // The view is inflated with attachToParent false so the parent only supplies
                // layout parameters; it is added to the parent below only when the caller asked
                // for it.
                View inflate = layoutInflater.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_poured_volume_divider, viewGroup, false);
                if (booleanValue) {
                    viewGroup.addView(inflate);
                }
                Objects.requireNonNull(inflate, "rootView");
                // The inflated root serves as both arguments of the binding.
                return new ViewHolderPouredVolumeDividerBinding(inflate, inflate);
            }
        }
    }
}
