package com.instabug.library;

import android.graphics.Paint;

import com.eltara.k.customer.calendar.items.CalendarDayTextView;

public final class DayPaintProvider extends ArityLambda implements NullaryFunction {
    public final CalendarDayTextView dayView;

    public DayPaintProvider(CalendarDayTextView calendarDay) {
        super(0);
        this.dayView = calendarDay;
    }

    @Override
    public Object invoke() {
        Paint paint = new Paint();
        paint.setColor(ColorResolver.getColor(dayView.getResources(), com.eltara.k.customer.standalone.R.color.app_brandingLight, null));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        return paint;
    }
}
