/*
 * Builds the smart-popup widget as soon as it is constructed. It creates a web-view layout that
 * loads EndUserUtil.getPopupURL(), tagged with the SMARTPOPUP type name and the caller's view id.
 * It then exposes two JavaScript bridges to the page, registers the layout under that type name,
 * and shows it in a full-display popup window.
 */
package sdk.whatfix.player.enduser.widgets.smartpopup;

import sdk.whatfix.common.ui.WidgetBase;
import sdk.whatfix.common.ui.WidgetType;
import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.player.enduser.services.MobileElementAccessJSInterfaceV2;
import sdk.whatfix.player.enduser.services.WebCommunicatorJSInterface;
import sdk.whatfix.player.enduser.services.WebviewLayoutRegistrar;
import sdk.whatfix.player.enduser.ui.WhatfixWebviewLayout;
import sdk.whatfix.player.utils.EndUserUtil;

public class SmartPopup extends WidgetBase {
  private static final String TAG = SmartPopup.class.getSimpleName();

  private int mWebViewId;
  private WhatfixWebviewLayout mSmartPopup;

  public SmartPopup(int webViewId) {
    mWebViewId = webViewId;
    createSmartPopupView();
  }

  private void createSmartPopupView() {
    String smartPopupUrl = EndUserUtil.getPopupURL();
    WidgetType widgetType = WidgetType.SMARTPOPUP;
    mSmartPopup = new WhatfixWebviewLayout(smartPopupUrl, widgetType.name(), mWebViewId);
    // Page scripts reach WebCommunicatorJSInterface through the global name "WhatfixSDK".
    mSmartPopup.getmWebView()
        .addJavascriptInterface(new WebCommunicatorJSInterface(mSmartPopup), "WhatfixSDK");
    // The element-access bridge is exposed under the name in its METHOD_NAME constant.
    mSmartPopup.getmWebView().addJavascriptInterface(new MobileElementAccessJSInterfaceV2(),
        MobileElementAccessJSInterfaceV2.METHOD_NAME);
    WebviewLayoutRegistrar.register(widgetType.name(), mSmartPopup);
    // Width and height come from the display size in pixels, so the popup covers the whole screen.
    createWebviewPopupWindowAt(mSmartPopup, DisplayUtils.getWidthPx(), DisplayUtils.getHeightPx());
  }
}
