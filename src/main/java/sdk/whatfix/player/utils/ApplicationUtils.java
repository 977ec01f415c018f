/*
 * Gives process-wide static access to the host Application, the top activity's window and
 * connectivity, and the current segment name. It also holds a tag check for widget views and a
 * helper that runs work on the main thread. The Application must be stored through setHostApp
 * before getAppContext or getHostApp return anything but null. The other helpers rely on the
 * activity manager already knowing the top activity.
 */
package sdk.whatfix.player.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import java.util.concurrent.Callable;

import sdk.whatfix.common.ui.WidgetType;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.managers.WhatfixActivityManager;
import sdk.whatfix.player.managers.WhatfixComponentManager;
import sdk.whatfix.player.managers.WhatfixFragmentManager;

public class ApplicationUtils {
    public static WebView whatfixInterface;
    private static final String TAG = ApplicationUtils.class.getSimpleName();
    private static Application hostApp;

    public static Context getAppContext() {
        return hostApp;
    }

    /**
     * A non-empty top component name wins. Otherwise the activity name is used, with "," and the
     * fragment name appended unless the fragment name equals "". Example: MainActivity with
     * fragment Home gives "MainActivity,Home".
     */
    public static String getCurrentSegmentName() {
        String classname = WhatfixComponentManager.getTopComponent();
        String fragmentName = WhatfixFragmentManager.getTopFragment();
        String topActivity;
        if (classname != null && !classname.isEmpty()) {
            topActivity = classname;
        } else {
            topActivity = WhatfixActivityManager.getTopActivityName();
            topActivity += "".equals(fragmentName) ? "" : "," + fragmentName;
        }
        return topActivity;
    }

    public static Application getHostApp() {
        return hostApp;
    }

    public static ViewGroup getRootView() {
        Activity activity = WhatfixActivityManager.getTopActivity();
        Window window = activity.getWindow();
        return (ViewGroup) window.getDecorView().getRootView();
    }

    /**
     * Uses the top activity's context and returns true only when an active network exists and
     * reports itself connected.
     */
    public static boolean isInternetAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) WhatfixActivityManager.getTopActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Compares the tag's string form, ignoring case, against six WidgetType names; an untagged
     * view never matches.
     */
    public static boolean isViewWhatfixWidget(View view) {
        return (view.getTag() != null && (view.getTag().toString()
                .equalsIgnoreCase(WidgetType.SELFHELP.name())
                || view.getTag().toString().equalsIgnoreCase(WidgetType.TASKLIST.name()) ||
                view.getTag().toString()
                        .equalsIgnoreCase(WidgetType.SMARTPOPUP.name())
                || view.getTag().toString()
                .equalsIgnoreCase(WidgetType.GUIDED_POPUP.name()) ||
                view.getTag().toString().equalsIgnoreCase(WidgetType.WALKTHROUGH.name()) ||
                view.getTag().toString().equalsIgnoreCase(WidgetType.WHATFIXEDITOR.name())));
    }

    /**
     * On the main thread the callable runs inline before this method returns. From any other
     * thread it is posted to the top activity and runs later, so callers must not expect its
     * effects on return. Failures are logged and never rethrown.
     */
    public static void runOnUIThread(final Callable<Void> callable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                callable.call();
            } catch (Exception e) {
                WhatfixLogger.printStackTrace(TAG, "runOnUIThreadMain", e);
            }
        } else {
            Activity activity = WhatfixActivityManager.getTopActivity();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        callable.call();
                    } catch (Throwable e) {
                        WhatfixLogger.printStackTrace(TAG, "runOnUIThread", e);
                    }
                }
            });
        }

    }


    public static void setHostApp(Application hostApp) {
        ApplicationUtils.hostApp = hostApp;
    }
}
