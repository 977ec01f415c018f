/*
 * Zero-argument Kotlin callback that, when invoked, dismisses the given SpotLightDetailsActivity's
 * presenter and returns Unit; super(0) declares the lambda's arity as zero.
 */
package com.instabug.library;

import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SpotLightDetailsAction extends Lambda implements Function0 {
    public final SpotLightDetailsActivity activity;

    @Override
    public Object invoke() {
        this.activity.getPresenter().dismiss();
        return Unit.INSTANCE;
    }

    public SpotLightDetailsAction(SpotLightDetailsActivity activity) {
        super(0);
        this.activity = activity;
    }
}
