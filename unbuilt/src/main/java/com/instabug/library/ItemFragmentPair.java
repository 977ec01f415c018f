package com.instabug.library;

import androidx.fragment.app.Fragment;

public final class ItemFragmentPair<T> {
    public final T item;
    public final m91<Fragment> fragmentProvider;

    public ItemFragmentPair(T item, m91<? extends Fragment> fragmentProvider) {
        this.item = item;
        this.fragmentProvider = (m91<Fragment>) fragmentProvider;
    }
}
