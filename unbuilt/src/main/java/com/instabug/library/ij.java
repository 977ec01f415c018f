package com.instabug.library;

import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

/**
 * View holder that is its own lifecycle owner, with a separate registry created for each holder.
 */
public final class ij<T extends yv, P, V extends zc4> extends RecyclerView.ViewHolder implements LifecycleOwner {

    public final V binding;
    public androidx.lifecycle.f lifecycleRegistry;

    public ij(V binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.lifecycleRegistry = new androidx.lifecycle.f(this);
    }

    public final void handleLifecycleEvent(androidx.lifecycle.d.b event) {
        // A null event is rejected before the registry is touched.
        Intrinsics.checkNotNullParameter(event, "event");
        androidx.lifecycle.f lifecycleRegistry = this.lifecycleRegistry;
        lifecycleRegistry.e("handleLifecycleEvent");
        lifecycleRegistry.h(event.c());
    }

    @Override
    public androidx.lifecycle.d getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ij)) {
            return false;
        }
        // Equality and hashCode both depend only on binding, so holders wrapping the same binding
        // are equal and hash alike.
        if (!Intrinsics.areEqual(this.binding, ((ij) other).binding)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.binding.hashCode();
    }

    @Override
    public String toString() {
        return e33.startBuilder("BindingViewHolder(binding=").append(this.binding).append(')').toString();
    }
}
