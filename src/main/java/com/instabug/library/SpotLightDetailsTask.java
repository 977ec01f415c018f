/*
 * Runnable that asks a SpotLightDetailsActivity's presenter to reload. The variant picks a switch
 * branch, but both branches run the same steps, so any variant value behaves alike.
 */
package com.instabug.library;

import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SpotLightDetailsTask implements Runnable {
    public final int variant;
    public final SpotLightDetailsActivity activity;

    public SpotLightDetailsTask(SpotLightDetailsActivity spotLightDetailsActivity, int variant) {
        this.variant = variant;
        this.activity = spotLightDetailsActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every value other than 0 takes the default branch.
        switch (this.variant) {
            case 0: {
                SpotLightDetailsActivity spotLightDetailsActivity = this.activity;
                int defaultCode = SpotLightDetailsActivity.DEFAULT_CODE;
                // Throws before touching the presenter if the activity reference is null.
                Intrinsics.checkNotNullParameter(spotLightDetailsActivity, "this$0");
                // The reload runs synchronously on whichever thread calls run().
                spotLightDetailsActivity.getPresenter().reload();
                return;
            }
            default: {
                SpotLightDetailsActivity spotLightDetailsActivity = this.activity;
                int defaultCode = SpotLightDetailsActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(spotLightDetailsActivity, "this$0");
                spotLightDetailsActivity.getPresenter().reload();
                return;
            }
        }
    }
}
