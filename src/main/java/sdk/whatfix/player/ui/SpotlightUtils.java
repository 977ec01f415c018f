/*
 * Shows and removes one spotlight, a CoachMarkOverlay plus a BoundingRectUtil rectangle around a
 * target view, keeping all state in static fields. showHighLight either displays at once when the
 * view is on screen, or scrolls it into view first and lets scrollAnimationListener finish the
 * display. The display step builds and shows the overlay, hooks a drawer listener that toggles
 * visibility, and may register a view-tree scroll listener that forwards position changes to both
 * parts. removeHighlight bumps spotlightRequest so queued displays are dropped, detaches the
 * scroll listener and tears down the old overlay through runOnUIThread or after 100 ms on a
 * main-looper Handler.
 */
package sdk.whatfix.player.ui;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.Callable;

import sdk.whatfix.common.utils.BoundingRectUtil;
import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.editor.listeners.ScrollAnimationListener;
import sdk.whatfix.player.enduser.services.WhatfixWidgetsFactory;
import sdk.whatfix.player.enduser.widgets.walkthrough.WalkthroughUtil;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.model.Flow;
import sdk.whatfix.player.model.ScrollOffset;
import sdk.whatfix.player.ui.coachmark.CoachMarkInfoWeb;
import sdk.whatfix.player.ui.coachmark.CoachMarkOverlay;
import sdk.whatfix.player.ui.coachmark.Enums;
import sdk.whatfix.player.ui.coachmark.FinderInterfaceUtils;
import sdk.whatfix.player.utils.ApplicationUtils;
import sdk.whatfix.player.utils.WebviewUtils;

public class SpotlightUtils {

    private static final String TAG = "SpotlightUtils";
    private static CoachMarkOverlay coachMarkOverlay;
    private static OnScrollChangeListener coachMarkListener;
    private static OnScrollChangeListener boundingRectListener;
    private static ViewTreeObserver.OnScrollChangedListener scrollChangeListener;
    /**
     * Last measured screen rectangle of the target, used as the baseline for scroll deltas.
     */
    private static Rect targetSize;
    private static SpotlightListener spotlightListener;
    private static DrawerListener drawerListener;
    /**
     * Starts at 0, which is View.VISIBLE, so the first toggle hides the highlight.
     */
    private static int visibility;
    private static boolean coachmarkAdded;
    /**
     * Request counter bumped by each display request and each removal; a queued display runs only
     * if the counter still matches the value it captured. It is volatile so the queued check sees
     * increments made on other threads.
     */
    private static volatile int spotlightRequest;

    /**
     * Measures the target into targetSize and builds, but does not show, an overlay whose info
     * view is the running walkthrough.
     */
    private static void addOverlay(final View actualView, CoachMarkInfoWeb.Builder builder) {
        targetSize = DisplayUtils.getTargetSize(actualView);
        coachMarkOverlay = new CoachMarkOverlay.Builder()
                .setOverlayTargetView(actualView)
                .setInfoView(WhatfixWidgetsFactory.getRunningWalkthrough())
                .setInfoViewBuilder(builder)
                .build(targetSize);
    }

    /**
     * Example: a display captures request 5, then removeHighlight bumps the counter to 6 before
     * the callable runs, so the callable sees 5 != 6 and returns without displaying.
     */
    private static void displaySpotlight(boolean scrollOrDelay,
                                         final CoachMarkInfoWeb.Builder builder,
                                         final View actualView,
                                         final ScrollOffset scrollOffset) {
        final int request = ++spotlightRequest;
        ApplicationUtils.runOnUIThread(new Callable<Void>() {
            @Override
            public Void call() {
                // A later show or remove supersedes this pending display.
                if (request != spotlightRequest) {
                    return null;
                }
                displaySpotlightMethod(scrollOrDelay, builder, actualView, scrollOffset);
                return null;
            }
        });
    }

