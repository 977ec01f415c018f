/*
 * Animation that, on every frame, sets a SwipeRefreshLayout's progress from the interpolated time
 * and leaves the Transformation as it was.
 */
package com.instabug.library;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshAnimation extends Animation {
   public final SwipeRefreshLayout swipeLayout;

   public RefreshAnimation(SwipeRefreshLayout layout) {
      this.swipeLayout = layout;
   }

   @Override
   public void applyTransformation(float interpolatedTime, Transformation transformation) {
      // The value passed on is the interpolated time, so an interpolator that overshoots gives
      // progress outside 0 to 1.
      this.swipeLayout.setAnimationProgress(interpolatedTime);
   }
}
