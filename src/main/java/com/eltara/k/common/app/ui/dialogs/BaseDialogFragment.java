/*
 * Base dialog fragment that takes its layout from d02.r(this) and binds its views with
 * ButterKnife. onCreateView inflates ar1.value() from that result, or falls back to the default
 * view when the result is null. onViewCreated stores the unbinder, and onDestroyView releases it
 * after the superclass tears the view down. A subclass that overrides onCreateView without calling
 * super bypasses the lookup.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.instabug.library.ar1;
import com.instabug.library.d02;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    public Unbinder baseUnbinder;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        ar1 layout = d02.r(this);
        if (layout != null) {
            return inflater.inflate(layout.value(), container, false);
        } else { // No layout is set
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (baseUnbinder != null) {
            baseUnbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        baseUnbinder = ButterKnife.bind(this, view);
    }
}
