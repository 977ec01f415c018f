/*
 * Stores the time chosen in a time picker dialog on the order-item model of the given fragment.
 */
package com.instabug.library;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final CreateOrderItemFragment fragment;

    public TimeSetListener(CreateOrderItemFragment createOrderItemFragment) {
        this.fragment = createOrderItemFragment;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        CreateOrderItemFragment fragment = this.fragment;
        KProperty[] properties = CreateOrderItemFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "");
        // The component is cast to CreateOrderItemComponent, so a fragment with another component
        // type throws ClassCastException.
        CreateOrderItemModel model = ((CreateOrderItemComponent) fragment.getComponent()).getModel();
        // The listener receives the hour and then the minute, so picking 14:30 yields
        // LocalTime.of(14, 30).
        LocalTime time = LocalTime.of(i, i2);
        Intrinsics.checkNotNullExpressionValue(time, "of(hour, minute)");
        model.setTime(time);
    }
}
