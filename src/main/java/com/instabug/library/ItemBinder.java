package com.instabug.library;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

/**
 * Ties one list item class to the binding it is shown with: how the binding is inflated and how
 * an item is bound into it.
 */
public interface ItemBinder {
    Function3<LayoutInflater, ViewGroup, Boolean, ? extends ViewBinding> inflater();

    Class<? extends ListItem> getItemClass();

    void bind(ViewBinding binding, ListItem item, Object listener, LifecycleOwner lifecycleOwner, boolean bindAll);
}
