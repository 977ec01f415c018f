/*
 * Builds the outline paint for a calendar day cell as a Kotlin zero-argument lambda. Each invoke
 * creates a new anti-aliased stroke Paint, coloured from app resources and sized from the day
 * view's context.
 */
package com.instabug.library;

import android.graphics.Paint;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;

import com.eltara.k.customer.calendar.items.CalendarDayTextView;
import com.eltara.k.common.app.ExtensionKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarTodayPaintProvider extends Lambda implements Function0 {
    public final CalendarDayTextView dayView;

    public CalendarTodayPaintProvider(CalendarDayTextView dayView) {
        // Arity 0 tells the Kotlin runtime this lambda takes no arguments.
        super(0);
        this.dayView = dayView;
    }

    @Override
    public Object invoke() {
        Paint paint = new Paint();
        TextView view = this.dayView;
        paint.setColor(ResourcesCompat.getColor(view.getResources(), com.eltara.k.customer.standalone.R.color.app_extremeDark, null));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // The stroke is 2 dp converted to pixels, so the ring keeps the same physical thickness on
        // any screen density.
        paint.setStrokeWidth(ExtensionKt.dpToPx(view.getContext(), 2));
        return paint;
    }
}
