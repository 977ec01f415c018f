/*
 * Custom view that draws an order's progress as stacked horizontal bands: a square-pattern band
 * out to the ticketed fraction, a line-pattern band on a light background out to the batched
 * fraction, a solid band out to the poured fraction, an optional white-and-black on-hold marker,
 * and one volume label per band. setProgressBarInfo is the entry point: it copies the colour and
 * label texts, scales the three fractions by the info's f field, and either assigns them and
 * invalidates or hands old values and differences to an animator listener. onDraw reads these
 * shared fields on each pass. Shaders, font, colours and marker widths are lazy values built on
 * first read and kept for the life of the view, and the three Paint objects are reused and
 * restyled before each draw.
 */
package com.eltara.customer.app.ui.layouts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;
import com.instabug.library.bm1;
import com.instabug.library.cw4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.instabug.library.no2;
import com.instabug.library.oo2;
import com.instabug.library.q43;
import com.instabug.library.tr3;
import kotlin.Lazy;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ViewExtensionsKt;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import kotlin.LazyKt;

public final class OrderProgress extends View {

    public static final int ZERO_VALUE = 0;
    /**
     * Fractions of the view width, already multiplied by 1/f in setProgressBarInfo; each band
     * spans from x = 0 to its fraction times the width.
     */
    public float ticketedFraction;
    public float batchedFraction;
    public float pouredFraction;
    /**
     * Null means no on-hold marker is drawn; unlike the three band fractions it is stored as
     * given, without the f scaling, and is never animated.
     */
    public Float onHoldFraction;
    /**
     * Label texts; a null text skips that label in onDraw and measures as width 0 in the
     * text-position helpers.
     */
    public String pouredVolumeText;
    public String batchedVolumeText;
    public String ticketedVolumeText;
    /**
     * Selects both the pattern shaders and the solid tint in onDraw and defaults to YELLOW until
     * setProgressBarInfo runs; a null value would make each switch on it throw
     * NullPointerException.
     */
    public ProgressColor progressColor = ProgressColor.YELLOW;
    /**
     * Fill paint that gives label text its inner colour.
     */
    public final Paint fillPaint;
    /**
     * Despite its name this paint strokes, with a width of dpToPx(3); it draws the outline behind
     * each label and is also restyled to measure label widths.
     */
    public final Paint textPaint;
    /**
     * Shared by every band and the on-hold marker; each use resets its shader or colour, so the
     * order of restyling in onDraw matters.
     */
    public final Paint shaderPaint;
    /**
     * Twelve lazy shaders, one line pattern (batched) and one square pattern (ticketed) per
     * ProgressColor; each bitmap is built on its first getValue, which the shown code reaches from
     * onDraw, and is then reused.
     */
    public final Lazy requestedBatchedShader;
    public final Lazy requestedTicketedShader;
    public final Lazy unconfirmedBatchedShader;
    public final Lazy unconfirmedTicketedShader;
    public final Lazy confirmedBatchedShader;
    public final Lazy confirmedTicketedShader;
    public final Lazy completedBatchedShader;
    public final Lazy completedTicketedShader;
    public final Lazy canceledBatchedShader;
    public final Lazy canceledTicketedShader;
    public final Lazy reportBatchedShader;
    public final Lazy reportTicketedShader;
    /**
     * Lazy resources and dimensions, each resolved once from the context on first read.
     */
    public final Lazy boldFont;
    public final Lazy fontPrimaryLightColor;
    public final Lazy onHoldWhiteWidth;
    public final Lazy onHoldBlackWidth;
    public final Lazy onHoldWidth;
    public final Lazy progressTextPadding;
    /**
     * Pixel side length, truncated to int, of the square bitmap each pattern tile is rendered to;
     * the shader lazies read it only when first evaluated, after the constructor has assigned it
     * at its end.
     */
    public final int patternSize;

