/*
 * A RecyclerView view holder that keeps a view binding and also acts as a LifecycleOwner through
 * its own LifecycleRegistry. Callers move that lifecycle forward by passing events to
 * handleLifecycleEvent. Two holders are equal, and hash the same, exactly when their bindings are
 * equal.
 */
package com.instabug.library;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

public final class ij<T extends ListItem, P, V extends ViewBinding> extends RecyclerView.ViewHolder implements LifecycleOwner {

    public final V binding;
    public LifecycleRegistry lifecycleRegistry;

    public ij(V binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The registry starts with this holder as its owner and changes state only through the
        // events passed to handleLifecycleEvent.
        this.lifecycleRegistry = new LifecycleRegistry(this);
    }

    public final void handleLifecycleEvent(Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.lifecycleRegistry.handleLifecycleEvent(event);
    }

    @Override
    public Lifecycle getLifecycle() {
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
        // Equality rests on the binding alone, so holders that share a binding compare equal no
        // matter what else differs.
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
        return new StringBuilder("BindingViewHolder(binding=").append(this.binding).append(')').toString();
    }
}
