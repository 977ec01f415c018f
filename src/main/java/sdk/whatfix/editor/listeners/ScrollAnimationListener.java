package sdk.whatfix.editor.listeners;

import android.view.View;

import sdk.whatfix.player.model.ScrollOffset;
import sdk.whatfix.player.ui.coachmark.CoachMarkInfoWeb;

/**
 * Scroll animation listener.
 */
public interface ScrollAnimationListener {
    /**
     * Call when scroll is end.
     * @param builder builder
     * @param scrollView View
     * @param scrollOffset scrollOffset
     */
    void onScrollEnd(CoachMarkInfoWeb.Builder builder, View scrollView, ScrollOffset scrollOffset);
}
