/*
 * Supplies the OrderItem stored under the key ORDER_ITEM in the provided fragment's arguments
 * bundle.
 */
package com.instabug.library;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.eltara.k.common.app.ui.BaseFragment;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class OrderItemProvider implements Provider {
    public final Provider<BaseFragment> fragmentProvider;


    public OrderItemProvider(Provider<BaseFragment> provider) {
        this.fragmentProvider = provider;
    }

    @Override
    public Object get() {
        Fragment fragment = fragmentProvider.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Bundle arguments = fragment.getArguments();
        // Returns null when the fragment has no arguments, and a bundle without that key also
        // yields null from getParcelable.
        return arguments == null ? null : (OrderItem) arguments.getParcelable("ORDER_ITEM");
    }

}