    public OrderProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both arguments are checked up front, so a null context or attribute set fails here
        // before any paint is built.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        new LinkedHashMap<>();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        fillPaint = paint;
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // This stroke width sets the thickness of the outline drawn around label text.
        strokePaint.setStrokeWidth(ExtensionKt.dpToPx(context, 3));
        textPaint = strokePaint;
        shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Each local provider tints a black pattern drawable with the colour that
        // getColorResForProgressColor maps to the same ProgressColor, so bands and solid fill
        // share a hue; batched providers use the lines pattern and ticketed ones the squares
        // pattern, and super(0) declares a zero-argument function.
        final class OrderProgressRequestedBatchedShaderProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return createPatternShader(OrderProgress.this,
                        com.eltara.k.customer.standalone.R.drawable.ic_pattern_lines_black,
                        com.eltara.k.customer.standalone.R.color.app_importantHighlight);
            }

            public OrderProgressRequestedBatchedShaderProvider() {
                super(0);
            }
        }
        // LazyKt.lazy runs the provider once, on the first getValue, and caches the BitmapShader;
        // until then no drawable is loaded.
        requestedBatchedShader = LazyKt.lazy(new OrderProgressRequestedBatchedShaderProvider());

        final class OrderProgressRequestedTicketedShaderProvider extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                return createPatternShader(OrderProgress.this,
                        com.eltara.k.customer.standalone.R.drawable.ic_pattern_squares_black,
                        com.eltara.k.customer.standalone.R.color.app_importantHighlight);
            }

            public OrderProgressRequestedTicketedShaderProvider() {
                super(0);
            }
        }
        requestedTicketedShader = LazyKt.lazy(new OrderProgressRequestedTicketedShaderProvider());

        final class OrderProgressUnconfirmedBatchedShaderProvider extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                return createPatternShader(OrderProgress.this,
                        com.eltara.k.customer.standalone.R.drawable.ic_pattern_lines_black,
                        com.eltara.k.customer.standalone.R.color.app_darkHighlight);
            }

            public OrderProgressUnconfirmedBatchedShaderProvider() {
                super(0);
            }
        }
        unconfirmedBatchedShader = LazyKt.lazy(new OrderProgressUnconfirmedBatchedShaderProvider());

        final class OrderProgressUnconfirmedTicketedShaderProvider extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                return createPatternShader(OrderProgress.this,
                        com.eltara.k.customer.standalone.R.drawable.ic_pattern_squares_black,
                        com.eltara.k.customer.standalone.R.color.app_darkHighlight);
            }

            public OrderProgressUnconfirmedTicketedShaderProvider() {
                super(0);
            }
        }
        unconfirmedTicketedShader = LazyKt.lazy(new OrderProgressUnconfirmedTicketedShaderProvider());

        final class OrderProgressConfirmedBatchedShaderProvider extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                return createPatternShader(OrderProgress.this,
                        com.eltara.k.customer.standalone.R.drawable.ic_pattern_lines_black,
                        com.eltara.k.customer.standalone.R.color.app_activeHighlight);
            }

            public OrderProgressConfirmedBatchedShaderProvider() {
                super(0);
            }
        }
        confirmedBatchedShader = LazyKt.lazy(new OrderProgressConfirmedBatchedShaderProvider());

        final class OrderProgressConfirmedTicketedShaderProvider extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                return createPatternShader(OrderProgress.this,
                        com.eltara.k.customer.standalone.R.drawable.ic_pattern_squares_black,
                        com.eltara.k.customer.standalone.R.color.app_activeHighlight);
            }

            public OrderProgressConfirmedTicketedShaderProvider() {
                super(0);
            }
        }
        confirmedTicketedShader = LazyKt.lazy(new OrderProgressConfirmedTicketedShaderProvider());

        final class OrderProgressCompletedBatchedShaderProvider extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                return createPatternShader(OrderProgress.this,
                        com.eltara.k.customer.standalone.R.drawable.ic_pattern_lines_black,
                        com.eltara.k.customer.standalone.R.color.app_successHighlight);
            }

            public OrderProgressCompletedBatchedShaderProvider() {
                super(0);
            }
        }
        completedBatchedShader = LazyKt.lazy(new OrderProgressCompletedBatchedShaderProvider());

        final class OrderProgressCompletedTicketedShaderProvider extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                return createPatternShader(OrderProgress.this,
                        com.eltara.k.customer.standalone.R.drawable.ic_pattern_squares_black,
                        com.eltara.k.customer.standalone.R.color.app_successHighlight);
            }

            public OrderProgressCompletedTicketedShaderProvider() {
                super(0);
            }
        }
        completedTicketedShader = LazyKt.lazy(new OrderProgressCompletedTicketedShaderProvider());

        final class OrderProgressCanceledBatchedShaderProvider extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                return createPatternShader(OrderProgress.this,
                        com.eltara.k.customer.standalone.R.drawable.ic_pattern_lines_black,
                        com.eltara.k.customer.standalone.R.color.app_offGrey);
            }

            public OrderProgressCanceledBatchedShaderProvider() {
                super(0);
            }
        }
        canceledBatchedShader = LazyKt.lazy(new OrderProgressCanceledBatchedShaderProvider());

        final class OrderProgressCanceledTicketedShaderProvider extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                return createPatternShader(OrderProgress.this,
                        com.eltara.k.customer.standalone.R.drawable.ic_pattern_squares_black,
                        com.eltara.k.customer.standalone.R.color.app_offGrey);
            }

            public OrderProgressCanceledTicketedShaderProvider() {
                super(0);
            }
        }
        canceledTicketedShader = LazyKt.lazy(new OrderProgressCanceledTicketedShaderProvider());

        final class OrderProgressReportBatchedShaderProvider extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                return createPatternShader(OrderProgress.this,
                        com.eltara.k.customer.standalone.R.drawable.ic_pattern_lines_black,
                        com.eltara.k.customer.standalone.R.color.app_extremeDark);
            }

            public OrderProgressReportBatchedShaderProvider() {
                super(0);
            }
        }
        reportBatchedShader = LazyKt.lazy(new OrderProgressReportBatchedShaderProvider());

        final class OrderProgressReportTicketedShaderProvider extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                return createPatternShader(OrderProgress.this,
                        com.eltara.k.customer.standalone.R.drawable.ic_pattern_squares_black,
                        com.eltara.k.customer.standalone.R.color.app_extremeDark);
            }

            public OrderProgressReportTicketedShaderProvider() {
                super(0);
            }
        }
        reportTicketedShader = LazyKt.lazy(new OrderProgressReportTicketedShaderProvider());

        // These four providers are separate classes holding the context; the getters below unwrap
        // their boxed results through Typeface or Number casts.
        boldFont = LazyKt.lazy(new OrderProgressFontProvider(context));
        fontPrimaryLightColor = LazyKt.lazy(new OrderProgressFontPrimaryLightProvider(context));
        onHoldWhiteWidth = LazyKt.lazy(new OrderProgressWhiteWidthProvider(context));
        onHoldBlackWidth = LazyKt.lazy(new OrderProgressBlackWidthProvider(context));

        // Total width of the on-hold marker: white part plus black part
        final class OrderProgressOnHoldWidthProvider extends Lambda implements Function0 {

            /**
             * Reading both widths through the static accessors forces those two lazies first; the
             * total is read in onDraw when placing the white strip.
             */
            @Override
            public Object invoke() {
                float whiteWidth = onHoldWhiteWidthOf(OrderProgress.this);
                return onHoldBlackWidthOf(OrderProgress.this) + whiteWidth;
            }

            public OrderProgressOnHoldWidthProvider() {
                super(0);
            }
        }
        onHoldWidth = LazyKt.lazy(new OrderProgressOnHoldWidthProvider());

        final class OrderProgressTextPaddingProvider extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                // getDimension returns pixels for paddingTiny, used both as the gap between a
                // label and its band's end and as the fallback left position.
                return OrderProgress.this.getResources().getDimension(com.eltara.k.customer.standalone.R.dimen.paddingTiny);
            }

            public OrderProgressTextPaddingProvider() {
                super(0);
            }
        }
        progressTextPadding = LazyKt.lazy(new OrderProgressTextPaddingProvider());

        // Truncated to int because the tile bitmap needs whole-pixel dimensions.
        patternSize = (int) ExtensionKt.dpToPx(context, 12);
    }

    /**
     * Right-aligns the batched label inside the batched band, leaving progressTextPadding before
     * the band's end. Example: width 1000, fraction 0.5, text 80 wide and padding 8 give end 500
     * and x = 412, which passes the check; at fraction 0.05 the end is 50 and x is -38, so the
     * label falls back to x = 8 at the left edge.
     */
    private final float getBatchedProgressTextX() {
        float batchedEnd = this.batchedFraction * (float) this.getWidth();
        Float textX = batchedEnd - (this.getBatchedVolumeWidth() + this.getProgressTextPadding());
        float textXValue = textX;

        // Right-align the text to the end of the bar only when it fits inside it
        if (!(textXValue < batchedEnd && textXValue > this.getProgressTextPadding())) {
            // Null marks the right-aligned position as rejected, so the return below falls back to
            // the padding.
            textX = null;
        }
        return textX != null ? textX : this.getProgressTextPadding();
    }

    /**
     * Restyles textPaint with the progress text style before measuring, so the width uses the
     * typeface and size the label is drawn with; this changes textPaint's state as a side effect.
     */
    private final float getBatchedVolumeWidth() {
        Paint paint = this.textPaint;
        this.applyProgressTextStyle(paint);
        String text = this.batchedVolumeText;
        return paint.measureText(text == null ? "" : text);
    }

    private final BitmapShader getCanceledBatchedBitmapShader() {
        return (BitmapShader) canceledBatchedShader.getValue();
    }

    private final BitmapShader getCanceledTicketedBitmapShader() {
        return (BitmapShader) canceledTicketedShader.getValue();
    }

    /**
     * Maps each of the six colours to the same colour resource the matching pattern shaders are
     * tinted with; the default branch cannot be reached by these constants but still throws.
     */
    private final int getColorResForProgressColor() {
        int colorRes;
        switch (this.progressColor) {
            case YELLOW:
                colorRes = R.color.app_importantHighlight;
                break;
            case RED:
                colorRes = R.color.app_darkHighlight;
                break;
            case BLUE:
                colorRes = R.color.app_activeHighlight;
                break;
            case GREEN:
                colorRes = R.color.app_successHighlight;
                break;
            case GRAY:
                colorRes = R.color.app_offGrey;
                break;
            case BLACK:
                colorRes = R.color.app_extremeDark;
                break;
            default:
                throw new tr3(4);
        }
        return colorRes;
    }

    private final BitmapShader getCompletedBatchedBitmapShader() {
        return (BitmapShader) completedBatchedShader.getValue();
    }

    private final BitmapShader getCompletedTicketedBitmapShader() {
        return (BitmapShader) completedTicketedShader.getValue();
    }

    private final BitmapShader getConfirmedDeliveredBatchedBitmapShader() {
        return (BitmapShader) confirmedBatchedShader.getValue();
    }

    private final BitmapShader getConfirmedDeliveredTicketedBitmapShader() {
        return (BitmapShader) confirmedTicketedShader.getValue();
    }

    private final Typeface getFont() {
        return (Typeface) boldFont.getValue();
    }

    /**
     * The numeric getters go through Number because the providers return boxed Integer or Float
     * values.
     */
    private final int getFontPrimaryLight() {
        return ((Number) fontPrimaryLightColor.getValue()).intValue();
    }

    private final float getOnHoldBlackWidth() {
        return ((Number) onHoldBlackWidth.getValue()).floatValue();
    }

    private final float getOnHoldWhiteWidth() {
        return ((Number) onHoldWhiteWidth.getValue()).floatValue();
    }

    private final float getOnHoldWidth() {
        return ((Number) onHoldWidth.getValue()).floatValue();
    }

    /**
     * Same measurement as getBatchedVolumeWidth, applied to the poured label.
     */
    private final float getPouredVolumeWidth() {
        Paint paint = this.textPaint;
        this.applyProgressTextStyle(paint);
        String text = this.pouredVolumeText;
        return paint.measureText(text == null ? "" : text);
    }

    /**
     * Same placement rule as getBatchedProgressTextX, using the poured fraction, so the label sits
     * just inside the poured band's end or at the padding.
     */
    private final float getPouredProgressTextX() {
        float pouredEnd = this.pouredFraction * (float) this.getWidth();
        Float textX = pouredEnd - (this.getPouredVolumeWidth() + this.getProgressTextPadding());
        float textXValue = textX;

        if (!(textXValue < pouredEnd && textXValue > this.getProgressTextPadding())) {
            textX = null;
        }
        return textX != null ? textX : this.getProgressTextPadding();
    }

    private final float getProgressTextPadding() {
        return ((Number) progressTextPadding.getValue()).floatValue();
    }

    private final BitmapShader getReportBatchedBitmapShader() {
        return (BitmapShader) reportBatchedShader.getValue();
    }

    private final BitmapShader getReportTicketedBitmapShader() {
        return (BitmapShader) reportTicketedShader.getValue();
    }

    private final BitmapShader getRequestedBatchedBitmapShader() {
        return (BitmapShader) requestedBatchedShader.getValue();
    }

    private final BitmapShader getRequestedTicketedBitmapShader() {
        return (BitmapShader) requestedTicketedShader.getValue();
    }

    /**
     * Ticketed counterparts of the poured width and position helpers, with the same side effect on
     * textPaint and the same fallback.
     */
    private final float getTicketedVolumeWidth() {
        Paint paint = this.textPaint;
        this.applyProgressTextStyle(paint);
        String text = this.ticketedVolumeText;
        return paint.measureText(text == null ? "" : text);
    }

    private final float getTicketedProgressTextX() {
        float ticketedEnd = this.ticketedFraction * (float) this.getWidth();
        Float textX = ticketedEnd - (this.getTicketedVolumeWidth() + this.getProgressTextPadding());
        float textXValue = textX;

        if (!(textXValue < ticketedEnd && textXValue > this.getProgressTextPadding())) {
            textX = null;
        }
        return textX != null ? textX : this.getProgressTextPadding();
    }

    private final BitmapShader getUnconfirmedOnHoldPausedBatchedBitmapShader() {
        return (BitmapShader) unconfirmedBatchedShader.getValue();
    }

    private final BitmapShader getUnconfirmedOnHoldPausedTicketedBitmapShader() {
        return (BitmapShader) unconfirmedTicketedShader.getValue();
    }

    /**
     * Turns the shared paint into a solid fill; clearing the shader is needed because the same
     * paint has just drawn a pattern band, and without it the pattern would paint instead of the
     * colour.
     */
    public final Paint applyFillColor(Paint paint, int colorRes) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(this.getContext(), colorRes));
        paint.setShader(null);
        return paint;
    }

    /**
     * Light label colour in the bold font at spToPx(14); used for the fill of the poured label and
     * for the outline of the other two.
     */
    public final Paint applyPrimaryTextStyle(Paint paint) {
        paint.setTypeface(this.getFont());
        paint.setColor(this.getFontPrimaryLight());
        Context context = this.getContext();
        paint.setTextSize(ExtensionKt.spToPx(context, 14));
        return paint;
    }

    /**
     * Progress-colour counterpart of applyPrimaryTextStyle with the same font and size, so text
     * measured in one style has the same width in the other.
     */
    public final Paint applyProgressTextStyle(Paint paint) {
        paint.setTypeface(this.getFont());
        int color = ContextCompat.getColor(this.getContext(), this.getColorResForProgressColor());
        paint.setAlpha(127);
        paint.setColor(color);
        Context context = this.getContext();
        paint.setTextSize(ExtensionKt.spToPx(context, 14));
        return paint;
    }

    /**
     * Static so the local provider classes can call it with OrderProgress.this. It tints the
     * drawable with the colour resource, renders it through cw4.g at patternSize by patternSize,
     * and wraps the bitmap in a shader repeating on both axes so one small tile covers a band of
     * any length; a missing drawable leaves bitmap null and checkNotNull throws instead of
     * creating the shader.
     */
    public static final BitmapShader createPatternShader(OrderProgress progress, int drawableRes, int colorRes) {
        Drawable drawable = ContextCompat.getDrawable(progress.getContext(), drawableRes);
        Bitmap bitmap = null;

        if (drawable != null) {
            drawable.setTint(ContextCompat.getColor(progress.getContext(), colorRes));
            int size = progress.patternSize;
            bitmap = cw4.g(drawable, size, size, null, 4);
        }
        Intrinsics.checkNotNull(bitmap);

        return new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    /**
     * Static accessors that let the on-hold width provider read the private width getters.
     */
    public static final float onHoldBlackWidthOf(OrderProgress progress) {
        return progress.getOnHoldBlackWidth();
    }

    public static final float onHoldWhiteWidthOf(OrderProgress progress) {
        return progress.getOnHoldWhiteWidth();
    }

    /**
     * Colour, label texts and on-hold fraction change at once, while the three band fractions are
     * multiplied by 1/f: with f = 200 and b = 150 the ticketed fraction becomes 0.75. With f = 0
     * the float division gives infinity, and the products become infinite or NaN.
     */
    public final void setProgressBarInfo(oo2 progressBarInfo, boolean animate) {
        Intrinsics.checkNotNullParameter(progressBarInfo, "progressBarInfo");
        this.progressColor = progressBarInfo.a;
        this.pouredVolumeText = progressBarInfo.g;
        this.batchedVolumeText = progressBarInfo.h;
        this.ticketedVolumeText = progressBarInfo.i;
        float scale = 1.0F / progressBarInfo.f;
        this.onHoldFraction = progressBarInfo.e;

        // Animated path: the old fractions and their differences go to the update listener
        // together with the curStep holder and this view, and the animator runs from 0 to 1 over
        // the system long animation time after a 200 ms delay with ease-in-out timing.
        if (animate) {
            float oldTicketedFraction = this.ticketedFraction;
            float oldBatchedFraction = this.batchedFraction;
            float oldPouredFraction = this.pouredFraction;
            // The current fields already hold scaled fractions, so the new values are scaled
            // before the differences are taken, keeping old and new values in the same unit.
            float ticketedFractionDiff = progressBarInfo.b * scale - oldTicketedFraction;
            float batchedFractionDiff = progressBarInfo.c * scale - oldBatchedFraction;
            float pouredFractionDiff = progressBarInfo.d * scale - oldPouredFraction;
            q43 curStep = new q43();
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.setDuration(this.getResources().getInteger(android.R.integer.config_longAnimTime));
            animator.addUpdateListener(new no2(curStep, this, oldTicketedFraction, ticketedFractionDiff, oldBatchedFraction, batchedFractionDiff, oldPouredFraction, pouredFractionDiff));
            animator.setStartDelay(200L);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        } else {
            // Immediate path assigns the scaled fractions and requests one redraw.
            this.ticketedFraction = progressBarInfo.b * scale;
            this.batchedFraction = progressBarInfo.c * scale;
            this.pouredFraction = progressBarInfo.d * scale;
            this.invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Layers are drawn left-anchored at x = 0 in a fixed order, so each later layer hides
        // earlier ones wherever it reaches; the three bands stay distinct only while poured ≤
        // batched ≤ ticketed.
        if (canvas != null) {
            // First layer: square pattern out to the ticketed end.
            float right = canvas.getWidth() * this.ticketedFraction;
            float bottom = canvas.getHeight();
            Paint paint = this.shaderPaint;
            BitmapShader shader;
            switch (this.progressColor) {
            case YELLOW:
                shader = this.getRequestedTicketedBitmapShader();
                break;
            case RED:
                shader = this.getUnconfirmedOnHoldPausedTicketedBitmapShader();
                break;
            case BLUE:
                shader = this.getConfirmedDeliveredTicketedBitmapShader();
                break;
            case GREEN:
                shader = this.getCompletedTicketedBitmapShader();
                break;
            case GRAY:
                shader = this.getCanceledTicketedBitmapShader();
                break;
            case BLACK:
                shader = this.getReportTicketedBitmapShader();
                break;
            default:
                throw new tr3(4);
            }

            paint.setStyle(Paint.Style.FILL);
            paint.setShader(shader);
            canvas.drawRect(0.0F, 0.0F, right, bottom, paint);
            // A solid light fill under the batched band hides the squares there, so the line
            // pattern drawn next sits on a plain background; applyFillColor clears the shader set
            // above.
            right = canvas.getWidth() * this.batchedFraction;
            bottom = canvas.getHeight();
            paint = this.shaderPaint;
            applyFillColor(paint, R.color.app_holyLight);
            canvas.drawRect(0.0F, 0.0F, right, bottom, paint);
            right = canvas.getWidth() * this.batchedFraction;
            bottom = canvas.getHeight();
            paint = this.shaderPaint;
            // Line pattern out to the batched end; setShader below replaces the solid state left
            // by applyFillColor.
            switch (this.progressColor) {
            case YELLOW:
                shader = this.getRequestedBatchedBitmapShader();
                break;
            case RED:
                shader = this.getUnconfirmedOnHoldPausedBatchedBitmapShader();
                break;
            case BLUE:
                shader = this.getConfirmedDeliveredBatchedBitmapShader();
                break;
            case GREEN:
                shader = this.getCompletedBatchedBitmapShader();
                break;
            case GRAY:
                shader = this.getCanceledBatchedBitmapShader();
                break;
            case BLACK:
                shader = this.getReportBatchedBitmapShader();
                break;
            default:
                throw new tr3(4);
            }

            paint.setStyle(Paint.Style.FILL);
            paint.setShader(shader);
            canvas.drawRect(0.0F, 0.0F, right, bottom, paint);
            // Solid progress colour out to the poured end, on top of both pattern bands.
            right = canvas.getWidth() * this.pouredFraction;
            bottom = canvas.getHeight();
            paint = this.shaderPaint;
            applyFillColor(paint, this.getColorResForProgressColor());
            canvas.drawRect(0.0F, 0.0F, right, bottom, paint);
            // On-hold marker: with x = fraction times width, the white strip's raw span is x minus
            // the white width up to x, and the black strip's raw span is x up to x plus the black
            // width; the bm1 calls also take 0, the white width or the canvas width less a marker
            // width as further arguments. Example: width 1000 and fraction 0.4 give x = 400, where
            // the raw white span ends and the raw black span starts.
            Float onHold = this.onHoldFraction;
            if (onHold != null) {
                float onHoldFraction = onHold;
                float onHoldWhiteStart = bm1.f(canvas.getWidth() * onHoldFraction - this.getOnHoldWhiteWidth(), 0.0F,
                        canvas.getWidth() - this.getOnHoldWidth());
                float onHoldWhiteEnd = bm1.d(canvas.getWidth() * onHoldFraction, canvas.getWidth());
                bottom = canvas.getHeight();
                paint = this.shaderPaint;
                // White is drawn before black, so the black strip lies over any overlap.
                applyFillColor(paint, R.color.app_holyLight);
                canvas.drawRect(onHoldWhiteStart, 0.0F, onHoldWhiteEnd, bottom, paint);
                float onHoldBlackStart = bm1.f(canvas.getWidth() * onHoldFraction, this.getOnHoldWhiteWidth(),
                        canvas.getWidth() - this.getOnHoldBlackWidth());
                float onHoldBlackEnd = bm1.d(onHoldFraction * canvas.getWidth() + this.getOnHoldBlackWidth(), canvas.getWidth());
                bottom = canvas.getHeight();
                paint = this.shaderPaint;
                applyFillColor(paint, R.color.app_extremeDark);
                canvas.drawRect(onHoldBlackStart, 0.0F, onHoldBlackEnd, bottom, paint);
            }

            // Poured label: outline in the progress colour, fill in the light colour; the stroke
            // is drawn first so the fill covers its inner half and leaves a visible edge.
            String volumeText = this.pouredVolumeText;
            if (volumeText != null) {
                // The position helper restyles textPaint itself, so the style is applied again
                // after it.
                float textX = this.getPouredProgressTextX();
                Paint outlinePaint = this.textPaint;
                this.applyProgressTextStyle(outlinePaint);
                // The baseline is computed after a style is applied because it depends on the
                // paint's text size.
                float textY = ViewExtensionsKt.centeredTextBaseline(outlinePaint, canvas.getHeight());
                Paint strokePaint = this.textPaint;
                this.applyProgressTextStyle(strokePaint);
                Paint fillTextPaint = this.fillPaint;
                this.applyPrimaryTextStyle(fillTextPaint);
                canvas.drawText(volumeText, textX, textY, strokePaint);
                canvas.drawText(volumeText, textX, textY, fillTextPaint);
            }

            // Batched and ticketed labels swap the styles: light outline on textPaint and
            // progress-colour fill on fillPaint.
            volumeText = this.batchedVolumeText;
            if (volumeText != null) {
                float textX = this.getBatchedProgressTextX();
                Paint outlinePaint = this.textPaint;
                this.applyPrimaryTextStyle(outlinePaint);
                float textY = ViewExtensionsKt.centeredTextBaseline(outlinePaint, canvas.getHeight());
                Paint strokePaint = this.textPaint;
                this.applyPrimaryTextStyle(strokePaint);
                Paint fillTextPaint = this.fillPaint;
                this.applyProgressTextStyle(fillTextPaint);
                canvas.drawText(volumeText, textX, textY, strokePaint);
                canvas.drawText(volumeText, textX, textY, fillTextPaint);
            }

            // The ticketed label is drawn last, so it lies on top of the other labels wherever
            // their positions overlap.
            volumeText = this.ticketedVolumeText;
            if (volumeText != null) {
                float textX = this.getTicketedProgressTextX();
                Paint outlinePaint = this.textPaint;
                this.applyPrimaryTextStyle(outlinePaint);
                float textY = ViewExtensionsKt.centeredTextBaseline(outlinePaint, canvas.getHeight());
                Paint strokePaint = this.textPaint;
                this.applyPrimaryTextStyle(strokePaint);
                Paint fillTextPaint = this.fillPaint;
                this.applyProgressTextStyle(fillTextPaint);
                canvas.drawText(volumeText, textX, textY, strokePaint);
                canvas.drawText(volumeText, textX, textY, fillTextPaint);
            }
        }

    }
}
