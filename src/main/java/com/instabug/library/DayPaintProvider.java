/*
 * Builds a new filled, anti-aliased Paint each time it is invoked. Its color is the app's light
 * branding color, read from the resources of the calendar day view it was constructed with.
 */
package com.instabug.library;

import android.graphics.Paint;

import androidx.core.content.res.ResourcesCompat;

import com.eltara.k.customer.calendar.items.CalendarDayTextView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DayPaintProvider extends Lambda implements Function0 {
    public final CalendarDayTextView dayView;

    public DayPaintProvider(CalendarDayTextView calendarDay) {
        // Arity zero, so invoke takes no arguments.
        super(0);
        this.dayView = calendarDay;
    }

    @Override
    public Object invoke() {
        Paint paint = new Paint();
        paint.setColor(ResourcesCompat.getColor(dayView.getResources(), com.eltara.k.customer.standalone.R.color.app_brandingLight, null));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        return paint;
    }
}
