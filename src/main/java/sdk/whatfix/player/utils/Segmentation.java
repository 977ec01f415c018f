/*
 * Builds a small script of global variable assignments for the current user, page, language and
 * custom key-value pairs, and injects it into a WebView page as a new script element so page code
 * can read them. Each JSVariables constant renders one fragment from its toString.
 * getSegmentationCode joins the fragments in declaration order, and getSegmentationDataScript
 * wraps them in a string literal for the script element. evaluate runs that wrapper and then calls
 * the caller's callback. refresh restarts the widgets for the current mode.
 */
package sdk.whatfix.player.utils;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Locale;
import java.util.Map;

import sdk.whatfix.common.model.ClientInfo;
import sdk.whatfix.common.model.ModeSwitchType;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.main.PlayerUtils;

public class Segmentation {
    private static final String TAG = Segmentation.class.getSimpleName();
    private static final String EMPTY = "";

    /**
     * The callback runs once evaluation finishes, whatever value the script returned. Any
     * throwable it raises is logged rather than propagated out of the WebView callback.
     */
    public static void evaluate(WebView webView, final Callback callback){
        webView.evaluateJavascript(getSegmentationDataScript(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                try {
                    callback.call();
                } catch (Throwable t){
                    WhatfixLogger.printStackTrace(TAG,"evaluate",t);
                }
            }
        });
    }

    /**
     * A value whose source is blank adds an empty string, so the output holds only assignments
     * that have data, e.g. "sdk_config = ...;current_page = 'home';" when no user is logged in.
     */
    private static String getSegmentationCode(){
        StringBuilder segmentationCode = new StringBuilder();
        for(JSVariables variables : JSVariables.values()){
            segmentationCode.append(variables.toString());
        }
        return segmentationCode.toString();
    }

    private static String getSegmentationDataScript(){
        return new StringBuilder(
                "var script = document.createElement('script');").append(
                "script.innerText = ").append(new StringBuilder("\"").append(escapeJs(getSegmentationCode())).append("\";").toString())
                .append("document.getElementsByTagName('head')[0].appendChild(script)").toString();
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
     * Acts only when a connection is available and otherwise just logs. Any mode other than EDITOR
     * or PREVIEW falls through to the production widgets.
     */
    public static void refresh(){
        if(ApplicationUtils.isInternetAvailable()){
            if(PlayerUtils.MODE_TYPE == ModeSwitchType.EDITOR){
                PlayerUtils.startEditorWidgets();
            } else if(PlayerUtils.MODE_TYPE == ModeSwitchType.PREVIEW) {
                PlayerUtils.startPreviewWidgets();
            } else {
                PlayerUtils.startProductionWidgets();
            }
        }else {
            WhatfixLogger.e(TAG,"Please check your internet connection");
        }
    }

    public enum JSVariables {
        SDK_CONFIG {
            @Override
            public String toString(){
                return "sdk_config = '1.0.15';";
            }
        },
        LOGGED_IN_USER_ID {
            @Override
            public String toString(){
                String data = EMPTY;
                if (StringUtil.isNotBlank(ClientInfo.getLoggedInUserId())){
                    WhatfixLogger.d("user_name :  " , ClientInfo.getLoggedInUserId());
                    data = "user_name = '" + escapeJs(ClientInfo.getLoggedInUserId()) + "';";
                }
                return data;
            }
        },
        PAGE {
            @Override
            public String toString(){
                // Unlike the other fragments, this one is always emitted; a null segment name
                // becomes 'null'.
                String currentSegmentName = ApplicationUtils.getCurrentSegmentName();
                WhatfixLogger.d("current_page :  " , currentSegmentName);
                return "current_page = '" + escapeJs(currentSegmentName) + "';";
            }
        },
        USER_ROLE {
            @Override
            public String toString(){
                String data = EMPTY;
                if (StringUtil.isNotBlank(ClientInfo.getLoggedInUserRole())){
                    WhatfixLogger.d("user_role :  " , ClientInfo.getLoggedInUserRole());
                    data = "user_role = '" + escapeJs(ClientInfo.getLoggedInUserRole()) + "';";
                }
                return data;
            }
        },
        LANGUAGE {
            @Override
            public String toString(){
                String data = EMPTY;
                if (StringUtil.isNotBlank(ClientInfo.getLanguage())){
                    WhatfixLogger.d("user_lang :  " , ClientInfo.getLanguage());
                    data = "user_lang = '" + escapeJs(ClientInfo.getLanguage()) + "';";
                }
                return data;
            }
        },
        CUSTOM_KEY_VALUE {
            @Override
            public String toString(){
                String data = EMPTY;
                // Each entry becomes window['key'] = 'value'; in map iteration order, with both
                // sides escaped, so every key becomes a global property of the page.
                if (null != ClientInfo.CUSTOM_KEY_VALUE && !ClientInfo.CUSTOM_KEY_VALUE.isEmpty()){
                    for (Map.Entry<String, String> entry : ClientInfo.CUSTOM_KEY_VALUE.entrySet()) {
                        data = new StringBuilder(data).append("window['").append(escapeJs(entry.getKey())).append("'] = '").append(escapeJs(entry.getValue())).append("';").toString();
                    }
                }
                return data;
            }
        }
    }
}
