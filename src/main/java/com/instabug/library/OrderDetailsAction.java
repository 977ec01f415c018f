/*
 * Zero-argument callback that, when invoked, closes the order details of the activity it was built
 * with and returns Unit.
 */
package com.instabug.library;

import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderDetailsAction extends Lambda implements Function0 {
  public final OrderDetailsActivity activity;

  public OrderDetailsAction(OrderDetailsActivity activity) {
    // Declares an arity of 0 to the lambda base.
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    this.activity.closeOrderDetails();
    return Unit.INSTANCE;
  }
}
