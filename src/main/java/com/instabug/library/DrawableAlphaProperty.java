/*
 * Android Property that reads and writes a Drawable's alpha as an Integer, so animators can drive
 * it through the shared DRAWABLE_ALPHA_COMPAT instance created once in the static block.
 */
package com.instabug.library;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {

    public static final Property<Drawable, Integer> DRAWABLE_ALPHA_COMPAT;

    @Override
    public Integer get(Drawable drawable) {
        return drawable.getAlpha();
    }

    @Override
    public void set(Drawable drawable, Integer value) {
        // The Integer is auto-unboxed here, so a null value throws NullPointerException.
        drawable.setAlpha(value);
    }

    static {
        DRAWABLE_ALPHA_COMPAT = new DrawableAlphaProperty();
    }

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
        new WeakHashMap<>();
    }

}
