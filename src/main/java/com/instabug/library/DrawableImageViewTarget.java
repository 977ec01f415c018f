/*
 * Glide ImageView target that shows each loaded resource as a Drawable; a resource of another type
 * fails the cast with ClassCastException.
 */
package com.instabug.library;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class DrawableImageViewTarget extends ImageViewTarget {
    public DrawableImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void setResource(Object resource) {
        ((ImageView) view).setImageDrawable((Drawable) resource);
    }
}
