/*
 * Supplies a boolean flag that it reads from the arguments of a fragment; each get call takes a
 * fresh fragment from the wrapped provider.
 */
package com.instabug.library;

import android.os.Bundle;

import com.eltara.k.common.app.ui.BaseFragment;
import javax.inject.Provider;

public final class EditOrderItemProvider implements Provider {

    public final Provider<BaseFragment> fragmentProvider;

    public EditOrderItemProvider(Provider<BaseFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        BaseFragment fragment = this.fragmentProvider.get();
        Bundle args = fragment.getArguments();
        // A fragment with no arguments bundle yields false, and a bundle without the key also
        // yields false because getBoolean defaults to false.
        if (args != null) {
            return args.getBoolean("editOrderItem");
        }
        return false;
    }
}
