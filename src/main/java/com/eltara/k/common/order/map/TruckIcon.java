/*
 * Custom view that draws a truck marker as three drawable pieces with a label centered over the
 * middle one. The constructor reads the payload state, truck status and text from XML attributes.
 * onMeasure sizes the text area to a whole number of middle-tile widths, and onDraw uses that
 * textAreaWidth to place the start piece, repeat the middle piece once per tile, place the end
 * piece and center the text. Sizes, colors and the font come from lazy holders that resolve on
 * first use. Changing state or status only redraws, but changing text requests a new layout,
 * because textAreaWidth is recomputed only in onMeasure.
 */
package com.eltara.k.common.order.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Lazy;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.standalone.R;
import kotlin.LazyKt;

public final class TruckIcon extends View {

    /**
     * Dark filled text paint, also used for measuring and centering. Its lazy body reads the font
     * and color lazies, which are declared further down, so it must not be resolved during field
     * initialization; this holds because only measure and draw code reads it.
     */
    public final Lazy filledTextPaint = LazyKt.lazy(() -> {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(getFont());
        paint.setColor(getFontPrimaryDark());
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(ExtensionKt.spToPx(getContext(), 16));
        return paint;
    });

    /**
     * Light fill used alone once the payload is delivered. It shares its typeface and 16 sp size
     * with the dark paint, so centering computed from filledTextPaint still fits.
     */
    public final Lazy invertedFilledPaint = LazyKt.lazy(() -> {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(getFont());
        paint.setColor(getFontPrimaryLight());
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(ExtensionKt.spToPx(getContext(), 16));
        return paint;
    });

    /**
     * Light outline paint drawn beneath the dark fill. Its 6-wide, round-joined stroke extends
     * past the glyph edges, leaving a light rim around the text over the drawables.
     */
    public final Lazy strokedTextPaint = LazyKt.lazy(() -> {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(getFont());
        paint.setColor(getFontPrimaryLight());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(ExtensionKt.dpToPx(getContext(), 6));
        paint.setTextSize(ExtensionKt.spToPx(getContext(), 16));
        return paint;
    });

    /**
     * Each holder captures getContext(), which is already set because field initializers run after
     * the View super constructor has returned.
     */
    public final Lazy font = LazyKt.lazy(new FontLoader(getContext()));

    public final Lazy fontPrimaryDark = LazyKt.lazy(new FontPrimaryDarkColor(getContext()));

    public final Lazy fontPrimaryLight = LazyKt.lazy(new FontPrimaryLightColor(getContext()));

    public final Lazy startIconWidth = LazyKt.lazy(new StartIconWidth(getContext()));

    public final Lazy middleIconWidth = LazyKt.lazy(new MiddleIconWidth(getContext()));

    public final Lazy endIconWidth = LazyKt.lazy(new EndIconWidth(getContext()));

    public final Lazy iconHeight = LazyKt.lazy(new IconHeight(getContext()));

    /**
     * Scratch rectangle shared by all middle tiles; each tile overwrites all four edges before
     * handing it to setBounds.
     */
    public Rect bounds = new Rect();

    public String text = "";

    public @NonNull
    PayloadState payloadState = PayloadState.TICKETED;

    public @NonNull
    TruckStatus truckStatus = TruckStatus.OFFLINE;

    /**
     * Text-area width, kept at a multiple of the middle tile width by onMeasure; it is 0 until the
     * first measure, and the draw code reads it without recomputing it.
     */
    public float textAreaWidth;

    /**
     * Left x of the label as computed by the most recent draw.
     */
    public float textX;

