/*
 * Corner size equal to another CornerSize's result plus a fixed offset, clamped at zero. The
 * constructor flattens nested offsets so wrapped is never itself an OffsetCornerSize, which makes
 * differently built chains compare equal.
 */
package com.instabug.library;

import com.google.android.material.shape.CornerSize;
import android.graphics.RectF;

import java.util.Arrays;

/** A size that adds a constant offset to another size. */
public final class OffsetCornerSize implements CornerSize {
  public final CornerSize wrapped;
  public final float offset;

  public OffsetCornerSize(float offset, CornerSize wrapped) {
    // Example: new OffsetCornerSize(2, new OffsetCornerSize(3, base)) ends as offset 5 wrapping
    // base.
    while (wrapped instanceof OffsetCornerSize) {
      offset += ((OffsetCornerSize) wrapped).offset;
      wrapped = ((OffsetCornerSize) wrapped).wrapped;
    }
    this.wrapped = wrapped;
    this.offset = offset;
  }

  @Override
  public float getCornerSize(RectF bounds) {
    // A negative total clamps to zero, e.g. wrapped 4 with offset -6 gives 0.
    return Math.max(0f, wrapped.getCornerSize(bounds) + offset);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OffsetCornerSize)) {
      return false;
    }
    OffsetCornerSize that = (OffsetCornerSize) o;
    return wrapped.equals(that.wrapped) && offset == that.offset;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {wrapped, offset});
  }
}
