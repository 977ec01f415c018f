package com.instabug.library;

import android.widget.CompoundButton;

import com.eltara.k.common.device.legal.LegalAgreementsFragment;

/** The legal agreements screen's switches: 0 agrees to the documents, 1 consents to electronic signatures. */
public final class hs1 implements CompoundButton.OnCheckedChangeListener {
    public final LegalAgreementsFragment fragment;
    public final int which;

    public hs1(LegalAgreementsFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (which == 0) {
            fragment.getLegalAgreementsViewModel().setAgreed(checked);
        } else {
            fragment.getLegalAgreementsViewModel().setEmailConsent(checked);
        }
    }
}
