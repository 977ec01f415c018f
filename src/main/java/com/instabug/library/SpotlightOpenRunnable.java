/*
 * When run, opens the spotlight details activity for the held message id, starting it from the
 * held CurrentOrdersFragment's activity and animating the change with a slide in from the bottom
 * and a fade out. It does nothing if the fragment has no activity at that moment.
 */
package com.instabug.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SpotlightOpenRunnable implements Runnable {

    public final CurrentOrdersFragment fragment;
    public final String spotlightMessageId;

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.fragment.getActivity();
        // getActivity is null when the fragment is not attached; checking first also keeps
        // requireContext, which throws when unattached, from failing.
        if (activity != null) {
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String spotlightMessageId = this.spotlightMessageId;
            // Throws before any Intent is built if the id is null.
            Intrinsics.checkNotNullParameter(spotlightMessageId, "spotlightMessageId");
            Intent intent = new Intent(requireContext, SpotLightDetailsActivity.class);
            intent.putExtra("KEY_SPOTLIGHT_MESSAGE_ID", spotlightMessageId);
            activity.startActivity(intent);
            // Must follow startActivity to apply to that transition.
            activity.overridePendingTransition(com.eltara.k.customer.standalone.R.anim.slide_in_bottom_complete,
                    com.eltara.k.customer.standalone.R.anim.fade_out);
        }
    }

    public SpotlightOpenRunnable(CurrentOrdersFragment currentOrdersFragment, String messageId) {
        this.fragment = currentOrdersFragment;
        this.spotlightMessageId = messageId;
    }

}
