/*
 * Tints an ImageView's drawable, reading src, tint and tint mode from layout attributes and
 * keeping a tint set through code. applyTint runs after each image or tint change. On API 21 it
 * copies the view's own tint list and mode into tintInfo and tints the drawable with them. When
 * that finds nothing, or on any other level, it falls back to tintInfo2, which only setTintList
 * and setTintMode fill. loadAttributes reads the attributes once and recycles the styled array
 * when done.
 */
package com.instabug.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.ResourceManagerInternal;

public class ImageViewTintHelper {

    public final ImageView imageView;

    /**
     * Scratch holder refilled from the view's tint on each API 21 applyTint call, with its
     * previous values cleared first.
     */
    public ImageTintInfo tintInfo;
    /**
     * Tint set through setTintList or setTintMode; stays null until one of them is called.
     */
    public ImageTintInfo tintInfo2;

    public ImageViewTintHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    public void applyTint() {
        Drawable drawable = this.imageView.getDrawable();
        boolean applied = false;
        if (drawable != null) {
            DrawableHelper.fixDrawable(drawable);
        }

        if (drawable != null) {
            // Only API 21 needs the view's own tint applied by hand.
            if (Build.VERSION.SDK_INT > 21 || Build.VERSION.SDK_INT != 21) {
                applied = false;
            } else {
                if (this.tintInfo == null) {
                    this.tintInfo = new ImageTintInfo();
                }

                // Clearing both values keeps an earlier call's tint from surviving once the view
                // has no tint list or mode.
                ImageTintInfo tmp = this.tintInfo;
                tmp.tintList = null;
                tmp.hasTintList = false;
                tmp.tintMode = null;
                tmp.hasTintMode = false;
                ColorStateList colorStateList = this.imageView.getImageTintList();
                if (colorStateList != null) {
                    tmp.hasTintList = true;
                    tmp.tintList = colorStateList;
                }

                PorterDuff.Mode mode = this.imageView.getImageTintMode();
                if (mode != null) {
                    tmp.hasTintMode = true;
                    tmp.tintMode = mode;
                }

                // Either value is enough; for example, a mode with no list still sets applied and
                // reaches tintDrawable.
                applied = tmp.hasTintList || tmp.hasTintMode;
                if (applied) {
                    // The view's current drawable state is passed so a state-dependent tint can be
                    // resolved for it.
                    ResourceManagerInternal.tintDrawable(drawable, tmp, this.imageView.getDrawableState());
                }
            }

            // On every level but 21 this is the only tint path; on 21 it runs only when the view
            // has neither a tint list nor a mode.
            if (!applied && this.tintInfo2 != null) {
                ResourceManagerInternal.tintDrawable(drawable, this.tintInfo2, this.imageView.getDrawableState());
            }
        }
    }

    /**
     * Index 1 of the array gives a drawable resource, index 2 a color state list and index 3 a
     * tint mode value, each read only when present.
     */
    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = this.imageView.getContext();
        StyledAttributes a = StyledAttributes.obtainWithDefaults(context, attrs, StyleableArrays.imageView, defStyleAttr, 0);
        ViewAttributes.saveAttributeData(this.imageView, this.imageView.getContext(), StyleableArrays.imageView, attrs, a.wrapped, defStyleAttr, 0);

        try {
            Drawable imageDrawable = this.imageView.getDrawable();
            // A drawable already on the view takes priority, so the attribute is loaded only when
            // there is none; -1 marks a missing resource id.
            if (imageDrawable == null) {
                int imageResourceId = a.getResourceId(1, -1);
                if (imageResourceId != -1) {
                    imageDrawable = ResourceCompat.getDrawable(this.imageView.getContext(), imageResourceId);
                    if (imageDrawable != null) {
                        this.imageView.setImageDrawable(imageDrawable);
                    }
                }
            }

            if (imageDrawable != null) {
                DrawableHelper.fixDrawable(imageDrawable);
            }

            if (a.hasValue(2)) {
                ColorStateList colorStateList = a.getColorStateList(2);
                this.imageView.setImageTintList(colorStateList);
                // On API 21 the new tint list is pushed through by updating a stateful drawable's
                // state and setting the same drawable again, only when both a drawable and a tint
                // list exist.
                if (Build.VERSION.SDK_INT == 21) {
                    Drawable currentImageDrawable = this.imageView.getDrawable();
                    boolean set = currentImageDrawable != null && this.imageView.getImageTintList() != null;
                    if (set) {
                        if (currentImageDrawable.isStateful()) {
                            currentImageDrawable.setState(this.imageView.getDrawableState());
                        }

                        this.imageView.setImageDrawable(currentImageDrawable);
                    }
                }
            }

            if (a.hasValue(3)) {
                // -1 is the fallback when the value cannot be read, and null is the fallback
                // handed to parseTintMode.
                PorterDuff.Mode mode = DrawableHelper.parseTintMode(a.getInt(3, -1), null);
                this.imageView.setImageTintMode(mode);
                if (Build.VERSION.SDK_INT == 21) {
                    Drawable currentImageDrawable = this.imageView.getDrawable();
                    // As with the tint list, the re-set needs both a drawable and a non-null tint
                    // list.
                    boolean set = currentImageDrawable != null && this.imageView.getImageTintList() != null;
                    if (set) {
                        if (currentImageDrawable.isStateful()) {
                            currentImageDrawable.setState(this.imageView.getDrawableState());
                        }

                        this.imageView.setImageDrawable(currentImageDrawable);
                    }
                }
            }
        } finally {
            // In finally so the array is released even when a read throws; a must not be used
            // after this.
            a.wrapped.recycle();
        }
    }

    /**
     * A resId of 0 clears the image, and a lookup that returns null also leaves the view with no
     * image.
     */
    public void setImageResource(int resId) {
        Drawable drawable;
        if (resId != 0) {
            drawable = ResourceCompat.getDrawable(this.imageView.getContext(), resId);
            if (drawable != null) {
                DrawableHelper.fixDrawable(drawable);
            }

            this.imageView.setImageDrawable(drawable);
        } else {
            this.imageView.setImageDrawable(null);
        }

        // The new drawable has not been tinted yet, so tint is applied again.
        this.applyTint();
    }

    /**
     * Keeps any mode set earlier; on API 21 this tint only shows when the view has no tint list
     * and no tint mode of its own.
     */
    public void setTintList(ColorStateList tintList) {
        if (this.tintInfo2 == null) {
            this.tintInfo2 = new ImageTintInfo();
        }

        ImageTintInfo tmp = this.tintInfo2;
        tmp.tintList = tintList;
        tmp.hasTintList = true;
        this.applyTint();
    }

    /**
     * A null mode still counts as set, and any list set earlier is kept.
     */
    public void setTintMode(PorterDuff.Mode tintMode) {
        if (this.tintInfo2 == null) {
            this.tintInfo2 = new ImageTintInfo();
        }

        ImageTintInfo tmp = this.tintInfo2;
        tmp.tintMode = tintMode;
        tmp.hasTintMode = true;
        this.applyTint();
    }
}
