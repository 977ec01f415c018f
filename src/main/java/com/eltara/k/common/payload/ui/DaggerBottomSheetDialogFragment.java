/*
 * Base class for bottom sheet dialog fragments that use Dagger Android injection. onAttach injects
 * the fragment before calling super, and androidInjector hands out the injected
 * DispatchingAndroidInjector so that child fragments can be injected through this one. A map of
 * views is emptied each time the view is destroyed.
 */
package com.eltara.k.common.payload.ui;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DaggerBottomSheetDialogFragment extends BottomSheetDialogFragment implements HasAndroidInjector {

    /**
     * Set by injection in onAttach; androidInjector throws while it is still null.
     */
    public DispatchingAndroidInjector<Object> injector;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> dispatchingAndroidInjector = this.injector;
        if (dispatchingAndroidInjector != null) {
            return dispatchingAndroidInjector;
        }
        // Throws UninitializedPropertyAccessException, so the next line is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injects this fragment's dependencies before it is attached
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    public void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, so the map lets go of its View references once the view
        // hierarchy is gone.
        clearFindViewByIdCache();
    }
}
