/*
 * Overlay that switches between a loading state, an error state with a retry action and a plain
 * status text by changing the visibility and content of the child views held in views. The
 * constructor looks up all child views once after inflating the layout. showLoading posts a
 * BadConnectionTask to a main-looper Handler with a five second delay. Every state change except
 * setText, showStatusText and setColor first removes all pending callbacks from that Handler, so
 * the task runs only if none of them is called within that delay.
 */
package com.eltara.k.common.app.ui.layouts;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.instabug.library.hg;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.iy2;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import androidx.viewbinding.ViewBindings;

public final class BackgroundLoadingIndicator extends FrameLayout {

	public static final int defaultState = 0;
	/**
	 * The only post in this class is the delayed task from showLoading, so clearPendingCallbacks
	 * cancels it by removing everything queued.
	 */
	public final Handler handler;
	public final hg views;

	public BackgroundLoadingIndicator(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		Intrinsics.checkNotNullParameter(context, "context");
		new LinkedHashMap<>();
		this.handler = new Handler(Looper.getMainLooper());
		LayoutInflater.from(context).inflate(R.layout.background_loading_indicator, this);
		// Id of the next view looked up, reported if it is missing
		int missingId = R.id.backgroundLoadingIndicatorImage;
		ImageView image = (ImageView) ViewBindings.findChildViewById(this, R.id.backgroundLoadingIndicatorImage);
		if (image != null) {
			missingId = R.id.backgroundLoadingIndicatorProgressBar;
			ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(this, R.id.backgroundLoadingIndicatorProgressBar);
			if (progressBar != null) {
				missingId = R.id.backgroundLoadingIndicatorRetry;
				TextView retry = (TextView) ViewBindings.findChildViewById(this, R.id.backgroundLoadingIndicatorRetry);
				if (retry != null) {
					missingId = R.id.backgroundLoadingIndicatorText;
					TextView text = (TextView) ViewBindings.findChildViewById(this, R.id.backgroundLoadingIndicatorText);
					if (text != null) {
						missingId = R.id.backgroundLoadingIndicatorTitle;
						TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.backgroundLoadingIndicatorTitle);
						if (title != null) {
							this.views = new hg(this, image, progressBar, retry, text, title);
							setElevation(0.0f);
							if (isEnabled() || Build.VERSION.SDK_INT > 21) {
								setStateListAnimator(null);
							}
							return;
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; for example, with image and progress bar found
		// and retry missing, missingId holds the retry id here.
		String resourceName = getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	private final void setOnRetryAction(Runnable runnable) {
		// Replaces any earlier listener on d; a null runnable gives a listener whose clicks do
		// nothing.
		this.views.d.setOnClickListener(new RetryClickListener(runnable));
	}

	/**
	 * i is a View visibility constant, 0 for visible or 8 for gone, applied to b, f and d
	 * together.
	 */
	private final void setVisibilityOfOfflineElements(int i) {
		this.views.b.setVisibility(i);
		this.views.f.setVisibility(i);
		this.views.d.setVisibility(i);
	}

	public final void clearPendingCallbacks() {
		this.handler.removeCallbacksAndMessages(null);
	}

	public final void hideContainer() {
		clearPendingCallbacks();
		this.views.a.setVisibility(8);
	}

	public final void hideProgressBar() {
		clearPendingCallbacks();
		this.views.c.setVisibility(8);
	}

	public final void resetState() {
		clearPendingCallbacks();
		setText((String) null);
		setVisibilityOfOfflineElements(8);
	}

	/**
	 * i is a string resource id, and 0 hides e. Otherwise e is shown, but its text is replaced
	 * only when b is not visible or z is true, so after showError a setText(int) call shows e but
	 * keeps the error text.
	 */
	public final void showStatusText(int i, boolean z) {
		if (i == 0) {
			this.views.e.setVisibility(8);
			return;
		}

		this.views.e.setVisibility(0);
		boolean imageHidden = this.views.b.getVisibility() != 0;
		if (imageHidden || z) {
			this.views.e.setText(getContext().getString(i));
		}
	}

	public final void showLoading() {
		this.views.c.setVisibility(0);
		this.views.a.setVisibility(0);
		this.views.d.setVisibility(8);
		clearPendingCallbacks();

		// The clear above means repeated showLoading calls leave a single task, due 5000 ms after
		// the latest call.
		this.handler.postDelayed(new BadConnectionTask(this), 5000L);
	}

	public final void showUnableToConnect(Runnable runnable) {
		showError(runnable, false);
	}

	public final void showOffline(Runnable runnable) {
		showError(runnable, true);
	}

	public final void resetWithText(int i) {
		clearPendingCallbacks();

		setVisibilityOfOfflineElements(8);
		setText(i);
	}

	/**
	 * z true selects the offline texts and image, false the unable-to-connect ones; both branches
	 * pass true to showStatusText, so the help text is written whatever b's visibility is.
	 */
	public final void showError(Runnable runnable, boolean z) {
		clearPendingCallbacks();
		hideProgressBar();
		this.views.a.setVisibility(0);
		if (z) {
			this.views.f.setText(R.string.common_offlineScreenTitle);
			showStatusText(R.string.common_offlineScreenHelptext, true);
			this.views.d.setText(R.string.common_offlineScreenRetry);
			this.views.b.setImageResource(R.drawable.ic_cable);
		} else {
			this.views.f.setText(R.string.kMapp_title_unableToConnect);
			showStatusText(R.string.kMapp_text_unableToConnect, true);
			this.views.d.setText(R.string.kMapp_button_unableToConnect);
			this.views.b.setImageResource(R.drawable.ic_foot_print);
		}
		// Shown only after their content is set, and then the retry listener on d is replaced with
		// one that runs runnable.
		setVisibilityOfOfflineElements(0);
		setOnRetryAction(runnable);
	}

	/**
	 * i is a color resource id resolved against the current context, not a color value.
	 */
	public final void setColor(int i) {
		this.views.e.setTextColor(ContextCompat.getColor(getContext(), i));
	}

	public final void setText(String str) {
		// e is hidden when iy2.D returns true for str and otherwise shown with str; resetState
		// passes null here.
		if (iy2.D(str)) {
			this.views.e.setVisibility(8);
		} else {
			this.views.e.setVisibility(0);
			this.views.e.setText(str);
		}
	}

	public final void setText(int i) {
		showStatusText(i, false);
	}

}
