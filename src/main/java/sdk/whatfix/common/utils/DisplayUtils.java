/*
 * Static helpers that attach and detach views on the top activity's content frame, convert between
 * dp and px, and measure system bars and screen size. getTargetSize combines these helpers. It
 * takes a view's global visible rectangle and shifts it up by status and action bar heights chosen
 * by feature flags, which gives coordinates for an overlay added through addToRootView. Methods
 * that need the window or theme reach the top activity through WhatfixActivityManager, while
 * screen size and density come from the application context. showMessage posts a black long toast
 * to the UI thread.
 */
package sdk.whatfix.common.utils;

import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Callable;

import sdk.whatfix.common.model.FeatureFlag;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.managers.WhatfixActivityManager;
import sdk.whatfix.player.utils.ApplicationUtils;

public class DisplayUtils {

    private static final String TAG = DisplayUtils.class.getSimpleName();

    private DisplayUtils() {
    }

    /**
     * add view to root view
     *
     * @param view
     * @param width
     * @param height
     */
    public static void addToRootView(View view, int width, int height) {
        // Width and height go straight into FrameLayout params, so -1 means match parent.
        FrameLayout.LayoutParams lParam =
                new FrameLayout.LayoutParams(width, height);
        // addContentView places the view above the activity's existing content inside
        // android.R.id.content, the same container removeFromRootView removes from.
        WhatfixActivityManager.getTopActivity().addContentView(view, lParam);
        WhatfixLogger.l(TAG, "Created widget : " + view.getTag() + "  " + width + "    " + height);
    }

    /**
     * add view to root view
     *
     * @param view
     * @param width
     * @param height
     * @param gravity
     * @param margins {left, top, right, bottom}
     */
    public static void addToRootView(View view, int width, int height, int gravity, int[] margins) {
        FrameLayout.LayoutParams lParam =
                new FrameLayout.LayoutParams(width, height, gravity);
        // margins must hold at least four entries, in left, top, right, bottom order.
        lParam.setMargins(margins[0], margins[1], margins[2], margins[3]);
        WhatfixActivityManager.getTopActivity().addContentView(view, lParam);
        WhatfixLogger.l(TAG, "Created widget : " + view.getTag() + "  " + width + "    " + height + "  " + margins[0] + "    " + margins[1] + "  " + margins[2] + "    " + margins[3]);
    }

    public static float dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static float dpToPx(float dp) {
        // Multiplies by the display density, e.g. 8 dp at density 2.75 gives 22 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ApplicationUtils.getAppContext().getResources().getDisplayMetrics());
    }

    public static int getActionBarHeight() {
        try {
            TypedValue typedValue = new TypedValue();
            // Resolves the theme's actionBarSize attribute, so this is the height the theme
            // declares; it returns 0 when the attribute is absent or the lookup throws.
            if (WhatfixActivityManager.getTopActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                return TypedValue.complexToDimensionPixelSize(typedValue.data, ApplicationUtils.getAppContext().getResources().getDisplayMetrics());
            } else return 0;
        } catch (Throwable t) {
            WhatfixLogger.d(TAG, "No action bar");
        }
        return 0;
    }


    public static int getActionBarHeightActual() {
        try {
            // Measured height of the live action bar; if getActionBar returns null the call throws
            // and 0 is returned.
            return WhatfixActivityManager.getTopActivity().getActionBar().getHeight();
        } catch (Throwable t) {
            WhatfixLogger.d(TAG, "No action bar");
        }
        return 0;
    }

