/*
 * Turns single taps on a RecyclerView into clicks on the RecyclerView itself. The gesture
 * detector's single-tap-up callback returns true, and the intercept hook then calls the view's
 * click handler and consumes the event.
 */
package com.instabug.library;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
   public GestureDetector gestureDetector;

   @Override
   public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
      // The detector is fed before the enabled check, so it sees every event even while the view
      // is disabled.
      if (this.gestureDetector.onTouchEvent(event) && view.isEnabled()) {
         view.callOnClick();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void onTouchEvent(RecyclerView view, MotionEvent event) {
   }

   @Override
   public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
   }

   public RecyclerTouchListener(Context context) {
      this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
         @Override
         public boolean onSingleTapUp(MotionEvent event) {
            return true;
         }
      });
   }
}
