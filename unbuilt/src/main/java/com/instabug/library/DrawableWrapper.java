/*
 * Holds a non-null Drawable as a Resource. initialize readies the underlying bitmap for drawing,
 * and get hands out a fresh Drawable when constant state exists.
 */
package com.instabug.library;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

public abstract class DrawableWrapper<T extends Drawable> implements Resource, Initializable {
  public final T drawable;

  public DrawableWrapper(T drawable) {
    // A null argument throws NullPointerException with this message.
    this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
  }

  @Override
  public void initialize() {
    T drawable = this.drawable;

    // Drawables of any other type are left untouched.
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
    } else if (drawable instanceof DrawableWithBitmap) {
      ((DrawableWithBitmap) drawable).getBitmap().prepareToDraw();
    }
  }

  @Override
  public Object get() {
    Drawable.ConstantState constantState = drawable.getConstantState();
    // Without constant state the wrapped instance itself is returned, so callers share it;
    // otherwise each call gets a new Drawable.
    if (constantState == null) {
      return drawable;
    } else {
      return constantState.newDrawable();
    }
  }
}
