/*
 * Fills the whole canvas with another drawable's image, repeated as a tile. The Paint that holds
 * the bitmap shader is built on the first call to draw, setAlpha or setColorFilter. Later calls
 * share that same Paint, so alpha and filter changes apply to every later draw.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class TintedBitmapDrawable extends Drawable {
    public final LazyValue paintLazy;

    public TintedBitmapDrawable(final Drawable drawable) {
        // The paint is created on first use and tiles the source bitmap.
        this.paintLazy = LazyFactory.create(new ValueFactory() {
            @Override
            public Object invoke() {
                Paint paint = new Paint();
                Drawable source = drawable;
                // A BitmapDrawable's own bitmap is used directly, with no copy drawn.
                BitmapDrawable bitmapDrawable = source instanceof BitmapDrawable ? (BitmapDrawable) source : null;
                Bitmap bitmap = bitmapDrawable == null ? null : bitmapDrawable.getBitmap();
                if (bitmap == null) {
                    // Drawables without a bitmap are rendered into a 32x32 bitmap first.
                    bitmap = DrawableBitmaps.toBitmap(drawable, 32, 32, null, 4);
                }
                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                paint.setShader(new BitmapShader(bitmap, tileMode, tileMode));
                return paint;
            }
        });
    }

    public final Paint getPaint() {
        return (Paint) this.paintLazy.getValue();
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // drawPaint covers the canvas's whole clip with the repeating shader, not just the
        // drawable's bounds.
        canvas.drawPaint(getPaint());
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, so callers treat the drawable as possibly having
        // see-through pixels.
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int i) {
        // Setting alpha before any draw still forces the paint, and any bitmap conversion, to be
        // created now.
        getPaint().setAlpha(i);
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        getPaint().setColorFilter(colorFilter);
    }
}
