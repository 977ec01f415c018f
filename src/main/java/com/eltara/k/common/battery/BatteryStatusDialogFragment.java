/*
 * Shows a dialog fragment whose content comes from a fixed layout and whose lifecycle drives an
 * injected presenter. Resume calls the presenter's resume and pause calls its pause. Dismiss,
 * state saving and view destruction each call detach, so detach can run more than once while the
 * dialog is torn down. On every resume the dialog window is resized to the screen width minus a
 * margin on each side, capped at a maximum width, with wrap-content height. Views looked up by id
 * are cached until the view is destroyed.
 */
package com.eltara.k.common.battery;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.BatteryStatusPresenter;
import com.eltara.k.customer.standalone.R;

import dagger.android.support.DaggerDialogFragment;

import javax.inject.Inject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BatteryStatusDialogFragment extends DaggerDialogFragment {
    /**
     * Filled lazily by _$_findCachedViewById and cleared in onDestroyView, so views from a
     * destroyed hierarchy are never handed back.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();
    @Inject
    public BatteryStatusPresenter presenter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireActivity(), R.style.BatteryStatusDialogFragment);
    }

    /**
     * Throws if injection has not yet set the presenter; the trailing throw is never reached and
     * only ends the method for the compiler.
     */
    public final BatteryStatusPresenter getPresenter() {
        BatteryStatusPresenter batteryStatusPresenter = this.presenter;
        if (batteryStatusPresenter != null) {
            return batteryStatusPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_fragment_battery_status, container, false);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the superclass tears the view down.
        getPresenter().detach();
        super.onDestroyView();
        this.cachedViews.clear();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        getPresenter().detach();
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        // Unregisters the battery receiver only when it is registered; unregistering a receiver
        // that is not registered throws.
        getPresenter().pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        Window window;
        super.onResume();
        getPresenter().resume();
        Dialog dialog = getDialog();
        // The params are null when there is no dialog yet or it has no window; resizing is then
        // skipped.
        WindowManager.LayoutParams layoutParams = (dialog == null || (window = dialog.getWindow()) == null) ? null : window.getAttributes();
        if (layoutParams == null) {
            return;
        }
        Dialog currentDialog = getDialog();
        Window dialogWindow = currentDialog == null ? null : currentDialog.getWindow();
        Intrinsics.checkNotNull(dialogWindow);
        layoutParams.copyFrom(dialogWindow.getAttributes());
        // For example, a 1080 px wide screen with a 48 px margin gives 1080 - 96 = 984; with an
        // 800 px maximum the width becomes 800.
        layoutParams.width = Math.min(getResources().getDisplayMetrics().widthPixels - (2 * getResources().getDimensionPixelSize(R.dimen.marginBig)), getResources().getDimensionPixelSize(R.dimen.maxBatteryStatusDialogWidth));
        // -2 is WRAP_CONTENT, so the height follows the content.
        layoutParams.height = -2;
        Dialog resumedDialog = getDialog();
        Window targetWindow = resumedDialog == null ? null : resumedDialog.getWindow();
        if (targetWindow != null) {
            // Changing the params object does not resize the window until setAttributes is called.
            targetWindow.setAttributes(layoutParams);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        getPresenter().detach();
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns the cached view for the id, or finds it in the current root view and caches it;
     * returns null when there is no view or no match.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this.cachedViews;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null || (view = rootView.findViewById(id)) == null) {
                return null;
            }
            map.put(Integer.valueOf(id), view);
            return view;
        }
        return view;
    }
}
