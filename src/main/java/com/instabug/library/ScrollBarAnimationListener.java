/*
 * Turns off the vertical scroll bar of the given b's w while an animation runs and turns it back
 * on when the animation ends; a null w skips both.
 */
package com.instabug.library;

import android.view.animation.Animation;

import com.instabug.library.invocation.invocationdialog.b;

public class ScrollBarAnimationListener implements Animation.AnimationListener {

	public final b dialog;
	
	public ScrollBarAnimationListener(b dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// w is read on each callback, so its current value counts, not the value at construction.
		if(null != this.dialog.w) {
			this.dialog.w.setVerticalScrollBarEnabled(true);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if(null != this.dialog.w) {
			this.dialog.w.setVerticalScrollBarEnabled(false);
		}
	}
}
