/*
 * Pairs an item with a provider that builds its Fragment only when invoked; the wildcard provider
 * is stored through an unchecked cast.
 */
package com.instabug.library;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class ItemFragmentPair<T> {
    public final T item;
    public final Function0<Fragment> fragmentProvider;

    public ItemFragmentPair(T item, Function0<? extends Fragment> fragmentProvider) {
        this.item = item;
        this.fragmentProvider = (Function0<Fragment>) fragmentProvider;
    }
}
