/*
 * Shows a small self-help web view and swaps it for a full-screen "open" view when tapped. The
 * constructor builds the small view, sized and placed by SelfHelpUtil from the theme position
 * code. It registers that view and attaches SelfHelpTouchListener to it. On a finger lift with
 * internet available, the listener hides the small view and posts creation of the open view to the
 * main looper.
 */
package sdk.whatfix.player.enduser.widgets.selfhelp;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import sdk.whatfix.common.ui.WidgetBase;
import sdk.whatfix.common.ui.WidgetType;
import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.player.enduser.services.WebCommunicatorJSInterface;
import sdk.whatfix.player.enduser.services.WebviewLayoutRegistrar;
import sdk.whatfix.player.enduser.services.WhatfixWidgetsFactory;
import sdk.whatfix.player.enduser.ui.WhatfixWebviewLayout;
import sdk.whatfix.player.utils.ApplicationUtils;
import sdk.whatfix.player.utils.EndUserUtil;

public class SelfHelp extends WidgetBase {
  @SuppressWarnings("unused")
  private static final String TAG = SelfHelp.class.getSimpleName();

  private WhatfixWebviewLayout mSelfHelp;
  private WhatfixWebviewLayout mSelfHelpOpen;
  private int mWebViewId;

  public SelfHelp(int webViewId) {
    mWebViewId = webViewId;
    createSelfHelpView();
  }

  private void createSelfHelpOpenView() {
    WidgetType widgetType = WidgetType.SELFHELP_OPEN;
    // The open view gets a fresh id from WhatfixWidgetsFactory instead of the constructor's id. It
    // is not registered with WebviewLayoutRegistrar, and each qualifying tap builds a new one.
    mSelfHelpOpen = new WhatfixWebviewLayout(EndUserUtil.getSelfHelpOpenURL(), widgetType.name(),
        WhatfixWidgetsFactory.generateViewId(widgetType));
    // This bridge is given the small layout and a true flag in addition to its own layout.
    mSelfHelpOpen.getmWebView()
        .addJavascriptInterface(new WebCommunicatorJSInterface(mSelfHelpOpen, mSelfHelp, true),
            "WhatfixSDK");
    createWebviewPopupWindowAt(mSelfHelpOpen, DisplayUtils.getWidthPx(),
        DisplayUtils.getHeightPx());
  }

  private void createSelfHelpView() {
    WidgetType widgetType = WidgetType.SELFHELP;
    mSelfHelp = new WhatfixWebviewLayout(EndUserUtil.getSelfHelpURL(), widgetType.name(), mWebViewId);
    WebviewLayoutRegistrar.register(widgetType.name(), mSelfHelp);
    // Because the listener returns true for every event, the touches are consumed and the page
    // inside the small view never receives them.
    mSelfHelp.getmWebView().setOnTouchListener(new SelfHelpTouchListener());
    mSelfHelp.getmWebView().addJavascriptInterface(new WebCommunicatorJSInterface(mSelfHelp),
        "WhatfixSDK");
    createWebviewPopupWindowAt(mSelfHelp, SelfHelpUtil.getSelfHelpWidth(),
        SelfHelpUtil.getSelfHelpHeight(), SelfHelpUtil.getSelfHelpPosition(),
        SelfHelpUtil.getSelfHelpMargins());
  }

  /**
   * INVISIBLE hides the view but keeps its popup and layout space; the view is not removed.
   */
  private void hideSelfHelp() {
    mSelfHelp.setVisibility(View.INVISIBLE);
  }

  public class SelfHelpTouchListener implements View.OnTouchListener {
    /**
     * The private constructor means only SelfHelp creates the listener.
     */
    private SelfHelpTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
      if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
        // Offline taps are swallowed: the small view stays visible and nothing opens.
        if (ApplicationUtils.isInternetAvailable() == false) {
          return true;
        }
        hideSelfHelp();
        // The open view is built only when the touched view's tag equals the SELFHELP name.
        if (view.getTag().equals(WidgetType.SELFHELP.name())) {
          // Posting with zero delay runs the creation on a later main-loop pass, after the current
          // touch dispatch has finished.
          new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
              createSelfHelpOpenView();
            }
          }, 0);
        }
      }
      return true;
    }
  }
}
