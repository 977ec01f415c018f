/*
 * Draws one calendar day cell as text over shape backgrounds: a full-width band for days inside a
 * range, a half band plus circle for the range start or end, a circle for a selected lone day, and
 * a today circle with a smaller inner circle when also selected. Each flag setter, and setEnabled
 * and setSelected, triggers a redraw only when the value actually changes; enabled or selected
 * changes also recolour the today and selected paints first. Every Paint is built lazily on first
 * use by the provider object given in the constructor.
 */
package com.eltara.k.customer.calendar.items;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;
import com.eltara.k.common.app.ExtensionKt;
import com.instabug.library.CalendarDayPaintFactory;
import com.instabug.library.CalendarTodayPaintProvider;
import com.instabug.library.DayPaintProvider;
import androidx.core.content.res.ResourcesCompat;
import kotlin.Lazy;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import kotlin.LazyKt;

public final class CalendarDayTextView extends AppCompatTextView {
    /**
     * Each delegate builds its Paint on first getValue; the selected and selected-today paints use
     * separate DayPaintProvider instances and separate lazy holders.
     */
    public final Lazy highlightPaint$delegate;
    public final Lazy selectedPaint$delegate;
    public final Lazy selectedTodayPaint$delegate;
    public final Lazy todayPaint$delegate;
    /**
     * Flags read by onDraw; middle, start and end are tested in that order, so only the first true
     * one decides the range shape.
     */
    public boolean today;
    public boolean middle;
    public boolean start;
    public boolean end;

    // Bit 1 of the mask selects the default radius, bit 2 the default paint.
    public static void drawBackground$default(CalendarDayTextView calendarDayTextView, Canvas canvas, float f, Paint paint, int i) {
        // Default radius is half the padded content height, e.g. height 48 with top and bottom
        // padding 4 gives (48 - 8) / 2 = 20.
        if ((i & 1) != 0) {
            f = (float) (((canvas.getHeight() - calendarDayTextView.getPaddingTop()) - calendarDayTextView.getPaddingBottom()) / 2.0f);
        }
        if ((i & 2) != 0) {
            // Default paint follows selection: selected days take the selected paint, others the
            // highlight paint.
            paint = calendarDayTextView.isSelected() ? calendarDayTextView.getSelectedPaint() : calendarDayTextView.getHighlightPaint();
        }
        calendarDayTextView.drawCircle(canvas, f, paint);
    }

    public CalendarDayTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap<>();
        this.highlightPaint$delegate = LazyKt.lazy(new CalendarDayPaintFactory(this));
        this.selectedPaint$delegate = LazyKt.lazy(new DayPaintProvider(this));
        this.todayPaint$delegate = LazyKt.lazy(new CalendarTodayPaintProvider(this));
        this.selectedTodayPaint$delegate = LazyKt.lazy(new DayPaintProvider(this));
    }

    private final Paint getHighlightPaint() {
        return (Paint) this.highlightPaint$delegate.getValue();
    }

    private final Paint getSelectedPaint() {
        return (Paint) this.selectedPaint$delegate.getValue();
    }

    private final Paint getSelectedTodayPaint() {
        return (Paint) this.selectedTodayPaint$delegate.getValue();
    }

    private final Paint getTodayPaint() {
        return (Paint) this.todayPaint$delegate.getValue();
    }

    public final void setToday(boolean z) {
        if (this.today != z) {
            this.today = z;
            invalidate();
        }
    }

    public final void setMiddle(boolean z) {
        if (this.middle != z) {
            this.middle = z;
            invalidate();
        }
    }

    public final void setStart(boolean z) {
        if (this.start != z) {
            this.start = z;
            invalidate();
        }
    }

    public final void setEnd(boolean z) {
        if (this.end != z) {
            this.end = z;
            invalidate();
        }
    }

    public final void drawCircle(Canvas canvas, float f, Paint paint) {
        // The circle is centred on the whole canvas, ignoring padding.
        canvas.drawCircle(((float) canvas.getWidth()) / 2.0f, ((float) canvas.getHeight()) / 2.0f, f, paint);
    }

    public final void drawHighlight(Canvas canvas, float f, float f2) {
        // The band spans x from f to f2 and the padded height, always with the highlight paint.
        canvas.drawRect(f, (float) getPaddingTop(), f2, ((float) canvas.getHeight()) - ((float) getPaddingBottom()), getHighlightPaint());
    }

    public final void updateColors() {
        // Today colour is extremeDark when enabled, middleweight when disabled.
        Paint todayPaint = getTodayPaint();
        Resources resources = getResources();
        int i = R.color.app_middleweight;
        if (isEnabled()) {
            i = R.color.app_extremeDark;
        }
        todayPaint.setColor(ResourcesCompat.getColor(resources, i, null));
        Paint selectedPaint = getSelectedPaint();
        Resources resources2 = getResources();
        // Selected colour: flyWeight when disabled whatever the selection, brandingLight when
        // enabled and selected, brandingLight20NotTransparent when enabled and unselected.
        int i2 = R.color.app_flyWeight;
        if (isEnabled()) {
            i2 = R.color.app_brandingLight20NotTransparent;
            if (isSelected()) {
                i2 = R.color.app_brandingLight;
            }
        }
        selectedPaint.setColor(ResourcesCompat.getColor(resources2, i2, null));
    }

    @Override // android.widget.TextView, android.view.View
    public void onDraw(Canvas canvas) {
        // Start paints the right half band and end the left half (e.g. width 40: 20 to 40, or 0 to
        // 20), each under a circle, so the band joins the neighbouring middle cells.
        if (this.middle) {
            if (canvas != null) {
                drawHighlight(canvas, 0.0f, (float) getWidth());
            }
        } else if (this.start) {
            if (canvas != null) {
                drawHighlight(canvas, ((float) getWidth()) * 0.5f, (float) getWidth());
            }
            if (canvas != null) {
                drawBackground$default(this, canvas, 0.0f, null, 3);
            }
        } else if (this.end) {
            if (canvas != null) {
                drawHighlight(canvas, 0.0f, ((float) getWidth()) * 0.5f);
            }
            if (canvas != null) {
                drawBackground$default(this, canvas, 0.0f, null, 3);
            }
        } else if (isSelected() && canvas != null) {
            drawBackground$default(this, canvas, 0.0f, null, 3);
        }
        // The today marker is drawn over any range shape; when selected too, a circle 2dp smaller
        // in radius in the selected-today paint is drawn inside it.
        if (this.today) {
            if (canvas != null) {
                drawBackground$default(this, canvas, 0.0f, getTodayPaint(), 1);
            }
            if (isSelected() && canvas != null) {
                drawCircle(canvas, (((float) ((getHeight() - getPaddingTop()) - getPaddingBottom())) / 2.0f) - ExtensionKt.dpToPx(getContext(), 2), getSelectedTodayPaint());
            }
        }
        // Text is drawn last so it stays above every background.
        super.onDraw(canvas);
    }

    @Override // android.widget.TextView, android.view.View
    public void setEnabled(boolean z) {
        // The state is compared before and after the super call, so colours and redraws change
        // only on a real transition.
        boolean isEnabled = isEnabled();
        super.setEnabled(z);
        if (isEnabled != isEnabled()) {
            updateColors();
            invalidate();
        }
    }

    @Override // android.widget.TextView, android.view.View
    public void setSelected(boolean z) {
        // Same change check as setEnabled, applied to the selected state.
        boolean isSelected = isSelected();
        super.setSelected(z);
        if (isSelected != isSelected()) {
            updateColors();
            invalidate();
        }
    }
}