    /**
     * scrollOrDelay true means the overlay was not built yet, either because the caller was off
     * the main looper or a scroll just ended, so it is built here from the view's current
     * position. False means showHighLight already built it.
     */
    private static void displaySpotlightMethod(boolean scrollOrDelay,
                                               final CoachMarkInfoWeb.Builder builder,
                                               final View actualView,
                                               final ScrollOffset scrollOffset) {
        if (scrollOrDelay) {
            addOverlay(actualView, builder);
            // Coach-mark placement in the web view is applied only when the walkthrough widget and
            // its web view both exist.
            if (coachMarkOverlay.mBuilder.getInfoView() != null && coachMarkOverlay.mBuilder.getInfoView().getWalkthroughWidget() != null && coachMarkOverlay.mBuilder.getInfoView().getWalkthroughWidget().getmWebView() != null) {
                WebviewUtils.coachMarkPlacement(coachMarkOverlay.mBuilder.getInfoView().getWalkthroughWidget().getmWebView(), builder.getmInfoViewGravity().getGravity());
            }
        }
        BoundingRectUtil.getInstance().drawRect(actualView, targetSize);
        coachMarkOverlay.show();
        // Each toggle flips the shared visibility field and applies the same value to the overlay
        // and the rectangle; errors are logged because this runs from drawer callbacks.
        spotlightListener = new SpotlightListener() {

            @Override
            public void showOrHideHighlight() {
                try {
                    visibility = (visibility == View.VISIBLE) ? View.INVISIBLE : View.VISIBLE;

                    coachMarkOverlay.showOrHide(visibility);
                    BoundingRectUtil.getInstance().showOrHide(visibility);
                } catch (Throwable throwable) {
                    WhatfixLogger.printStackTrace(TAG, "showOrHideHighlight", throwable);
                }
            }
        };
        try {
            // The previous drawer hook is detached first, so only one DrawerLayout callback is
            // registered at a time; failures here are logged and the display continues.
            if (drawerListener != null) {
                drawerListener.removeDrawerListener();
            }
            drawerListener = new DrawerImplementation();
            // The root view's tag may hold the app's DrawerLayout
            drawerListener.addDrawerListener(spotlightListener, ApplicationUtils.getRootView().getTag(Integer.MAX_VALUE));
        } catch (Throwable throwable) {
            WhatfixLogger.printStackTrace(TAG, "displaySpotlightMethod", throwable);
        }

        // Scroll tracking happens only when FinderInterfaceUtils found a scroll container for the
        // target. The forwarding listeners are set either way, but the view-tree listener is
        // registered only when Flow.isSpotlightEnabled() returns false.
        if (scrollOffset.getScrollType() != null) {
            coachMarkListener = coachMarkOverlay;
            boundingRectListener = BoundingRectUtil.getInstance();
            if (!Flow.isSpotlightEnabled()) {
                addOnScrollChangeListener(scrollOffset);
            }
            coachMarkOverlay.onScrollChange(-1, -1, 0);
        }

        // Set only after the whole display step ran; isCoachmarkAdded reports it.
        coachmarkAdded = true;
    }

    /**
     * Passed to smoothScrollBy; when the scroll ends it displays with scrollOrDelay true, so the
     * overlay is measured at the scrolled position.
     */
    private static ScrollAnimationListener scrollAnimationListener = new ScrollAnimationListener() {
        @Override
        public void onScrollEnd(CoachMarkInfoWeb.Builder builder, View actualView, ScrollOffset scrollOffset) {
            displaySpotlight(true, builder, actualView, scrollOffset);
        }
    };

