package com.instabug.library;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * A {@link q20} that returns a height proportional to the height of the given bounds.
 */
public final class s53 implements q20 {
  public final float a;

  public s53(float ratio) {
    this.a = ratio;
  }

  @Override
  public float a(RectF bounds) {
    // Scales with the bounds: ratio 0.5 on a rect 40 tall gives 20.
    float ratio = this.a;
    return bounds.height() * ratio;
  }

  @Override
  public boolean equals(Object o) {
    boolean result = true;
    if (this == o) {
      return true;
    }
    if (!(o instanceof s53)) {
      return false;
    }
    s53 that = (s53) o;
    return a != that.a ? false : result;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {Float.valueOf(a)});
  }
}
