/*
 * Base DialogFragment that calls o7.D on itself in onAttach, before super.onAttach, and returns
 * its injector field from androidInjector. viewCache is emptied in onDestroyView, after
 * super.onDestroyView has run.
 */
package com.eltara.k.common.payload.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.instabug.library.af1;
import com.instabug.library.cp0;
import com.instabug.library.f7;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.o7;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DaggerDialogFragment extends DialogFragment implements af1 {

    public cp0<Object> injector;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public f7<Object> androidInjector() {
        cp0<Object> dispatchingAndroidInjector = this.injector;
        if (dispatchingAndroidInjector != null) {
            return dispatchingAndroidInjector;
        }
        // Throws when injector was never set, so the throw on the next line is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injects this fragment's dependencies before it is attached
        o7.D(this);
        super.onAttach(context);
    }

    public void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }
}
