/*
 * Supplies a Boolean that says whether the activity from the inner provider was started with an
 * EXTRA_KEY_EDIT_ORDER extra. The activity is fetched on every get(), so the answer follows the
 * activity's current intent.
 */
package com.instabug.library;

import android.content.Intent;

import com.eltara.k.customer.orders.create.CreateOrderActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EditOrderFlagProvider implements ValueProvider {
    public final ValueProvider<CreateOrderActivity> activityProvider;

    public EditOrderFlagProvider(ValueProvider<CreateOrderActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        CreateOrderActivity createOrderActivity = this.activityProvider.get();
        Intrinsics.checkNotNullParameter(createOrderActivity, "activity");
        Intent intent = createOrderActivity.getIntent();
        // A null intent counts as false. Only the presence of the extra is checked, not its value.
        return Boolean.valueOf(intent != null && intent.hasExtra("EXTRA_KEY_EDIT_ORDER"));
    }
}
