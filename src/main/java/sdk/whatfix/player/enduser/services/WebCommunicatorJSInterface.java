/*
 * Receives string events posted from page scripts into a WebView through the @JavascriptInterface
 * methods and turns them into native actions. These include creating or removing widgets, starting
 * or ending walkthroughs, opening links in other apps, and re-showing a caller layout that was
 * hidden while this one was open. sendToDevice matches each event by prefix, then
 * broadcastIfNeeded forwards it to every registered web view. Work that touches views is posted
 * through ApplicationUtils.runOnUIThread, because bridge calls arrive off the main thread. The
 * soft-input mode saved by the three-argument constructor is static and is restored by the first
 * showCallerWidgetMethod call from any instance.
 */
package sdk.whatfix.player.enduser.services;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.whatfix.common.model.FeatureFlag;
import sdk.whatfix.common.ui.WidgetType;
import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.player.enduser.ui.WhatfixWebviewLayout;
import sdk.whatfix.player.enduser.widgets.walkthrough.Walkthrough;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.managers.WhatfixActivityManager;
import sdk.whatfix.player.ui.SpotlightUtils;
import sdk.whatfix.player.utils.ApplicationUtils;
import sdk.whatfix.player.utils.StepCompletionUtil;
import sdk.whatfix.player.utils.WebviewUtils;
import sdk.whatfix.player.utils.WhatfixEvents;

public class WebCommunicatorJSInterface {

    /**
     * Set by a tasker video event and cleared by a video popup closed event. While it is true,
     * task list close events are ignored.
     */
    private boolean taskListVideoOpen = false;

    public WhatfixWebviewLayout mWebviewLayout;
    /**
     * Layout made visible again by showCallerWidgetMethod. It is null when the single-argument
     * constructor is used, which makes that method do nothing.
     */
    public WhatfixWebviewLayout mWebviewLayoutHidden;
    public static final String METHOD_NAME = "WhatfixSDK";
    private static final String TAG = WebCommunicatorJSInterface.class.getSimpleName();
    /**
     * Set to the current time each time a flow is started from an event.
     */
    public static long timeStarted;
    /**
     * -1 means no mode is saved; any other value is the window's original soft-input mode waiting
     * to be restored.
     */
    private static int softInputModeActual = -1;

    public WebCommunicatorJSInterface(WhatfixWebviewLayout webviewLayout) {
        mWebviewLayout = webviewLayout;
    }

