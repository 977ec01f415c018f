/*
 * Connects the done button in the additive chooser layout to onDoneClicked through a debouncing
 * click listener, and detaches it again in unbind. The fragment field doubles as the bound flag,
 * so unbind may run only once.
 */
package com.eltara.k.customer.orders.create.item.additive;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.eltara.k.customer.standalone.R;

public final class AdditiveChooserFragment_ViewBinding implements Unbinder {
    public AdditiveChooserFragment fragment;
    public View doneButton;

    public AdditiveChooserFragment_ViewBinding(final AdditiveChooserFragment target, View source) {
        this.fragment = target;

        // Utils.findRequiredView looks up the button; the text names the bound method for the error it reports.
        View view = Utils.findRequiredView(source, R.id.doneButton, "method 'onDoneClicked'");
        doneButton = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClicked();
            }
        });
    }


    @Override
    public void unbind() {
        // A null fragment means unbind already ran; a second call throws instead of touching the
        // released view.
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");

        fragment = null;

        // Removing the listener releases its captured reference to the fragment.
        doneButton.setOnClickListener(null);
        doneButton = null;
    }
}
