/*
 * Wraps one toolbar view; both methods do nothing when it is null.
 */
package com.instabug.library;

import android.view.View;

/** Shows a search screen's toolbar: faded in when animated, else at once; a reset stops the fade. */
public final class ToolbarAnimationHelper {
    private final View toolbar;

    public ToolbarAnimationHelper(View toolbar) {
        this.toolbar = toolbar;
    }

    public void showToolbar(boolean animated) {
        if (toolbar == null) return;
        toolbar.setVisibility(View.VISIBLE);
        if (animated) {
            // Alpha starts at 0, so the fade always runs from fully transparent, even if an
            // earlier fade stopped partway.
            toolbar.setAlpha(0f);
            toolbar.animate().alpha(1f);
        } else {
            // Without animation, alpha is forced to 1 in case an earlier fade left it lower.
            toolbar.setAlpha(1f);
        }
    }

    public void resetToolbarAnimation() {
        if (toolbar == null) return;
        // Cancelling leaves alpha wherever the fade stopped, so it is set to 1 afterwards.
        toolbar.animate().cancel();
        toolbar.setAlpha(1f);
    }
}
