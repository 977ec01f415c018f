/*
 * List row model carrying one header string, paired with a static factory. The factory supplies
 * the row's inflater and binds the string into the inflated header TextView. Both list matching
 * and value equality compare only the header text, so two items with the same text count as the
 * same row.
 */
package com.instabug.library;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Objects;
import kotlin.jvm.functions.Function3;

public final class SimpleHeaderItem implements BindableItem {
    /**
     * Shared factory with no state; its constructor ignores the marker argument, so null is
     * passed.
     */
    public static final BindingFactory factory = new BindingFactory(null);
    public final String header;

    public SimpleHeaderItem(String header) {
        this.header = header;
    }

    @Override
    public boolean matches(ListItem other) {
        return (other instanceof SimpleHeaderItem) && Objects.equals(((SimpleHeaderItem) other).header, this.header);
    }

    @Override
    public ItemViewFactory createHolder() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimpleHeaderItem)) {
            return false;
        }
        SimpleHeaderItem simpleHeaderItem = (SimpleHeaderItem) other;
        if (!Objects.equals(this.header, simpleHeaderItem.header)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on header directly, so header is expected to be non-null even though
        // equals accepts null.
        return this.header.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SimpleHeader(header=");
        builder.append(this.header);
        builder.append(')');
        return builder.toString();
    }

    public static final class BindingFactory implements ViewBinder {
        public BindingFactory(DefaultConstructorMarker marker) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderSimpleHeaderBinding> getInflater() {
            return SimpleHeaderInflater.INSTANCE;
        }

        @Override
        public Class<SimpleHeaderItem> getModelClass() {
            return SimpleHeaderItem.class;
        }

        /**
         * Sets the header TextView to the model's text. The binding must come from
         * SimpleHeaderInflater and the model must be a SimpleHeaderItem, or the casts throw
         * ClassCastException.
         */
        @Override
        public void bind(androidx.viewbinding.ViewBinding viewHolder, ListItem model, Object obj, androidx.lifecycle.LifecycleOwner lifecycleOwner, boolean z) {
            ViewHolderSimpleHeaderBinding binding = (ViewHolderSimpleHeaderBinding) viewHolder;
            SimpleHeaderItem simpleHeaderItem = (SimpleHeaderItem) model;
            ItemActionCallback itemActionCallback = (ItemActionCallback) obj;
            binding.header.setText(simpleHeaderItem.header);
        }
    }
}
