/*
 * An immutable pair: a key of any type and a factory that creates the page's fragment on demand.
 */
package com.instabug.library;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

/** One page of a tabbed pager (mm3): its key, which names the tab, and the factory of its fragment. */
public final class g81<K> {
    public final K a;
    public final Function0<? extends Fragment> b;

    public g81(K key, Function0<? extends Fragment> factory) {
        this.a = key;
        this.b = factory;
    }
}
