package sdk.whatfix.player.enduser.services;

import android.view.View;
import android.webkit.WebView;

import java.util.concurrent.Callable;

import sdk.whatfix.common.ui.WidgetBase;
import sdk.whatfix.common.ui.WidgetType;
import sdk.whatfix.player.enduser.ui.WhatfixWebviewLayout;
import sdk.whatfix.player.utils.ApplicationUtils;
import sdk.whatfix.player.utils.EndUserUtil;

/**
 * Purpose:The WhatfixMessageBroker hosts a hidden messenger webview that exposes the SDK's
 * JavaScript interfaces and serves as the shared Whatfix interface.
 */

public class WhatfixMessageBroker extends WidgetBase {

    private static final String TAG = WhatfixMessageBroker.class.getSimpleName();

    private final WhatfixWebviewLayout mMessenger;

    private WebView mWebView;

    /**
     * The instance is not kept. Its lasting effects are the popup it opens and the webview it
     * publishes below.
     */
    private WhatfixMessageBroker(final int webviewId) {
        mMessenger = new WhatfixWebviewLayout(EndUserUtil.getMessengerURL(), WidgetType.INTERFACE.name(), webviewId);
        mWebView = mMessenger.getmWebView();

        mMessenger.getmWebView().addJavascriptInterface(new WebCommunicatorJSInterface(mMessenger), "WhatfixSDK");
        mMessenger.getmWebView().addJavascriptInterface(new MobileElementAccessJSInterfaceV2(), MobileElementAccessJSInterfaceV2.METHOD_NAME);

        /* The popup window is given a 1x1 size and the webview is kept invisible. */
        createWebviewPopupWindowAt(mMessenger, 1, 1);
        mMessenger.getmWebView().setVisibility(View.INVISIBLE);

        /* Publishes the messenger webview as the shared interface. */
        ApplicationUtils.whatfixInterface = mMessenger.getmWebView();
    }

    /**
     * Construction is handed to the UI thread because a WebView has to be created and used on that
     * thread.
     */
    public static void createInstance() {
        ApplicationUtils.runOnUIThread(new Callable<Void>() {
            @Override
            public Void call() {
                WhatfixMessageBroker.createInstanceMethod();
                return null;
            }
        });
    }

    private static void createInstanceMethod() {
        // generateViewId records INTERFACE as present, so later calls do nothing until removeView
        // drops that record again.
        if (!WhatfixWidgetsFactory.isWidgetAlreadyPresent(WidgetType.INTERFACE.name())) {
            new WhatfixMessageBroker(WhatfixWidgetsFactory.generateViewId(WidgetType.INTERFACE));
        }
    }
}
