package com.instabug.library;

import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity;

public final class SpotLightDetailsAction extends ArityLambda implements NoArgFunction {
    public final SpotLightDetailsActivity activity;

    @Override
    public Object invoke() {
        // Always returns VoidResult.INSTANCE after dismissing.
        this.activity.getPresenter().dismiss();
        return VoidResult.INSTANCE;
    }

    public SpotLightDetailsAction(SpotLightDetailsActivity activity) {
        super(0);
        this.activity = activity;
    }
}