    /**
     * When shouldHideCaller is set and the SOFT_INPUT_MODE flag is off, the window's current
     * soft-input mode is saved. It is replaced by ADJUST_PAN until the caller widget is shown
     * again.
     */
    public WebCommunicatorJSInterface(WhatfixWebviewLayout selfhelpLayout, WhatfixWebviewLayout calledViewToBeHidden, boolean shouldHideCaller) {
        mWebviewLayout = selfhelpLayout;
        mWebviewLayoutHidden = calledViewToBeHidden;
        if (shouldHideCaller && !FeatureFlag.SOFT_INPUT_MODE.isEnabled()) {
            softInputModeActual = WhatfixActivityManager.getTopActivity().getWindow().getAttributes().softInputMode;
            WhatfixActivityManager.getTopActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

    }

    @JavascriptInterface
    public void persistSessionStorageData(String key, String value) {
        // Entries stay in the shared session storage until a flow close or end popup event clears
        // it.
        WhatfixWidgetsFactory.sessionStorage.put(key, value);
    }

    @JavascriptInterface
    public void sendToDevice(String event) {
        try {
            // Offline, only close and clean-up events get through. Everything else is dropped
            // before logging or broadcasting.
            if (!ApplicationUtils.isInternetAvailable() && !isLocalCloseOrCleanup(event)) return;
            WhatfixLogger.l(TAG, "sendToDevice :  " + event);

            // Branches are checked in order and the first match wins. The create events are
            // honoured only by the interface web view. From any other layout they fall through to
            // later checks and are usually only broadcast.
            if (event.startsWith("$#@create_selfhelp") && isInterfaceWebview()) {
                WhatfixWidgetsFactory.createWidget(WidgetType.SELFHELP);
            } else if (event.startsWith("$#@create_tasklist")
                    && isInterfaceWebview()) {
                WhatfixWidgetsFactory.createWidget(WidgetType.TASKLIST);
            } else if (event.startsWith("$#@create_popup")
                    && isInterfaceWebview()) {
                WhatfixWidgetsFactory.createWidget(WidgetType.SMARTPOPUP);
            } else if (event.startsWith("$#@create_guidedpopup")
                    && isInterfaceWebview()) {
                WhatfixWidgetsFactory.createWidget(WidgetType.GUIDED_POPUP);
            } else if (event.contains("_desktop_content")) {
                handleMobileContent(event);
                showCallerWidget();
            } else if (event.startsWith(WhatfixEvents.TaskList.TASKER_VIDEO)) {
                taskListVideoOpen = true;
            } else if (event.startsWith(WhatfixEvents.POPUP.SKIPPED) ||
                    event.startsWith(WhatfixEvents.POPUP.CLOSE)) {
                WhatfixWidgetsFactory.removeView(mWebviewLayout.getmWebView(), null);
                // The prefix "$#@popup_close:url_" is 19 characters long, so substring(19) starts
                // at the JSON payload, whose url is then opened.
                if (event.startsWith("$#@popup_close:url_")) {

                    try {
                        JSONObject object = new JSONObject(event.substring(19));
                        WhatfixLogger.d(TAG, object.getString("url"));
                        openWebPage(object.getString("url"));
                    } catch (Exception e) {
                        WhatfixLogger.printStackTrace(TAG, "sendToDevicePopUpClose", e);
                    }
                }
            } else if (event.startsWith("$#@video_popup_closed")) {
                taskListVideoOpen = false;
                showCallerWidget();
            } else if (event.startsWith(WhatfixEvents.TaskList.CLOSE)) {
                // Returning here also skips the broadcast, so a task list close sent while a video
                // is open has no effect at all.
                if (taskListVideoOpen) return;
                closeView(event, WhatfixEvents.TaskList.CLOSE, WidgetType.TASKLIST_OPEN.name());
            } else if (event.startsWith(WhatfixEvents.SelfHelp.CLOSE)) {
                closeView(event, WhatfixEvents.SelfHelp.CLOSE, WidgetType.SELFHELP_OPEN.name());
            } else if (event.startsWith(WhatfixEvents.CONTENT.EMDEB_RUN_SECURE_START_FLOW)
                || event.startsWith(WhatfixEvents.CONTENT.RUN_FLOW_FROM_POPUP)) {
                try {
                    WhatfixLogger.d(TAG, " isFlowRunning: " + (WhatfixWidgetsFactory.getRunningWalkthrough() != null));
                    WhatfixWidgetsFactory.removeView(mWebviewLayout.getmWebView(), null);
                    timeStarted = System.currentTimeMillis();

                    JSONObject object = new JSONObject();
                    if(event.startsWith(WhatfixEvents.CONTENT.EMDEB_RUN_SECURE_START_FLOW)){
                        // The JSON payload starts one character after the event name, and its flow
                        // object must carry a flow_id. A malformed payload is logged and no
                        // walkthrough starts, but the caller widget is still shown.
                        object = new JSONObject(event.substring(WhatfixEvents.CONTENT.EMDEB_RUN_SECURE_START_FLOW.length()+1));
                    }else if(event.startsWith(WhatfixEvents.CONTENT.RUN_FLOW_FROM_POPUP)){
                        object = new JSONObject(event.substring(WhatfixEvents.CONTENT.RUN_FLOW_FROM_POPUP.length() + 1));
                    }

                    WhatfixWidgetsFactory.startWalkthrough(
                            ((JSONObject) object.get("flow")).getString("flow_id"),
                            (JSONObject) object.get("flow"));
                } catch (JSONException e) {
                    WhatfixLogger.printStackTrace(TAG, "startWalkthrough", e);
                }
                showCallerWidget();
            } else if (event.startsWith(WhatfixEvents.CONTENT.FLOW_CLOSE)
                    || event.startsWith(WhatfixEvents.CONTENT.END_POPUP_SHOW)
                    || event.startsWith(WhatfixEvents.Flow.ON_NEXT)) {
                // All three events drop the step completion listeners and the highlight. Only
                // FLOW_CLOSE removes the walkthrough view. ON_NEXT keeps the session storage that
                // the other two clear.
                StepCompletionUtil.removeStepCompletionListeners();
                if (!event.startsWith(WhatfixEvents.Flow.ON_NEXT)) {
                    if (event.startsWith(WhatfixEvents.CONTENT.FLOW_CLOSE)) {
                        // Remove the walkthrough widget
                        WhatfixWidgetsFactory.removeView(mWebviewLayout.getmWebView(), WidgetType.WALKTHROUGH.name());
                    }
                    WhatfixWidgetsFactory.sessionStorage.clear();
                }
                SpotlightUtils.removeHighlight(false);
                if (event.startsWith(WhatfixEvents.CONTENT.END_POPUP_SHOW)) {
                    // The running walkthrough is looked up when the UI-thread task runs, not when
                    // the event arrives.
                    ApplicationUtils.runOnUIThread(new Callable<Void>() {
                        @Override
                        public Void call() {
                            Walkthrough mWalkthroughWidget = WhatfixWidgetsFactory.getRunningWalkthrough();
                            endPopupMessageMethod(mWalkthroughWidget);
                            return null;
                        }
                    });

                }
            }
            // Runs for every event that did not return early, whether or not a branch matched.
            broadcastIfNeeded(event);
        } catch (Throwable e) {
            WhatfixLogger.printStackTrace(TAG, "sendToDevice", e);
        }
    }


    /** Closing and clean-up events only act on views already on screen, so they also run offline. */
    private static boolean isLocalCloseOrCleanup(String event) {
        return event.startsWith(WhatfixEvents.POPUP.SKIPPED) || event.startsWith(WhatfixEvents.POPUP.CLOSE)
                || event.startsWith(WhatfixEvents.VIDEO_POPUP_CLOSED)
                || event.startsWith(WhatfixEvents.TaskList.CLOSE) || event.startsWith(WhatfixEvents.SelfHelp.CLOSE)
                || event.startsWith(WhatfixEvents.CONTENT.FLOW_CLOSE) || event.startsWith(WhatfixEvents.CONTENT.END_POPUP_SHOW)
                || event.startsWith(WhatfixEvents.Flow.ON_NEXT);
    }

    private boolean isInterfaceWebview() {
        // A layout with no tag throws here, and sendToDevice catches and logs the exception.
        return mWebviewLayout.getTag().equals("webview_".concat(WidgetType.INTERFACE.name()));
    }

    private void closeView(String message, String action, String viewToBeShowedAfterClosing) {
        try {
            // The payload follows the action name and one separator character and must contain
            // closeBy. Otherwise the exception is logged and the caller is not shown.
            String closeBy =
                    new JSONObject(
                            message.substring(action.length() + 1))
                            .getString("closeBy");

            // Closes triggered by a video or flow click leave the view in place, yet the caller
            // widget is still shown.
            if(!closeBy.equals("video/click") &&
                    !closeBy.equals("flow/click")) {
                WhatfixWidgetsFactory.removeView(mWebviewLayout.getmWebView(), viewToBeShowedAfterClosing);
            }
            showCallerWidget();
        } catch (Exception e) {
            WhatfixLogger.printStackTrace(TAG, "closeView", e);
        }
    }

    private void showCallerWidget() {
        ApplicationUtils.runOnUIThread(new Callable<Void>() {
            @Override
            public Void call() {
                showCallerWidgetMethod();
                return null;
            }
        });
    }

    private void showCallerWidgetMethod() {
        if (mWebviewLayoutHidden != null) {

            // Restores the saved mode once and resets the marker, so later calls from any instance
            // leave the window's mode alone.
            if (softInputModeActual != -1) {
                WhatfixActivityManager.getTopActivity().getWindow().getAttributes().softInputMode = softInputModeActual;
                WhatfixActivityManager.getTopActivity().getWindow().setSoftInputMode(
                        softInputModeActual
                );
                softInputModeActual = -1;

            }
            mWebviewLayoutHidden.setVisibility(View.VISIBLE);
        }
    }

    private void handleMobileContent(String eventJson) {
        try {
            // Everything after the first colon is parsed as JSON. url is preferred over link_href,
            // and if neither is present nothing opens.
            int firstIndex = eventJson.indexOf(":");
            JSONObject object = new JSONObject(eventJson.substring(firstIndex + 1));
            if (object.has("url")) {
                openWebPage(object.getString("url"));
            } else if (object.has("link_href")) {
                openWebPage(object.getString("link_href"));
            }
        } catch (Exception e) {
            WhatfixLogger.printStackTrace(TAG, "handleMobileContent", e);
        }
    }

    private void openWebPage(String url) {
        Uri webpage = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // Starts the viewer only if some installed activity can handle the intent; otherwise the
        // link is silently ignored.
        if (intent.resolveActivity(WhatfixActivityManager.getTopActivity().getPackageManager()) != null) {
            WhatfixActivityManager.getTopActivity().startActivity(intent);
        }
    }

    private void broadcastIfNeeded(final String event) {
        ApplicationUtils.runOnUIThread(new Callable<Void>() {
            @Override
            public Void call() {
                broadcastIfNeededMethod(event);
                return null;
            }
        });
    }

    /**
     * Sends to every registered layout that has a web view. The tasker-update form of the message
     * is sent when conversion changes it; otherwise the message is sent unchanged.
     */
    private void broadcastIfNeededMethod(String message) {
        if (WhatfixEvents.shouldBroadcast(message)) {
            Map<String, WhatfixWebviewLayout> webviews = WebviewLayoutRegistrar.getAll();

            for (Map.Entry<String, WhatfixWebviewLayout> entry : webviews.entrySet()) {
                WhatfixWebviewLayout webView = entry.getValue();
                String taskerUpdate = WhatfixEvents.convertToTaskerUpdate(message);

                if(webView != null && webView.getmWebView() != null) {
                    if (taskerUpdate.equals(message)) {
                        WebviewUtils.sendCrossMessage(message, webView.getmWebView());
                    } else {
                        WebviewUtils.sendCrossMessage(taskerUpdate, webView.getmWebView());
                    }
                }
            }
        }
    }

    private void endPopupMessageMethod(Walkthrough walkthrough) {
        if (null != walkthrough) {
            if (walkthrough.getWalkthroughWidget() != null) {
                WebviewUtils.updateLayoutParams(walkthrough.getWalkthroughWidget());
                // The widget is re-added at full size only once its web view has a measured width.
                // Before layout happens, only its layout params are updated.
                if (walkthrough.getWalkthroughWidget().getmWebView() != null
                        && walkthrough.getWalkthroughWidget().getmWebView().getWidth() > 0) {

                    DisplayUtils.addToRootView(walkthrough.getWalkthroughWidget(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }
    }
}
