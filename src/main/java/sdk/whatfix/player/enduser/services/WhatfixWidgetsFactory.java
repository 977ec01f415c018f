/*
 * Builds and tears down the SDK's widget webviews on the UI thread and tracks which widget types
 * are active in mWidgetIds, keyed by WidgetType name. generateViewId records a type as present and
 * returns its fixed resource id, so building a widget with it marks the widget active.
 * isWidgetAlreadyPresent reads that record to prevent duplicates, and removeViewMethod deletes it
 * so the type can be built again. At most one walkthrough is held at a time; it is started from a
 * flow JSON or rebuilt from sessionStorage after a delay.
 */
package sdk.whatfix.player.enduser.services;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.whatfix.common.ui.WidgetType;
import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.player.enduser.widgets.guidedpopup.GuidedPopup;
import sdk.whatfix.player.enduser.widgets.selfhelp.SelfHelp;
import sdk.whatfix.player.enduser.widgets.smartpopup.SmartPopup;
import sdk.whatfix.player.enduser.widgets.tasklist.TaskList;
import sdk.whatfix.player.enduser.widgets.walkthrough.Walkthrough;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.managers.WhatfixActivityManager;
import sdk.whatfix.player.model.Flow;
import sdk.whatfix.player.ui.SpotlightUtils;
import sdk.whatfix.player.utils.ApplicationUtils;

/**
 * Purpose:WhatfixWidgetsFactory Class is used for creating and removing the Self Help, Task List, Smart Popup, Guided Popup and Walkthrough widgets.
 */

public class WhatfixWidgetsFactory {
    private static final String TAG = WhatfixWidgetsFactory.class.getSimpleName();

    // mWidgetIds maintains the ids of the widgets which are active as
    // of now. This will be used for removing the widget.
    private static final Map<String, Integer> mWidgetIds = new HashMap<>();

    public static long timeTaken = 0;

    /**
     * Set by startWalkthroughMethod and startAnyPersistedWalkthrough, and reset to null when a
     * view tagged WALKTHROUGH is removed.
     */
    private static Walkthrough walkthrough;

    /**
     * Assigned by startWalkthrough on the calling thread before the walkthrough itself is built.
     */
    public static Flow runningFlowObj;

    /**
     * startAnyPersistedWalkthrough reads the keys flow_id, play_position, skipped_steps and src_id
     * from this map.
     */
    public static Map<String, String> sessionStorage = new HashMap<String, String>();

    /**
     * Looks up each widget type's resource id in the root view and passes only views that are
     * WebViews to removeView, then empties the layout registry.
     */
    public static void clearWidgets() {

        for (WidgetType widget : WidgetType.values()) {
            View view = ApplicationUtils.getRootView().findViewById(widget.getResId());
            if (view instanceof WebView) {
                removeView((WebView) view, widget.name());
            }
        }
        WebviewLayoutRegistrar.deregisterAll();
    }

    /**
     * Android views must be created on the UI thread, so the work is handed to
     * ApplicationUtils.runOnUIThread.
     */
    public static void createWidget(final WidgetType type) {
        ApplicationUtils.runOnUIThread(new Callable<Void>() {
            @Override
            public Void call() {
                WhatfixWidgetsFactory.createWidgetMethod(type);
                return null;
            }
        });
    }

    private static void createWidgetMethod(WidgetType type) {

        // If the widget is already present
        if (isWidgetAlreadyPresent(type.name())) {
            return;
        }

        switch (type) {

            case SELFHELP:
                new SelfHelp(generateViewId(WidgetType.SELFHELP));
                break;

            case TASKLIST:
                new TaskList(generateViewId(WidgetType.TASKLIST));
                break;

            case SMARTPOPUP:
                new SmartPopup(generateViewId(WidgetType.SMARTPOPUP));
                break;

            case GUIDED_POPUP:
                new GuidedPopup(generateViewId(WidgetType.GUIDED_POPUP));
                break;

            // Other types, such as WALKTHROUGH and INTERFACE, are not built here; they are built
            // by startWalkthrough and WhatfixMessageBroker.
            default:
        }

    }

    public static void deleteWebViewCookiesForDomain(String domain, boolean isHttps) {
        CookieSyncManager mCookieSyncManager = CookieSyncManager.createInstance(WhatfixActivityManager.getTopActivity());
        CookieManager mCookieManager = CookieManager.getInstance();
        String tag = "http" + (isHttps ? "s" : "") + "://" + domain;
        String v = mCookieManager.getCookie(tag);
        if (v != null) {
            String[] d = v.split(";");
            for (String s : d) {
                String p = s.split("=")[0];
                mCookieManager.setCookie(tag, p + "=; Expires=Wed, 31 Dec 2000 23:59:59 GMT");
            }
            mCookieSyncManager.sync();
        }
    }

    /**
     * The returned id is the type's fixed resource id and is not newly generated; calling this
     * alone marks the type present.
     */
    public static int generateViewId(WidgetType widgetType) {
        mWidgetIds.put(widgetType.name(), widgetType.getResId());
        return widgetType.getResId();
    }

