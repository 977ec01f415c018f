/*
 * Builds the guided-popup widget as soon as it is constructed. It creates a web-view layout that
 * loads the URL from EndUserUtil.getGuidedPopupURL(), tagged with the GUIDED_POPUP type name and
 * the caller's view id. It then exposes two JavaScript bridges to the page, registers the layout
 * under that type name, and shows it in a popup window.
 */
package sdk.whatfix.player.enduser.widgets.guidedpopup;

import sdk.whatfix.common.ui.WidgetBase;
import sdk.whatfix.common.ui.WidgetType;
import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.player.enduser.services.MobileElementAccessJSInterfaceV2;
import sdk.whatfix.player.enduser.services.WebCommunicatorJSInterface;
import sdk.whatfix.player.enduser.services.WebviewLayoutRegistrar;
import sdk.whatfix.player.enduser.ui.WhatfixWebviewLayout;
import sdk.whatfix.player.utils.EndUserUtil;

public class GuidedPopup extends WidgetBase {
  private static final String TAG = GuidedPopup.class.getSimpleName();

  private int mWebViewId;
  private WhatfixWebviewLayout mGuidedPopup;

  public GuidedPopup(int webViewId) {
    mWebViewId = webViewId;
    createGuidedPopupView();
  }

  private void createGuidedPopupView() {
    String guidedPopupUrl = EndUserUtil.getGuidedPopupURL();
    WidgetType widgetType = WidgetType.GUIDED_POPUP;
    mGuidedPopup = new WhatfixWebviewLayout(guidedPopupUrl, widgetType.name(), mWebViewId);
    // Page scripts reach WebCommunicatorJSInterface through the global name "WhatfixSDK".
    mGuidedPopup.getmWebView()
        .addJavascriptInterface(new WebCommunicatorJSInterface(mGuidedPopup), "WhatfixSDK");
    mGuidedPopup.getmWebView().addJavascriptInterface(new MobileElementAccessJSInterfaceV2(),
        MobileElementAccessJSInterfaceV2.METHOD_NAME);
    WebviewLayoutRegistrar.register(widgetType.name(), mGuidedPopup);
    // The popup spans the full display width and height in pixels.
    createWebviewPopupWindowAt(mGuidedPopup, DisplayUtils.getWidthPx(), DisplayUtils.getHeightPx());
  }
}
