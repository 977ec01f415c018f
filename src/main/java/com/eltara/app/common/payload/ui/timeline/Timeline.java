/*
 * Draws one row of a vertical timeline as a dot centred in a square view, with an optional
 * vertical line above it and below it. The current TimelineItemType decides whether each line is
 * drawn and in which of two resource colors, and whether the dot is filled or only outlined. The
 * type comes from the Timeline styleable attribute in the constructor, or later from setItemType.
 * Sizes and colors are lazy values read in onDraw; half width and half height are computed once on
 * first read and then kept. onDraw reuses one Paint, setting its style and color before each
 * shape.
 */
package com.eltara.app.common.payload.ui.timeline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import androidx.core.content.res.ResourcesCompat;
import kotlin.Lazy;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.LazyKt;

public final class Timeline extends View {
    /**
     * The three EMPTY types, built in the static block; onDraw outlines the dot for these and
     * fills it for every other type.
     */
    public static final List<TimelineItemType> emptyItemTypes;
    public static final int lightColorRes = R.color.app_fallGrey;
    public static final int darkColorRes = R.color.app_extremeDark;

    /**
     * Holds dpToPx(context, 7) and only sets the gap between each line and the dot; the dot itself
     * is drawn with a radius of dpToPx(context, 5).
     */
    public final Lazy circleSize;

    public final Lazy darkColor;

    /**
     * Computed from getHeight() on first read only, so a later change in view height does not move
     * the drawing.
     */
    public final Lazy halfHeight;

    /**
     * Computed from getWidth() on first read only, so every shape keeps the x position found at
     * the first draw.
     */
    public final Lazy halfWidth;
    public TimelineItemType itemType;

    public final Lazy lightColor;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG. The same Paint is used for every shape in onDraw, so each
     * draw sets its style and color first.
     */
    public final Paint paint = new Paint(1);

    public final Lazy strokeWidth;

