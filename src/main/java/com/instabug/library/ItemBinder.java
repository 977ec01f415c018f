/*
 * Maps this binder's member names onto ViewBinder's: getInflater and getModelClass default to
 * inflater and getItemClass, so implementers write only those two. The inflater takes a
 * LayoutInflater, the parent and an attach flag.
 */
package com.instabug.library;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

/**
 * The {@link ViewBinder} under the member names {@code OrderListItem}'s binder gives it
 * ({@code inflater}, {@code getItemClass}).
 */
public interface ItemBinder extends ViewBinder {
    Function3<LayoutInflater, ViewGroup, Boolean, ? extends ViewBinding> inflater();

    Class<? extends ListItem> getItemClass();

    @Override
    default Function3 getInflater() {
        return inflater();
    }

    @Override
    default Class<? extends ListItem> getModelClass() {
        return getItemClass();
    }
}
