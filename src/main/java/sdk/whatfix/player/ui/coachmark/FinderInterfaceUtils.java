/*
 * Static helpers that find the scrolling container holding a target view, judge whether that view
 * or a list item is on screen, work out which way and how far to scroll, and run the scroll
 * animation. getScrollView walks up the parents and fills a ScrollOffset with the container and
 * its type. getScrollDirection and getItemVisibility then read that same ScrollOffset, so it must
 * be filled first. smoothScrollBy animates the container and hands control back through the
 * listener when it finishes. Two more helpers set up step completion listeners and the spotlight
 * flag for the current step, Flow.STEP_NUM.
 */
package sdk.whatfix.player.ui.coachmark;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.editor.listeners.ScrollAnimationListener;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.model.Flow;
import sdk.whatfix.player.model.ScrollOffset;
import sdk.whatfix.player.model.StepSpotlightStatus;
import sdk.whatfix.player.utils.StepCompletionUtil;

public class FinderInterfaceUtils {
    private static final String TAG = FinderInterfaceUtils.class.getSimpleName();
    public static TimerTask timerTaskObj = null;
    public static Timer timerObj = null;

    private FinderInterfaceUtils() {
    }

    /**
     * Clears the pending next flag through resetNext, then registers completion listeners on the
     * view for the actions of step Flow.STEP_NUM; if either call throws, a warning is logged and
     * setNext(true) is called instead.
     */
    public static void addStepCompletionListener(View view) {
        try {
            StepCompletionUtil.resetNext();
            StepCompletionUtil
                    .createStepCompletionListeners(Flow
                            .getStepCompletionActionsAtStep(Flow.STEP_NUM), view);
        } catch (Exception ex) {
            WhatfixLogger.w(TAG, ex.getMessage());
            StepCompletionUtil.setNext(true);
        }

    }

    /**
     * Spotlight is enabled only when the step's stored value equals SPOTLIGHT_TRUE's value; any
     * other value, a JSON error or any other exception leaves it disabled.
     */
    public static void checkStepSpotlight() {
        try {
            if (Flow.getStepLevelSpotLightAtStep(Flow.STEP_NUM)
                    == StepSpotlightStatus.SPOTLIGHT_TRUE.getValue()) {
                Flow.setSpotLightEnabled(true);
            } else {
                Flow.setSpotLightEnabled(false);
            }
        } catch (JSONException e) {
            WhatfixLogger.printStackTrace(TAG, "checkStepSpotlightJSON", e);
            Flow.setSpotLightEnabled(false);
        } catch (Exception e) {
            WhatfixLogger.printStackTrace(TAG, "checkStepSpotlight", e);
            Flow.setSpotLightEnabled(false);
        }
    }