    /**
     * attrs must be non-null. Index 0 of the Timeline styleable picks the type: 1 to 7 map in enum
     * order from START_REACHED to END_REACHED, and 0, a missing value or any other number keeps
     * START_EMPTY.
     */
    public Timeline(final Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        new LinkedHashMap<>();
        this.itemType = TimelineItemType.START_EMPTY;
        final class CircleSizeInitializer extends Lambda implements Function0 {
            CircleSizeInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return ExtensionKt.dpToPx(context, 7);
            }
        }
        this.circleSize = LazyKt.lazy(new CircleSizeInitializer());
        final class StrokeWidthInitializer extends Lambda implements Function0 {
            StrokeWidthInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return ExtensionKt.dpToPx(context, 2);
            }
        }
        this.strokeWidth = LazyKt.lazy(new StrokeWidthInitializer());
        final class HalfWidthInitializer extends Lambda implements Function0 {
            HalfWidthInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return Float.valueOf(Timeline.this.getWidth() / 2.0f);
            }
        }
        this.halfWidth = LazyKt.lazy(new HalfWidthInitializer());
        final class HalfHeightInitializer extends Lambda implements Function0 {
            HalfHeightInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return Float.valueOf(Timeline.this.getHeight() / 2.0f);
            }
        }
        this.halfHeight = LazyKt.lazy(new HalfHeightInitializer());
        final class DarkColorInitializer extends Lambda implements Function0 {
            DarkColorInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return Integer.valueOf(ResourcesCompat.getColor(Timeline.this.getResources(), Timeline.darkColorRes, null));
            }
        }
        this.darkColor = LazyKt.lazy(new DarkColorInitializer());
        final class LightColorInitializer extends Lambda implements Function0 {
            LightColorInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return Integer.valueOf(ResourcesCompat.getColor(Timeline.this.getResources(), Timeline.lightColorRes, null));
            }
        }
        this.lightColor = LazyKt.lazy(new LightColorInitializer());
        TimelineItemType type = TimelineItemType.START_EMPTY;
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Timeline, 0, 0);
        try {
            switch (obtainStyledAttributes.getInteger(0, 0)) {
                case 1:
                    type = TimelineItemType.START_REACHED;
                    break;
                case 2:
                    type = TimelineItemType.START_FULL;
                    break;
                case 3:
                    type = TimelineItemType.MIDDLE_EMPTY;
                    break;
                case 4:
                    type = TimelineItemType.MIDDLE_REACHED;
                    break;
                case 5:
                    type = TimelineItemType.MIDDLE_FULL;
                    break;
                case 6:
                    type = TimelineItemType.END_EMPTY;
                    break;
                case 7:
                    type = TimelineItemType.END_REACHED;
                    break;
            }
            // setItemType also calls invalidate, so the view redraws with the type read from the
            // attribute.
            setItemType(type);
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading the attribute
            // throws.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Switches the paint to stroke style with width dpToPx(context, 2), the same value strokeWidth
     * holds, and returns the same Paint.
     */
    public final Paint applyStroke(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        paint.setStrokeWidth(ExtensionKt.dpToPx(context, 2));
        return paint;
    }

    /**
     * Light for the three EMPTY types, dark for all the others.
     */
    public final int getCircleColor() {
        TimelineItemType type = this.itemType;
        switch (type) {
            case START_EMPTY:
            case MIDDLE_EMPTY:
            case END_EMPTY:
                return getLightColorInt();
            default:
                return getDarkColorInt();
        }
    }

    private final float getCircleSizePx() {
        return ((Number) this.circleSize.getValue()).floatValue();
    }

    /**
     * null means no bottom line, which is the case for END_EMPTY and END_REACHED. START_FULL and
     * MIDDLE_FULL get a dark line, the EMPTY and REACHED start and middle rows a light one, so a
     * MIDDLE_REACHED row is dark above and light below.
     */
    private final Integer getBottomLineColor() {
        Integer num;
        TimelineItemType type = this.itemType;
        switch (type) {
            case START_EMPTY:
            case START_REACHED:
            case MIDDLE_EMPTY:
            case MIDDLE_REACHED:
                num = Integer.valueOf(getLightColorInt());
                break;
            case MIDDLE_FULL:
            case START_FULL:
                num = Integer.valueOf(getDarkColorInt());
                break;
            default:
                num = null;
                break;
        }
        return num;
    }

    /**
     * null means no top line, which covers the three START types. MIDDLE_EMPTY and END_EMPTY get
     * light; MIDDLE_REACHED, MIDDLE_FULL and END_REACHED get dark.
     */
    private final Integer getTopLineColor() {
        Integer num;
        TimelineItemType type = this.itemType;
        switch (type) {
            case MIDDLE_EMPTY:
            case END_EMPTY:
                num = Integer.valueOf(getLightColorInt());
                break;
            case MIDDLE_REACHED:
            case MIDDLE_FULL:
            case END_REACHED:
                num = Integer.valueOf(getDarkColorInt());
                break;
            default:
                num = null;
                break;
        }
        return num;
    }

    private final int getDarkColorInt() {
        return ((Number) this.darkColor.getValue()).intValue();
    }

    private final float getHalfHeight() {
        return ((Number) this.halfHeight.getValue()).floatValue();
    }

    private final float getHalfWidth() {
        return ((Number) this.halfWidth.getValue()).floatValue();
    }

    private final int getLightColorInt() {
        return ((Number) this.lightColor.getValue()).intValue();
    }

    private final float getStrokeWidth() {
        return ((Number) this.strokeWidth.getValue()).floatValue();
    }

    public final TimelineItemType getItemType() {
        return this.itemType;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The top line runs from y = 0 down to just above the dot. With height 100, circleSize 14
        // and strokeWidth 4, stopY = 50 - 7 - 2 = 41.
        Number topLineColor = getTopLineColor();
        if (topLineColor != null) {
            int color = topLineColor.intValue();
            if (canvas != null) {
                float startX = getHalfWidth();
                float stopX = getHalfWidth();
                float startY = 0.0f;
                float stopY = (getHalfHeight() - (getCircleSizePx() / 2.0f)) - (getStrokeWidth() / 2.0f);
                Paint linePaint = this.paint;
                applyStroke(linePaint);
                linePaint.setColor(color);
                canvas.drawLine(startX, startY, stopX, stopY, linePaint);
            }
        }
        Number bottomLineColor = getBottomLineColor();
        if (bottomLineColor != null) {
            int color = bottomLineColor.intValue();
            if (canvas != null) {
                float startX = getHalfWidth();
                // Mirrors the top gap: with the same numbers the line starts at 50 + 7 + 2 = 59
                // and runs to the bottom edge at 100.
                float startY = (getHalfHeight() + (getCircleSizePx() / 2.0f)) + (getStrokeWidth() / 2.0f);
                float stopX = getHalfWidth();
                float stopY = (float) getHeight();
                Paint linePaint = this.paint;
                applyStroke(linePaint);
                linePaint.setColor(color);
                canvas.drawLine(startX, startY, stopX, stopY, linePaint);
            }
        }
        // EMPTY types get an outlined dot through applyStroke and all the others a filled one;
        // both use getCircleColor.
        List<TimelineItemType> list = emptyItemTypes;
        if (!list.contains(this.itemType)) {
            if (canvas != null) {
                float cx = getHalfWidth();
                float cy = getHalfHeight();
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                float radius = ExtensionKt.dpToPx(context, 5);
                Paint circlePaint = this.paint;
                // FILL is set here because applyStroke may have left STROKE on the shared paint
                // while the lines were drawn.
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(getCircleColor());
                canvas.drawCircle(cx, cy, radius, circlePaint);
            }
        } else if (canvas != null) {
            float cx = getHalfWidth();
            float cy = getHalfHeight();
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            float radius = ExtensionKt.dpToPx(context, 5);
            Paint circlePaint = this.paint;
            applyStroke(circlePaint);
            circlePaint.setColor(getCircleColor());
            canvas.drawCircle(cx, cy, radius, circlePaint);
        }
    }

    // Both dimensions follow the measured width
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // heightMeasureSpec is ignored: a width spec of 300 px gives a 300 x 300 view, so
        // halfHeight and halfWidth come out equal.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(widthMeasureSpec));
    }

    /**
     * The value must be non-null; invalidate makes onDraw repaint with the new colors.
     */
    public final void setItemType(TimelineItemType value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.itemType = value;
        invalidate();
    }

    static {
        TimelineItemType[] itemTypes = new TimelineItemType[3];
        itemTypes[0] = TimelineItemType.START_EMPTY;
        itemTypes[1] = TimelineItemType.MIDDLE_EMPTY;
        itemTypes[2] = TimelineItemType.END_EMPTY;
        emptyItemTypes = CollectionsKt.listOf(itemTypes);
    }
}
