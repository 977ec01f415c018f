package com.instabug.library;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A listener that blocks touch events outside of the provided [dialog], by dispatching the event
 * into the [dialog] if it was outside of the dialog content's view bounds.
 *
 * @param dialog The dialog, outside of which we intercept and block touch events.
 * @param dialogBounds Marks the bounds of the touchable area.
 */
public class OutsideTouchListener implements View.OnTouchListener {

  public final Dialog dialog;
  public final int left;
  public final int top;
  public final int touchSlop;

  public OutsideTouchListener(Dialog dialog, Rect dialogBounds) {
    this.dialog = dialog;
    this.left = dialogBounds.left;
    this.top = dialogBounds.top;
    // Used on older platforms to place the forwarded event just beyond the slop distance outside
    // the window.
    touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Content bounds are offset by the dialog origin so they compare with the event coordinates.
    View contentView = v.findViewById(android.R.id.content);
    RectF dialogContentBounds =
        new RectF(
            left + contentView.getLeft(),
            top + contentView.getTop(),
            left + contentView.getLeft() + contentView.getWidth(),
            top + contentView.getTop() + contentView.getHeight());
    // Touches inside the content pass through untouched.
    if (dialogContentBounds.contains(event.getX(), event.getY())) {
      return false;
    }
    MotionEvent interceptEvent = MotionEvent.obtain(event);
    // A release outside is sent as ACTION_OUTSIDE so the dialog treats it as a tap outside.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      interceptEvent.setAction(MotionEvent.ACTION_OUTSIDE);
    }
    // Below Android P the event becomes a down at a point just past the touch slop outside the
    // window; this overrides the ACTION_OUTSIDE set above.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      interceptEvent.setAction(MotionEvent.ACTION_DOWN);
      interceptEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
    }
    v.performClick();
    // Returns whether the dialog consumed the forwarded copy.
    return dialog.onTouchEvent(interceptEvent);
  }
}