    public static Walkthrough getRunningWalkthrough() {
        return WhatfixWidgetsFactory.walkthrough;
    }

    public static boolean isWidgetAlreadyPresent(String widgetTag) {
        return mWidgetIds.containsKey(widgetTag);
    }

    public static void removeView(final WebView mWebView, final String viewTag) {
        ApplicationUtils.runOnUIThread(new Callable<Void>() {
            @Override
            public Void call() {
                WhatfixWidgetsFactory.removeViewMethod(mWebView, viewTag);
                return null;
            }
        });
    }

    /**
     * A null WebView does nothing. A null tag falls back to the WebView's own tag, which
     * WhatfixWebviewLayout sets to the widget type name; if that is also missing, the method
     * returns.
     */
    private static void removeViewMethod(WebView mWebView, String viewTag) {
        if (mWebView != null) {
            if (viewTag == null) {
                Object tag = mWebView.getTag();
                if (tag == null) {
                    return;
                }
                viewTag = tag.toString();
            }

            // removeFromRootView gets false as its second argument only for the WHATFIXEDITOR tag.
            // The WebView is detached, blanked and destroyed in that order before its entry leaves
            // mWidgetIds.
            DisplayUtils.removeFromRootView(mWebView, !WidgetType.WHATFIXEDITOR.name().equals(viewTag));
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.loadUrl("about:blank");
            mWebView.destroy();
            mWidgetIds.remove(viewTag);

            // Clearing these references keeps getRunningWalkthrough and whatfixInterface from
            // pointing at a destroyed WebView.
            if (WidgetType.WALKTHROUGH.name().equals(viewTag)) {
                walkthrough = null;
            }

            if (WidgetType.INTERFACE.name().equals(viewTag)) {
                ApplicationUtils.whatfixInterface = null;
            }
        }
    }

    /**
     * Waits 1500 ms on the main looper before rebuilding a walkthrough from sessionStorage. It
     * runs only when flow_id is present. Any other missing key is passed as null, and any
     * Throwable is logged instead of thrown.
     */
    public static void startAnyPersistedWalkthrough() {
        final Handler handler = new Handler(Looper.getMainLooper());

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!WhatfixWidgetsFactory.sessionStorage.isEmpty() &&
                            WhatfixWidgetsFactory.sessionStorage.containsKey("flow_id")) {
                        WhatfixLogger.d(TAG, "startAnyPersistedWalkthrough" +
                                "   '" + WhatfixWidgetsFactory.sessionStorage.get("flow_id") + "'" +
                                "   '" + WhatfixWidgetsFactory.sessionStorage.get("play_position") + "'" +
                                "     '" + WhatfixWidgetsFactory.sessionStorage.get("skipped_steps") + "'" +
                                "     '" + WhatfixWidgetsFactory.sessionStorage.get("src_id") + "'");
                        walkthrough = new Walkthrough(WhatfixWidgetsFactory.generateViewId(WidgetType.WALKTHROUGH),
                                WhatfixWidgetsFactory.sessionStorage.get("flow_id"), WhatfixWidgetsFactory.sessionStorage.get("play_position"),
                                WhatfixWidgetsFactory.sessionStorage.get("skipped_steps"), WhatfixWidgetsFactory.sessionStorage.get("src_id"));
                    }
                } catch (Throwable t) {
                    WhatfixLogger.printStackTrace(TAG, "startAnyPersistedWalkthrough", t);
                }
            }
        }, 1500);
    }

    /**
     * The flow JSON is parsed on the calling thread. If it fails, the failure is only logged,
     * runningFlowObj keeps its previous value and no walkthrough is built.
     */
    public static void startWalkthrough(final String flowid, JSONObject flow) {
        try {
            runningFlowObj = new Flow(flow);
            ApplicationUtils.runOnUIThread(new Callable<Void>() {
                @Override
                public Void call() {
                    WhatfixWidgetsFactory.startWalkthroughMethod(flowid);
                    return null;
                }
            });
        } catch (JSONException jsonError) {
            WhatfixLogger.printStackTrace(TAG, "startWalkthroughJSON", jsonError);
        } catch (Exception e) {
            WhatfixLogger.printStackTrace(TAG, "startWalkthrough", e);
        }
    }

    /**
     * Any running walkthrough has its WebView removed and its spotlight highlight cleared before
     * the replacement is built.
     */
    private static void startWalkthroughMethod(String flowid) {
        if (walkthrough != null && walkthrough.getWalkthroughWidget() != null) {
            removeView(walkthrough.getWalkthroughWidget().getmWebView(), WidgetType.WALKTHROUGH.name());
            SpotlightUtils.removeHighlight(false);
        }
        walkthrough = new Walkthrough(WhatfixWidgetsFactory.generateViewId(WidgetType.WALKTHROUGH), flowid);
    }

}