    /**
     * Unknown or missing integer attributes fall back to TICKETED and OFFLINE, and missing text
     * becomes empty. The setters compare against the field defaults, so an attribute equal to a
     * default triggers no redraw or layout request.
     */
    public TruckIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute indices: 0 = payload state, 1 = text, 2 = truck status
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TruckIcon, 0, 0);
        try {
            int i = a.getInteger(0, 0);
            setPayloadState(((i == 0)
                    ? PayloadState.TICKETED : (i == 1)
                    ? PayloadState.DELIVERING : (i == 2)
                    ? PayloadState.DELIVERED
                    : PayloadState.TICKETED));

            int j = a.getInteger(2, 0);
            setTruckStatus(((j == 0)
                    ? TruckStatus.OFFLINE : (j == 1)
                    ? TruckStatus.ONLINE
                    : TruckStatus.OFFLINE));

            String s = a.getString(1);
            if (s == null) {
                s = "";
            }
            setText(s);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle();
        }
    }

    public final @NonNull PayloadState getPayloadState() {
        return payloadState;
    }

    public final @NonNull String getText() {
        return text;
    }

    public final @NonNull TruckStatus getTruckStatus() {
        return truckStatus;
    }

    /**
     * The lazies hold boxed results, so each one is unwrapped through Number whatever numeric type
     * dpToPx returns.
     */
    private final float getStartIconWidth() {
        return ((Number) startIconWidth.getValue()).floatValue();
    }

    private final float getMiddleIconWidth() {
        return ((Number) middleIconWidth.getValue()).floatValue();
    }

    private final float getEndIconWidth() {
        return ((Number) endIconWidth.getValue()).floatValue();
    }

    /**
     * Returns a triple of drawables representing the `start`, `middle`, and `end`
     * iconography for the {@link TruckIcon} given the current state.
     */
    private final Triple<Drawable, Drawable, Drawable> getStartMiddleEndIcon() {
        // DELIVERED ignores truckStatus and always uses the online drawable set; the other two
        // states pick online or offline by status.
        Triple<Drawable, Drawable, Drawable> icon;
        switch (payloadState) {
            case TICKETED:
                switch (truckStatus) {
                    case ONLINE:
                        icon = new Triple<>(
                                loadDrawable(R.drawable.ic_truck_on_map_ticketed_online_1_of_3),
                                loadDrawable(R.drawable.ic_truck_on_map_ticketed_online_2_of_3),
                                loadDrawable(R.drawable.ic_truck_on_map_ticketed_online_3_of_3)
                        );
                        break;
                    case OFFLINE:
                        icon = new Triple<>(
                                loadDrawable(R.drawable.ic_truck_on_map_ticketed_offline_1_of_3),
                                loadDrawable(R.drawable.ic_truck_on_map_ticketed_offline_2_of_3),
                                loadDrawable(R.drawable.ic_truck_on_map_ticketed_offline_3_of_3)
                        );
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            case DELIVERING:
                switch (truckStatus) {
                    case ONLINE:
                        icon = new Triple<>(
                                loadDrawable(R.drawable.ic_truck_on_map_loaded_online_1_of_3),
                                loadDrawable(R.drawable.ic_truck_on_map_loaded_online_2_of_3),
                                loadDrawable(R.drawable.ic_truck_on_map_loaded_online_3_of_3)
                        );
                        break;
                    case OFFLINE:
                        icon = new Triple<>(
                                loadDrawable(R.drawable.ic_truck_on_map_loaded_offline_1_of_3),
                                loadDrawable(R.drawable.ic_truck_on_map_loaded_offline_2_of_3),
                                loadDrawable(R.drawable.ic_truck_on_map_loaded_offline_3_of_3)
                        );
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            case DELIVERED:
                icon = new Triple<>(
                        loadDrawable(R.drawable.ic_truck_on_map_delivered_online_1_of_3),
                        loadDrawable(R.drawable.ic_truck_on_map_delivered_online_2_of_3),
                        loadDrawable(R.drawable.ic_truck_on_map_delivered_online_3_of_3)
                );
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Pieces are laid left to right: start at 0 to start width, middle across the text area,
        // end immediately after. With a start width of 16, a textAreaWidth of 40 and an end width
        // of 5, the spans are 0–16, 16–56 and 56–61, all from 0 to the icon height.
        Drawable start = icon.getFirst();
        Drawable middle = icon.getSecond();
        Drawable end = icon.getThird();

        if (start != null) {
            start.setBounds(new Rect(0, 0, (int) getStartIconWidth(), getIconHeight()));
        }

        if (middle != null) {
            // These middle bounds span the whole text area, but onDraw overwrites them for each
            // tile before drawing.
            middle.setBounds(new Rect((int) getStartIconWidth(), 0, (int) getStartIconWidth() + (int) textAreaWidth, getIconHeight()));
        }

        if (end != null) {
            end.setBounds(new Rect((int) getStartIconWidth() + (int) textAreaWidth, 0, (int) getStartIconWidth() + (int) textAreaWidth + (int) getEndIconWidth(), getIconHeight()));
        }

        return new Triple<>(start, middle, end);
    }

    private final int getIconHeight() {
        return ((Number) iconHeight.getValue()).intValue();
    }

    /**
     * The width is taken from the dark fill paint; the outline stroke's extra spread is not
     * counted.
     */
    private final float getTextWidth() {
        return getFilledTextPaint().measureText(text);
    }

    private final Paint getFilledTextPaint() {
        return (Paint) filledTextPaint.getValue();
    }

    private final Paint getInvertedFilledPaint() {
        return (Paint) invertedFilledPaint.getValue();
    }

    private final Paint getStrokedTextPaint() {
        return (Paint) strokedTextPaint.getValue();
    }

    private final int getFontPrimaryDark() {
        return ((Number) fontPrimaryDark.getValue()).intValue();
    }

    private final int getFontPrimaryLight() {
        return ((Number) fontPrimaryLight.getValue()).intValue();
    }

    private final Typeface getFont() {
        return (Typeface) font.getValue();
    }

    /**
     * Only a redraw is needed, because the payload state changes drawables and paints but not the
     * size, which depends on text alone.
     */
    public final void setPayloadState(@NonNull PayloadState value) {
        if (this.payloadState != value) {
            this.payloadState = value;

            invalidate();
        }
    }

    /**
     * Set the text on the Truck Icon, note that this doesn't trigger a
     * redraw of the View. Instead, it requests a new layout so that it
     * can account for the expanded size of this view, in turn causing a
     * re-draw.
     */
    public final void setText(@NonNull String value) {
        // The equality check skips the relayout when the same text is set again.
        if (!Intrinsics.areEqual(text, value)) {
            text = value;

            requestLayout();
        }
    }

    public final void setTruckStatus(@NonNull TruckStatus value) {
        // As with payload state, the status only swaps drawables, so invalidate is enough.
        if (truckStatus != value) {
            truckStatus = value;

            invalidate();
        }
    }

    @Override
    public void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);

        if (canvas == null) {
            return;
        }

        // Drawables are re-resolved from the current state on each draw, which is why the state
        // setters need only invalidate.
        var icon = getStartMiddleEndIcon();

        Drawable start = icon.getFirst();
        Drawable middle = icon.getSecond();
        Drawable end = icon.getThird();

        // Draw Start Icon
        if (start != null) {
            start.draw(canvas);
        }

        // Draw Middle Icon
        // Tile the Middle Icon across the text area width
        int tiles = (int) (textAreaWidth / getMiddleIconWidth());
        // The tile count is exact because onMeasure made textAreaWidth a multiple of the tile
        // width: 40 / 8 gives 5 tiles covering x 16–56. Empty text gives a textAreaWidth of 0, so
        // no tiles are drawn and the end piece sits right after the start piece.
        for (int tile : RangesKt.until(0, tiles)) {
            if (middle != null) {
                // Tile n spans start + n·w to start + (n+1)·w using the integer tile width w; for
                // example, tile 2 with a start of 16 and a w of 8 covers 24–32.
                bounds.left = (int) getStartIconWidth() + ((int) getMiddleIconWidth()) * tile;
                bounds.top = 0;
                bounds.right = (int) getStartIconWidth() + ((int) getMiddleIconWidth()) * (tile + 1);
                bounds.bottom = getIconHeight();

                middle.setBounds(bounds);
            }
            if (middle != null) {
                middle.draw(canvas);
            }
        }

        // Draw End Icon
        if (end != null) {
            end.draw(canvas);
        }

        // Draw text
        textX = getStartIconWidth() + ((textAreaWidth - getTextWidth()) / 2);
        // textX centers the label in the text area, so text 37 wide in a 40-wide area starts at 16
        // + 1.5 = 17.5. textY places the baseline so the ascent-to-descent box is vertically
        // centered; since ascent is negative, a height of 26 with ascent −15 and descent 4 gives
        // (26 + 15 − 4) / 2 = 18.5.
        float textY = (getIconHeight() - getFilledTextPaint().ascent() - getFilledTextPaint().descent()) / 2f;

        // Before delivery, the light stroke is drawn first and the dark fill on top, so the fill
        // covers the stroke's inner half and leaves a light outline. Delivered text is drawn in
        // light fill only.
        if (payloadState != PayloadState.DELIVERED) {
            canvas.drawText(text, textX, textY, getStrokedTextPaint());
            canvas.drawText(text, textX, textY, getFilledTextPaint());
        } else {
            canvas.drawText(text, textX, textY, getInvertedFilledPaint());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text width is rounded up to whole tiles; for example, a width of 37 with a tile
        // width of 8 gives ceil(4.625) = 5 tiles, or 40. An exact multiple stays unchanged, and
        // empty text gives 0.
        textAreaWidth = (float) Math.ceil(getTextWidth() / getMiddleIconWidth()) * getMiddleIconWidth();

        // The measure specs are not consulted: the view always sets start + text area + end by the
        // icon height, for example 16 + 40 + 5 = 61 wide.
        int width = (int) (getStartIconWidth() + textAreaWidth + getEndIconWidth());
        int height = getIconHeight();

        setMeasuredDimension(width, height);
    }

    public final Drawable loadDrawable(int resource) {
        // A null theme is passed, so theme attributes inside the drawables are not resolved
        // against the view's theme.
        return getResources().getDrawable(resource, null);
    }
}
