/*
 * Binds items of one model class to a ViewBinding. getInflater creates the binding from a
 * LayoutInflater, a parent ViewGroup and a Boolean, and bind fills it from an item, a payload and
 * a LifecycleOwner.
 */
package com.instabug.library;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function3;

public interface ViewBinder<T extends ListItem, P, V extends ViewBinding> {
    Function3<LayoutInflater, ViewGroup, Boolean, V> getInflater();

    Class<? extends ListItem> getModelClass();

    void bind(V binding, T item, P payload, LifecycleOwner owner, boolean flag);
}