    public static int getCurrentHeightPx() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WhatfixActivityManager.getTopActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The result is in dp, not pixels: 2340 px at density 2.75 becomes 850 after truncation.
        return (int) pxToDp((float) displayMetrics.heightPixels);
    }

    public static int getHeightPx() {
        // Reads application resources, while getCurrentHeightPx reads the top activity's display.
        return ApplicationUtils.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getNavigationBarHeight() {

        try {
            // Height of the navigation bar background view in the decor, or 0 if that view is not
            // found.
            View navigationBG = WhatfixActivityManager.getTopActivity().getWindow().getDecorView().findViewById(android.R.id.navigationBarBackground);
            if (navigationBG != null)
                return navigationBG.getHeight();
        } catch (Throwable t) {
            WhatfixLogger.d(TAG, "No navigation bar");
        }
        return 0;
    }

    private static int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimen by name; an id of 0 means not found, and the method then
        // returns 0.
        int resourceId = WhatfixActivityManager.getTopActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = WhatfixActivityManager.getTopActivity().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getStatusBarHeightActual() {
        try {
            Window window = WhatfixActivityManager.getTopActivity().getWindow();
            // With a translucent status bar, content draws under the bar, so no offset is
            // reported.
            if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) {
                return 0;
            }
            View statusBG = window.getDecorView().findViewById(android.R.id.statusBarBackground);
            if (statusBG != null) {
                return statusBG.getHeight();
            }
        } catch (Throwable t) {
            WhatfixLogger.d(TAG, "No status bar");
        }
        return 0;
    }

    public static Rect getTargetSize(View view) {
        final Rect targetSize = new Rect();
        if (view != null) {
            // Fills targetSize in screen coordinates; a null view gets an empty Rect.
            view.getGlobalVisibleRect(targetSize);
            int statusBarHeight = 0;
            int actionBarHeight = 0;
            int topOffset = 0;
            // 0 = not applied, 1 = themed height, 2 = measured height
            int statusBarMode = 0;
            // Both mode values only feed the log line below. actionBarMode starts at 2 because the
            // final branch measures the live bar.
            int actionBarMode = 2;

            // The themed status bar height is used first; if that flag is off and
            // STATUS_BAR_THEME_ACTUAL is on, the status bar is skipped; otherwise the measured
            // background height is used.
            if (FeatureFlag.STATUS_BAR_THEME.isEnabled()) {
                statusBarHeight = getStatusBarHeight();
                topOffset += statusBarHeight;
                statusBarMode = 1;
            } else if (FeatureFlag.STATUS_BAR_THEME_ACTUAL.isEnabled()) {
                // status bar height is not applied
            } else {
                statusBarHeight = getStatusBarHeightActual();
                topOffset += statusBarHeight;
                statusBarMode = 2;
            }
            // Same precedence for the action bar: themed height, then no offset when ACTUAL is
            // enabled, otherwise the measured bar height.
            if (FeatureFlag.ACTIONBAR_THEME.isEnabled()) {
                actionBarHeight = getActionBarHeight();
                topOffset += actionBarHeight;
                actionBarMode = 1;
            } else if (FeatureFlag.ACTIONBAR_THEME_ACTUAL.isEnabled()) {
                actionBarMode = 0;
            } else {
                actionBarHeight = getActionBarHeightActual();
                topOffset += actionBarHeight;
            }
            WhatfixLogger.d(TAG, "getTargetSize:   " + statusBarHeight + "   " + actionBarHeight + "    " + actionBarMode + "   " + statusBarMode);

            // With a global top of 300, a 63 px status bar and a 147 px action bar, top becomes
            // 90; left and right stay unchanged.
            targetSize.top -= topOffset;
            targetSize.bottom -= topOffset;
        }
        return targetSize;
    }

    public static int getWidthPx() {
        return ApplicationUtils.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static float pxToDp(Float px) {
        // Inverse of dpToPx; px is unboxed here, so a null argument throws.
        float dp = px / ApplicationUtils.getAppContext().getResources().getDisplayMetrics().density;
        return dp;
    }

    /**
     * remove view to root view
     *
     * @param view
     * @param useParent
     */
    public static void removeFromRootView(View view, boolean useParent) {
        ((ViewGroup) WhatfixActivityManager.getTopActivity().findViewById(android.R.id.content)).removeView(useParent ? (View) view.getParent() : view);
        // With useParent, the view's parent was removed from the content container instead of the
        // view itself.
        WhatfixLogger.l(TAG, "Removed widget : " + view.getTag());
    }

    /**
     * show long message
     *
     * @param message
     */
    public static void showMessage(final String message) {
        // A toast needs a Looper thread, so building and showing it is posted to the UI thread.
        ApplicationUtils.runOnUIThread(new Callable<Void>() {
            @Override
            public Void call() {
                showMessageMethod(message);
                return null;
            }
        });
    }

    private static void showMessageMethod(String message) {
        final Toast toast = Toast.makeText(ApplicationUtils.getHostApp(), message, Toast.LENGTH_LONG);
        View view = toast.getView();
        // Stretches the toast to the screen width minus 20 px.
        view.setMinimumWidth(getWidthPx() - 20);
        view.setBackgroundColor(Color.parseColor("#000000"));
        // Recolors the standard toast message TextView so white text shows on the black
        // background.
        TextView text = (TextView) view.findViewById(android.R.id.message);
        text.setTextColor(Color.WHITE);
        toast.show();
    }

}
