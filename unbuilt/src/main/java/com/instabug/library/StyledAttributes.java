/*
 * Wraps a TypedArray of styled attribute values together with the Context that produced it, so
 * getters can resolve resource references through that context. The two obtain factories build the
 * TypedArray from an AttributeSet; the second also applies a default style attribute and a default
 * style resource. Colors, drawables and fonts are looked up by resource id first, with a fallback
 * to the TypedArray's own value where one exists. Other getters pass straight through.
 */
package com.instabug.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatDrawableManager;

public class StyledAttributes {

    /**
     * Created on the first getFont call that finds a font resource, then reused by later calls on
     * this object.
     */
    public TypedValue cachedTypedValue;
    public final Context context;
    public final TypedArray typedArray;

    public StyledAttributes(final Context context, final TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static StyledAttributes obtain(final Context context, final AttributeSet attributeSet,
                                          final int[] attrs) {
        return new StyledAttributes(context,
                context.obtainStyledAttributes(attributeSet, attrs));
    }

    public static StyledAttributes obtainWithDefaults(final Context context, final AttributeSet attributeSet,
                                                      final int[] attrs,
                                                      final int defStyleAttr, final int defStyleRes) {
        return new StyledAttributes(context,
                context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes));
    }

    /**
     * This and the plain getters after it forward the index and default unchanged to the
     * TypedArray.
     */
    public boolean getBoolean(final int index, final boolean defValue) {
        return typedArray.getBoolean(index, defValue);
    }

    public int getColor(final int index, final int defValue) {
        return typedArray.getColor(index, defValue);
    }

    public ColorStateList getColorStateList(final int index) {
        ColorStateList colorStateList = null;
        // Only a nonzero resource id is resolved through ResourceCompat, since 0 means no
        // resource. A literal color value, or a null result from that lookup, falls through to the
        // TypedArray.
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                colorStateList = ResourceCompat.getColorStateList(context, resourceId);
            }
        }
        if (colorStateList == null) {
            // Fall back to default implementation
            colorStateList = typedArray.getColorStateList(index);
        }
        return colorStateList;
    }

    public float getDimension(final int index, final float defValue) {
        return typedArray.getDimension(index, defValue);
    }

    public int getDimensionPixelOffset(final int index, final int defValue) {
        return typedArray.getDimensionPixelOffset(index, defValue);
    }

    public int getDimensionPixelSize(final int index, final int defValue) {
        return typedArray.getDimensionPixelSize(index, defValue);
    }

    /**
     * Uses the same order as getColorStateList, but a found resource id returns the ResourceCompat
     * result directly, even if that result is null.
     */
    public Drawable getDrawable(final int index) {
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return ResourceCompat.getDrawable2(context, resourceId);
            }
        }
        // Fall back to default implementation
        return typedArray.getDrawable(index);
    }

    /**
     * Unlike getDrawable, nothing falls back to the TypedArray: a missing value, a zero id or a
     * literal value all return null.
     */
    public Drawable getAppCompatDrawable(final int index) {
        Drawable drawable = null;
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                final AppCompatDrawableManager drawableManager = AppCompatDrawableManager.get();
                // The manager is one instance shared by the whole process, so it is locked while
                // its resource manager loads the drawable.
                synchronized (drawableManager) {
                    drawable = drawableManager.mResourceManager.getDrawable(context, resourceId, true);
                }
            }
        }
        return drawable;
    }

    public Typeface getFont(final int index, final int textStyle,
                            final ResourcesCompat.FontCallback fontCallback) {
        // A zero id means the attribute is missing or is not a reference, and null is returned
        // before anything is allocated.
        final int fontFamilyId = typedArray.getResourceId(index, 0);
        if (fontFamilyId == 0) {
            return null;
        }
        if (cachedTypedValue == null) {
            cachedTypedValue = new TypedValue();
        }
        final ThreadLocal<TypedValue> tempTypedValue = ResourcesCompat.sTempTypedValue;
        // Restricted contexts cannot load fonts
        return !context.isRestricted()
                ? ResourcesCompat.loadFont(context,
                        fontFamilyId, cachedTypedValue, textStyle, fontCallback, null, true, false)
                : null;
    }

    public int getInt(final int index, final int defValue) {
        return typedArray.getInt(index, defValue);
    }

    public int getLayoutDimension(final int index, final int defValue) {
        return typedArray.getLayoutDimension(index, defValue);
    }

    public int getResourceId(final int index, final int defValue) {
        return typedArray.getResourceId(index, defValue);
    }

    public String getString(final int index) {
        return typedArray.getString(index);
    }

    public CharSequence getText(final int index) {
        return typedArray.getText(index);
    }

    public boolean hasValue(final int index) {
        return typedArray.hasValue(index);
    }
}
