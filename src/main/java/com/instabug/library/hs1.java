/*
 * One switch listener used by two screens. The constructor fixes which one: the legal constructor
 * sets fragment and which, leaving item null, and the item constructor sets item and forces which
 * to 2, leaving fragment null.
 */
package com.instabug.library;

import android.widget.CompoundButton;

import com.eltara.k.common.device.legal.LegalAgreementsFragment;
import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;

/**
 * The legal agreements screen's switches: 0 agrees to the documents, 1 consents to electronic signatures; the order form's
 * item step's complement switch (2).
 */
public final class hs1 implements CompoundButton.OnCheckedChangeListener {
    public final LegalAgreementsFragment fragment;
    public final int which;
    public final CreateOrderItemFragment item;

    public hs1(LegalAgreementsFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
        this.item = null;
    }

    public hs1(CreateOrderItemFragment item) {
        this.fragment = null;
        this.which = 2;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // which is tested before anything else, because the item branch has no fragment to read.
        if (which == 2) {
            ((i70) item.getPresenter()).a().N0().setValue(checked);
        } else if (which == 0) {
            // Agreement follows the switch, on for agreed.
            fragment.getLegalAgreementsViewModel().setAgreed(checked);
        } else {
            // Any which other than 0 or 2 lands here and sets the electronic signature consent.
            fragment.getLegalAgreementsViewModel().setEmailConsent(checked);
        }
    }
}
