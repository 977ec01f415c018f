/*
 * Dagger factory that reads the um2 parcelable stored under EXTRA_KEY_ORDER_LOGISTICS from the
 * intent of the CreateOrderActivity its provider supplies.
 */
package com.instabug.library;

import android.app.Activity;
import android.content.Intent;

import com.eltara.k.customer.orders.create.CreateOrderActivity;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;

public final class k50 implements Factory {

  public final Factory<CreateOrderActivity> a;

  public k50(Factory<CreateOrderActivity> activityProvider) {
    this.a = activityProvider;
  }

  @Override
  public Object get() {
    Activity activity = a.get();
    // A null activity fails here with an exception. A null intent returns null.
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intent intent = activity.getIntent();
    return intent == null ? null : (um2) intent.getParcelableExtra("EXTRA_KEY_ORDER_LOGISTICS");
  }
}