    /**
     * Returns 0 (View.VISIBLE) or View.INVISIBLE. For list and recycler containers it first checks
     * the item position against the visible range, and if the item is still visible it checks the
     * passed bounds against the display size. Example: item 12 with first 3 and last 9 gives
     * INVISIBLE; item 5, in range but with top -40, also gives INVISIBLE. Grid and scroll
     * containers skip the range check and are judged by bounds alone.
     */
    public static int getItemVisibility
            (ScrollOffset finderInterface, int itemIndex, int top, int bottom, int left,
                    int right) {
        Integer visibility = 0;
        int width = DisplayUtils.getWidthPx();
        int height = DisplayUtils.getHeightPx();
        View scrollView = finderInterface.getScrollView();
        if (finderInterface.getScrollType() == Enums.ScrollType.LIST_VIEW) {
            final ListView listView = (ListView) scrollView;
            visibility = isListItemOutsideScreen(itemIndex, listView.getFirstVisiblePosition(),
                    listView.getLastVisiblePosition());
        } else if (finderInterface.getScrollType() == Enums.ScrollType.RECYCLER_VIEW) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) scrollView).getLayoutManager();
            // These stay -1 for any other layout manager, and the range check then treats the item
            // as visible.
            int firstVisibleItem = -1;
            int lastVisibleItem = -1;
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                firstVisibleItem = manager.findFirstVisibleItemPosition();
                lastVisibleItem = manager.findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                // There is one entry per span; only span 0's first position is used.
                int[] out = manager.findFirstVisibleItemPositions(null);
                if (out.length > 0) {
                    firstVisibleItem = out[0];
                }

                // The last completely visible item of each span, honouring the layout direction;
                // only span 0's value is kept below.
                int[] lastVisibleItems = manager.findLastCompletelyVisibleItemPositions(null);

                if (lastVisibleItems.length > 0) {
                    lastVisibleItem = lastVisibleItems[0];
                }

            }
            visibility = isListItemOutsideScreen(itemIndex, firstVisibleItem, lastVisibleItem);
        }

        // A bound beyond the display counts as off screen even when the item lies in the visible
        // range.
        if (visibility == 0 && (top < 0 || bottom > height || left < 0 || right > width)) {
            return View.INVISIBLE;
        } else {
            return visibility;
        }
    }

    /**
     * Scans every entry and compares values with equals. If more than one entry holds the view,
     * the last one met in iteration order is returned; if none does, the result is null.
     */
    public static String getKeyForMap(Map<String, Object> map, View viewElement) {
        String keyObject = null;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (viewElement.equals(entry.getValue())) {
                keyObject = entry.getKey();
            }
        }
        return keyObject;
    }

    /**
     * Gives the fully qualified runtime class name of the view, or null for a null view.
     */
    public static String getMappedType(View view) {
        String className = null;
        if (view != null) {
            className = view.getClass().getName();
        }
        return className;

    }

    /**
     * Fills the direction and offset of scrollOffset, which must already carry its scroll view and
     * type from getScrollView. List, recycler and grid containers always get NO_SCROLL with offset
     * 0. For other containers the vertical cases are checked before the horizontal ones, so a view
     * off screen both ways scrolls vertically. If no case matches, the direction and offset
     * already set stay unchanged.
     */
    public static ScrollOffset getScrollDirection(View view, ScrollOffset scrollOffset) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int height = view.getHeight();
        int width = DisplayUtils.getWidthPx();
        int screenHeight = DisplayUtils.getHeightPx();
        int customPaddingX = scrollOffset.getScrollView().getLeft();
        int customPaddingY = scrollOffset.getScrollView().getTop();
        if (scrollOffset.getScrollType() == Enums.ScrollType.LIST_VIEW || scrollOffset
                .getScrollType() == Enums.ScrollType.RECYCLER_VIEW ||
                scrollOffset.getScrollType() == Enums.ScrollType.GRID_VIEW) {
            scrollOffset.setScrollDirection(Enums.ScrollDirection.NO_SCROLL);
            scrollOffset.setOffset(0);
        } else {
            // Example: y of -200 with the container top at 50 gives TOP_BOTTOM with offset -150.
            if (y < 0) {
                scrollOffset.setScrollDirection(Enums.ScrollDirection.TOP_BOTTOM);
                scrollOffset.setOffset(y + customPaddingY);
            } else if (y > screenHeight) {
                scrollOffset.setScrollDirection(Enums.ScrollDirection.BOTTOM_TOP);
                scrollOffset.setOffset(y - customPaddingY - DisplayUtils
                        .getStatusBarHeightActual() - DisplayUtils.getActionBarHeight());
            } else if (y < screenHeight && (y + height) > screenHeight) {
                scrollOffset.setScrollDirection(Enums.ScrollDirection.BOTTOM_TOP);
                scrollOffset.setOffset(y + height - customPaddingY - DisplayUtils
                        .getStatusBarHeightActual() - DisplayUtils.getActionBarHeight());
            } else if (x < 0) {
                scrollOffset.setScrollDirection(Enums.ScrollDirection.LEFT_RIGHT);
                scrollOffset.setOffset(x + customPaddingX);
            } else if (x > width) {
                scrollOffset.setScrollDirection(Enums.ScrollDirection.RIGHT_LEFT);
                scrollOffset.setOffset(x - customPaddingX);
            }
        }
        return scrollOffset;
    }

    /**
     * Recurses up the parent chain until isViewScrollContainer returns a type. The decor view
     * yields NONE, which is stored as a null scroll type with the decor view itself as the scroll
     * view, so callers get a non-null view and a null type when no container exists.
     */
    public static ScrollOffset getScrollView(View view, ScrollOffset scrollOffset) {
        Enums.ScrollType isScrollView = isViewScrollContainer(view);
        if (isScrollView != null) {
            scrollOffset.setScrollView(view);
            scrollOffset
                    .setScrollType(isScrollView == Enums.ScrollType.NONE ? null : isScrollView);
            return scrollOffset;
        } else {

            ViewParent parentElement = view.getParent();
            return getScrollView((View) parentElement, scrollOffset);
        }
    }

    /**
     * getGlobalVisibleRect fills bounds with the visible part of the view in screen coordinates,
     * and the result reports whether that part overlaps the display rectangle; intersect also
     * shrinks bounds to the overlap, which is not read afterwards.
     */
    public static boolean isViewOnScreen(View view) {
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        Rect screen = new Rect(0, 0, DisplayUtils.getWidthPx(), DisplayUtils.getHeightPx());
        return bounds.intersect(screen);
    }

    /**
     * The shown-and-opaque check runs first, so the geometry check happens only for views that
     * pass it.
     */
    public static boolean isViewOnScreenVisible(View view) {
        boolean isVisible = false;
        if (isViewVisible(view)) {
            isVisible = isViewOnScreen(view);
        } else {
            isVisible = false;
        }

        return isVisible;
    }

    /**
     * Maps a view to its container type by class, and both ScrollView variants and
     * NestedScrollView map to SCROLL_VIEW. The decor view, matched by class name, marks the top of
     * the hierarchy. A null result means the view is not a container and the caller keeps
     * climbing; any throwable also yields null.
     */
    private static Enums.ScrollType isViewScrollContainer(View view) {
        try {
            if ("com.android.internal.policy.DecorView".equals(view.getClass().getName())) {
                return Enums.ScrollType.NONE;
            } else if (view instanceof ScrollView || view instanceof
                    HorizontalScrollView) {
                return Enums.ScrollType.SCROLL_VIEW;
            } else if (view instanceof ListView) {
                return Enums.ScrollType.LIST_VIEW;
            } else if (view instanceof GridView) {
                return Enums.ScrollType.GRID_VIEW;
            } else if (view instanceof NestedScrollView) {
                return Enums.ScrollType.SCROLL_VIEW;
            } else if (view instanceof RecyclerView) {
                return Enums.ScrollType.RECYCLER_VIEW;
            }
        } catch (Throwable e) {
            return null;
        }
        return null;
    }

    /**
     * A view counts as visible when isShown reports it and all its ancestors visible, and its
     * alpha is above zero.
     */
    public static boolean isViewVisible(View view) {
        if (view == null) {
            return false;
        } else {
            return view.isShown() && !(view.getAlpha() <= 0);
        }
    }

    /**
     * Animates the container's scrollX and scrollY together over 1000 ms, from their current
     * values to dx and dy. When the animation ends it calls listener.onScrollEnd with the same
     * builder, view and offset. Both animators run even if only one axis changes.
     */
    public static final void smoothScrollBy(final CoachMarkInfoWeb.Builder cMInfo,
            final View view,
            final ScrollOffset scrollView, int dx, int dy,
            final ScrollAnimationListener listener) {

        ObjectAnimator animScrollX =
                ObjectAnimator.ofInt(scrollView.getScrollView(), "scrollX", dx);
        ObjectAnimator animScrollY =
                ObjectAnimator.ofInt(scrollView.getScrollView(), "scrollY", dy);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(animScrollX, animScrollY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                listener.onScrollEnd(cMInfo, view, scrollView);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    /**
     * Returns View.INVISIBLE when the index lies outside the inclusive first..last range. If
     * either end is -1, as with an empty list or an unknown layout, it returns 0.
     */
    private static int isListItemOutsideScreen(int itemIndex, int firstVisiblePos,
            int lastVisiblePos) {
        int visibility = 0;
        if ((firstVisiblePos != -1 && lastVisiblePos != -1)) {
            if (itemIndex < firstVisiblePos || itemIndex > lastVisiblePos) {
                visibility = View.INVISIBLE;
            }
        }
        return visibility;
    }

    /**
     * Works like the View overload, for a parent that may not be a View.
     */
    public static String getMappedType(ViewParent view) {
        String className = null;
        if (view != null) {
            className = view.getClass().getName();
        }
        return className;
    }
}