    /**
     * If an overlay exists for a different walkthrough than the running one, its builder is
     * returned and nothing changes; for the same walkthrough the old spotlight is removed and
     * redrawn. Otherwise a new builder is returned even when the display is deferred or never
     * scheduled.
     */
    public static CoachMarkInfoWeb.Builder showHighLight(final View actualView) {
        if (coachMarkOverlay != null && coachMarkOverlay.mBuilder != null && coachMarkOverlay.mBuilder.getInfoView() != null) {
            if (!coachMarkOverlay.mBuilder.getInfoView().equals(WhatfixWidgetsFactory.getRunningWalkthrough())) {
                return coachMarkOverlay.mBuilder.getInfoViewBuilder();
            } else {
                removeHighlight(false);
            }
        }
        WhatfixLogger.d(TAG, "Showing spotlight on : " + actualView.getId() + "  " + actualView.getClass().getName());
        final CoachMarkInfoWeb.Builder builder = new CoachMarkInfoWeb.Builder()
                .setInfoViewGravity(WalkthroughUtil.getWalkthroughGravity())
                .setmInfoViewHeightArrow()
                .setAttachToTarget(true);

        final ScrollOffset scrollOffset = new ScrollOffset();
        FinderInterfaceUtils.getScrollView(actualView, scrollOffset);
        // Reaches an existing overlay only when the check above did not remove it, such as when
        // its info view was null.
        if (coachMarkOverlay != null) {
            removeHighlight(false);
        }
        targetSize = new Rect();
        // On the main looper the overlay is built synchronously and the queued display gets false
        // so it is not rebuilt; on any other thread both steps happen in the queued call.
        if (FinderInterfaceUtils.isViewOnScreen(actualView)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                addOverlay(actualView, builder);
                displaySpotlight(false, builder, actualView, scrollOffset);
            } else {
                displaySpotlight(true, builder, actualView, scrollOffset);
            }
        } else {
            // Off-screen targets are scrolled only when a scroll container is known. Horizontal
            // directions pass the offset as dx, vertical ones as dy, and NO_SCROLL passes zero
            // distance with the same listener.
            if (scrollOffset.getScrollType() != null) {
                final ScrollOffset finalScrollOffset = FinderInterfaceUtils.getScrollDirection(actualView, scrollOffset);
                if (finalScrollOffset.getScrollDirection() != null)
                    switch (finalScrollOffset.getScrollDirection()) {
                        case RIGHT_LEFT:
                        case LEFT_RIGHT:
                            FinderInterfaceUtils.smoothScrollBy(builder, actualView, finalScrollOffset, finalScrollOffset.getOffset(), 0, scrollAnimationListener);
                            break;
                        case TOP_BOTTOM:
                        case BOTTOM_TOP:
                            FinderInterfaceUtils.smoothScrollBy(builder, actualView, finalScrollOffset, 0, finalScrollOffset.getOffset(), scrollAnimationListener);
                            break;
                        case NO_SCROLL:
                            FinderInterfaceUtils.smoothScrollBy(builder, actualView, finalScrollOffset, 0, 0, scrollAnimationListener);
                            break;
                    }
            }
        }
        return builder;
    }

    /**
     * Depth-first search from the last child to the first, descending only into children that are
     * visible on screen; returns the first RecyclerView found, or null.
     */
    private static RecyclerView getRecyclerView(final ViewGroup layout) {
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            final View actualView = layout.getChildAt(i);
            if (FinderInterfaceUtils.isViewOnScreenVisible(actualView)) {
                if (actualView instanceof RecyclerView) {
                    return (RecyclerView) actualView;
                } else if (actualView instanceof ViewGroup) {
                    RecyclerView recycler = getRecyclerView((ViewGroup) actualView);
                    if (recycler != null) {
                        return recycler;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The search runs on the calling thread; only the scroll is queued through runOnUIThread, and
     * nothing happens when no RecyclerView is found.
     */
    public static void scrollToPosition(final int position) {
        final RecyclerView recycler = getRecyclerView(ApplicationUtils.getRootView());
        if (recycler != null) {
            ApplicationUtils.runOnUIThread(new Callable<Void>() {
                @Override
                public Void call() {
                    recycler.scrollToPosition(position);
                    return null;
                }
            });
        }
    }

    /**
     * Requires coachMarkOverlay to be set. It re-measures the target as the delta baseline.
     */
    public static void addOnScrollChangeListener(final ScrollOffset scrollOffset) {
        final View overlayTargetView = coachMarkOverlay.mBuilder.getOverlayTargetView();
        targetSize = DisplayUtils.getTargetSize(overlayTargetView);
        int tempTag = -1;
        // For non-SCROLL_VIEW containers the target's tag at Integer.MAX_VALUE is parsed as an
        // item index; a null or non-numeric tag leaves -1.
        if (scrollOffset.getScrollType() != Enums.ScrollType.SCROLL_VIEW) {
            try {
                tempTag = Integer.parseInt(overlayTargetView.getTag(Integer.MAX_VALUE).toString());
            } catch (Exception e) {
                tempTag = -1;
            }
        }
        final int finalTag = tempTag;
        scrollChangeListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                try {
                    // Each callback reports movement since the previous one; e.g. a stored top of
                    // 400 and a new top of 350 give diffY -50, then the stored top becomes 350.
                    Rect rect = DisplayUtils.getTargetSize(overlayTargetView);
                    int diffX = rect.left - targetSize.left;
                    int diffY = rect.top - targetSize.top;
                    targetSize = rect;
                    int visibility = FinderInterfaceUtils.getItemVisibility(scrollOffset, finalTag,
                            rect.top,
                            rect.bottom,
                            rect.left,
                            rect.right);
                    coachMarkListener.onScrollChange(diffX, diffY, visibility);
                    boundingRectListener.onScrollChange(diffX, diffY, visibility);
                } catch (Throwable throwable) {
                    WhatfixLogger.printStackTrace(TAG, "onScrollChanged", throwable);
                }
            }
        };
        // Registered on the target's tree observer; removeHighlight removes it with the same
        // listener reference.
        overlayTargetView.getViewTreeObserver().addOnScrollChangedListener(scrollChangeListener);
    }

    public static CoachMarkOverlay getCoachMarkOverlay() {
        return coachMarkOverlay;
    }

    /**
     * The counter is bumped first so queued displays are discarded even when no overlay exists, in
     * which case only the rectangle is removed. The old overlay is captured so the deferred
     * teardown removes that one even if a new overlay is assigned meanwhile, and the static fields
     * are cleared at once so isCoachmarkAdded is false immediately.
     */
    public static void removeHighlight(boolean delayed) {
        spotlightRequest++;
        if (coachMarkOverlay == null) {
            BoundingRectUtil.getInstance().removeRect();
        } else {
            final View overlayTargetView = coachMarkOverlay.mBuilder.getOverlayTargetView();
            if (overlayTargetView != null && scrollChangeListener != null)
                overlayTargetView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangeListener);

            final CoachMarkOverlay oldCoachMarkOverlay = coachMarkOverlay;
            if (delayed) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeHighlightMethod(oldCoachMarkOverlay);
                    }
                }, 100);
            } else {
                ApplicationUtils.runOnUIThread(new Callable<Void>() {
                    @Override
                    public Void call() {
                        removeHighlightMethod(oldCoachMarkOverlay);
                        return null;
                    }
                });
            }
            coachMarkListener = null;
            boundingRectListener = null;
            coachmarkAdded = false;
            coachMarkOverlay = null;
        }
    }

    /**
     * Always removes the given overlay and the rectangle; drawer state is cleared only when no
     * newer overlay has taken over.
     */
    private static void removeHighlightMethod(CoachMarkOverlay oldCoachMarkOverlay) {
        oldCoachMarkOverlay.remove();
        BoundingRectUtil.getInstance().removeRect();
        // A newer spotlight owns the drawer listener and tag; it detaches the older listener itself.
        if (coachMarkOverlay != null && coachMarkOverlay != oldCoachMarkOverlay) {
            return;
        }
        try {
            if (drawerListener != null) {
                drawerListener.removeDrawerListener();
            }
        } catch (Throwable throwable) {
            WhatfixLogger.printStackTrace(TAG, "removeHighlightMethod", throwable);
        }
        // Clearing the root view's tag slot removes the DrawerLayout reference that
        // displaySpotlightMethod reads from that slot.
        spotlightListener = null;
        drawerListener = null;
        ApplicationUtils.getRootView().setTag(Integer.MAX_VALUE, null);
    }

    public static boolean isCoachmarkAdded() {
        return coachmarkAdded;
    }

    /**
     * Forces both parts visible whatever doHide is, without updating the visibility field that
     * showOrHideHighlight toggles; with no overlay the resulting exception is logged.
     */
    public static void onDrawerChanged(boolean doHide) {
        try {
            coachMarkOverlay.showOrHide(View.VISIBLE);
            BoundingRectUtil.getInstance().showOrHide(View.VISIBLE);
        } catch (Throwable throwable) {
            WhatfixLogger.printStackTrace(TAG, "onDrawerChanged", throwable);
        }
    }
}
