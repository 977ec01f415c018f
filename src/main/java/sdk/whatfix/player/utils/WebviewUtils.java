/*
 * Turns SDK calls into JavaScript run in its WebViews: generic script execution, walkthrough step
 * control, logging, cross-window messages and session persistence. It also sets the layout used to
 * host a full-screen WebView. Each helper builds a JavaScript call string, escaping any argument
 * into a quoted literal, and hands it to evaluateJavascript; most discard the result. A null
 * WebView or blank script is skipped rather than reported.
 */
package sdk.whatfix.player.utils;

import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.util.Locale;
import java.util.concurrent.Callable;

import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.editor.jsinterface.WhatfixEditorBroker;
import sdk.whatfix.editor.utils.EditorUtils;
import sdk.whatfix.player.enduser.services.WhatfixWidgetsFactory;
import sdk.whatfix.player.enduser.ui.WhatfixWebviewLayout;
import sdk.whatfix.player.enduser.widgets.walkthrough.Walkthrough;
import sdk.whatfix.player.logger.WhatfixLogger;

public class WebviewUtils {

    private static final String TAG = WebviewUtils.class.getSimpleName();
    public static final String TRANSPARENT = "#99000000";
    /**
     * Fire-and-forget: the empty callback discards the result. Nothing runs when the WebView is
     * null or the script is blank.
     */
    public static void executeScript(String script, WebView webView){
        if(null != webView && StringUtil.isNotBlank(script))
            webView.evaluateJavascript(script,new ValueCallback<String>(){
                @Override
                public void onReceiveValue(String value) {
                }
            });
    }

    /**
     * The placement is escaped into a double-quoted literal and passed to a function on the top
     * window, so it reaches the outermost frame.
     */
    public static void coachMarkPlacement(WebView webView, String placement) {
        try {
            if (null != webView) {
                webView.evaluateJavascript("window.top._wfx_mobile_placement(\"" + escapeJs(placement) + "\")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        }catch (Exception e){
            WhatfixLogger.printStackTrace(TAG,"coachMarkPlacement",e);
        }
    }

    public static void completeStep(WebView webView) {
        try {
            if (null != webView) {
                webView.evaluateJavascript("window._wfx_complete_step()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        } catch (Exception e) {
            WhatfixLogger.printStackTrace(TAG,"completeStep",e);
        }
    }

    /**
     * Runs only while the editor state text contains "TICK", and targets the editor broker's
     * WebView.
     */
    public static void discardStep(){
        if (EditorUtils.EDITOR_CURRENT_STATE.contains("TICK"))
            executeScript("window._wfx_discard_unsubmitted_step();", WhatfixEditorBroker.instance());
    }

    /**
     * All three strings are escaped into single-quoted arguments, so a quote or line break in a
     * message cannot end a literal early.
     */
    public static void log(String packageName, String tag, String message, WebView webView){
        try{
            if(null != webView){
                webView.evaluateJavascript("window._wfx_mobile_log('"+escapeJs(packageName)+"', '"+escapeJs(tag)+"', '"+ escapeJs(message) +"');",new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        }catch (Exception e){
            WhatfixLogger.printStackTrace(TAG,"log",e);
        }
    }

    /**
     * WebView methods must be called on the UI thread, so the work is posted there and may run
     * after this returns.
     */
    public static void persistSessionData(){
        ApplicationUtils.runOnUIThread(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                persistSessionDataMethod();
                return null;
            }
        });
    }

    /**
     * Posts to the page's own window with target origin "*", so the message is delivered whatever
     * the page's origin.
     */
    public static void sendCrossMessage(String message, WebView webView){
        if(null != webView && StringUtil.isNotBlank(message))
            webView.evaluateJavascript("window.postMessage(\"" + escapeJs(message) + "\",\"*\");",new ValueCallback<String>(){
                @Override
                public void onReceiveValue(String value) {
                }
            });
    }

    private static void persistSessionDataMethod(){
        Walkthrough walkthrough = WhatfixWidgetsFactory.getRunningWalkthrough();
        if(walkthrough != null){
            // Only the WebView is null-checked; the running walkthrough is assumed to have a
            // widget.
            WebView webView = walkthrough.getWalkthroughWidget().getmWebView();
            if(webView != null)
                webView.evaluateJavascript("window.persistSessionStorageData();", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
        }
    }

    public static void updateLayoutParams(WhatfixWebviewLayout whatfixWebviewLayout) {
        int screenWidth = DisplayUtils.getWidthPx();
        int screenHeight = DisplayUtils.getHeightPx();
        // The parent is 56dp taller than the screen, and the screen-sized WebView is centred in
        // it, leaving equal bands above and below. At 1080x1920 px and density 3, the parent is
        // 1080x2088 and the WebView sits 84 px down.
        ViewGroup.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight + (int) DisplayUtils.dpToPx(56));
        whatfixWebviewLayout.setLayoutParams(parentLayoutParams);
        whatfixWebviewLayout.setFitsSystemWindows(true);
        RelativeLayout.LayoutParams webview_params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        webview_params.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
        whatfixWebviewLayout.getmWebView().setLayoutParams(webview_params);
        // The colour is ARGB: black at alpha 0x99 out of 0xFF, so the content behind shows
        // through.
        whatfixWebviewLayout.setBackgroundColor(Color.parseColor(TRANSPARENT));
    }

    private static String escapeJs(String value) {
        String text = String.valueOf(value);
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c > 0x7e || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&') {
                escaped.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /**
     * Unlike executeScript, this passes the script's result to the caller's callback.
     */
    public static void executeScriptWithCallback(String script, WebView webView, ValueCallback eventCallback) {
        if (null != webView && StringUtil.isNotBlank(script))
            webView.evaluateJavascript(script, eventCallback);
    }
}
