/*
 * One observer class serves two LiveData streams of the legal agreements fragment, told apart by
 * which. With 0 it reads a LegalAgreementState and updates the accept button and the
 * electronic-agreement switch. With any other value it reacts to a successful result by handing a
 * CurrentOrdersActivity intent to the host's startActivityAndFinish.
 */
package com.instabug.library;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.eltara.k.common.device.legal.LegalAgreementsFragment;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity;
import com.eltara.k.customer.standalone.R;

/**
 * The legal agreements screen's observers: 0 shows the state (accept allowed, electronic signature
 * switch for US users), 1 finishes sign-in once the server took the accepted agreement.
 */
public final class is1 implements Observer<Object> {
    public final LegalAgreementsFragment fragment;
    public final int which;

    public is1(LegalAgreementsFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onChanged(Object value) {
        if (which == 0) {
            LegalAgreementState state = (LegalAgreementState) value;
            // A null state is skipped, so the views keep their last setting.
            if (state == null) {
                return;
            }
            fragment._$_findCachedViewById(R.id.acceptButton).setEnabled(state.canContinue);
            fragment._$_findCachedViewById(R.id.switchElectronicAgreement).setVisibility(state.usCountry ? View.VISIBLE : View.GONE);
        } else if (value instanceof ResourceSuccess && fragment.getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) fragment.getActivity();
            activity.startActivityAndFinish(new Intent(activity, CurrentOrdersActivity.class));
        }
    }
}
