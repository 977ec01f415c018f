/*
 * Creates and drives the single editor WebView, kept in the static mWebView field. createInstance
 * waits 500 ms on the main thread, then builds the view only if no widget tagged WHATFIXEDITOR
 * exists yet. The constructor loads the login URL, registers EditorDataAccessJSInterface and adds
 * the view to the root view. Afterwards the static helpers resize it, flip it between top and
 * bottom, or run scripts in it; each of them assumes creation has already happened. Values passed
 * into scripts are first turned into quoted JSON strings.
 */
package sdk.whatfix.editor.jsinterface;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import sdk.whatfix.common.ui.WidgetBase;
import sdk.whatfix.common.ui.WidgetType;
import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.editor.model.Packet;
import sdk.whatfix.editor.utils.EditorUtils;
import sdk.whatfix.editor.utils.EditorUtils.WebViewLayoutModifierType;
import sdk.whatfix.editor.utils.SocketUtils;
import sdk.whatfix.player.enduser.services.WhatfixWidgetsFactory;
import sdk.whatfix.player.enduser.ui.WhatfixWebviewLayout;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.managers.WhatfixActivityManager;
import sdk.whatfix.player.utils.ApplicationUtils;
import sdk.whatfix.player.utils.Callback;
import sdk.whatfix.player.utils.Segmentation;
import sdk.whatfix.player.utils.WebviewUtils;
import sdk.whatfix.player.utils.WhatfixSDKException;

public class WhatfixEditorBroker extends WidgetBase {

  private static final String TAG = "WhatfixEditorBroker";
  /**
   * Assigned only in the constructor; static calls made before createInstance's delayed task runs
   * find it null.
   */
  private static WebView mWebView;

  /**
   * JSONObject.quote adds surrounding quotes and escapes the text, so the value is a valid
   * JavaScript string literal: a"b becomes "a\"b". A null value becomes the quoted text "null".
   */
  private static String toJsStringLiteral(Object value) {
    return JSONObject.quote(String.valueOf(value));
  }

  private static void animate(WebView view) {
    Animation myFadeInAnimation =
        AnimationUtils.loadAnimation(ApplicationUtils.getAppContext(), android.R.anim.fade_in);
    view.startAnimation(myFadeInAnimation);
  }

  public static void createInstance() {
    // Throwable is caught so a failure while building the view is logged rather than thrown out of
    // the main-thread task.
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      public void run() {
        try {
          // Checking the widget type name keeps a second editor WebView from being created.
          if (!WhatfixWidgetsFactory.isWidgetAlreadyPresent(WidgetType.WHATFIXEDITOR.name())) {
            new WhatfixEditorBroker(
                WhatfixWidgetsFactory.generateViewId(WidgetType.WHATFIXEDITOR));
          }
        } catch (Throwable e) {
          WhatfixLogger.printStackTrace(TAG, "createInstanceEditor", e);
        }
      }
    }, 500);
  }

  public static void emit(String event, String stepMarks) throws WhatfixSDKException {
    Packet packet = SocketUtils.getPacket();
    // The boolean result is ignored; it matters here only for the WhatfixSDKException it can
    // throw, which emit passes on to its caller.
    packet.isValid();
    packet.event = event;
    String reactPacket = "window.sendPacket(" + toJsStringLiteral(packet.toString()) + ","
        + toJsStringLiteral(stepMarks) + ");";
    WebviewUtils.executeScript(reactPacket, mWebView);
  }

  /**
   * Converts 100 dp to pixels, rounding to nearest: density 2.75 gives 275.5, which becomes 275.
   * It needs a top activity to be present.
   */
  public static int getSmallerHeight() {
    Activity activity  = WhatfixActivityManager.getTopActivity();
    float density = activity.getResources().getDisplayMetrics().density;
    // 100 dp converted to pixels
    return (int) (density * 100.0f + 0.5f);
  }

  public static WebView instance() {
    return mWebView;
  }

  @JavascriptInterface
  public static void makeWebViewBackgroundWhite() {
    mWebView.setBackgroundColor(Color.WHITE);
  }

  public static void modifyWebViewLayout(final WebViewLayoutModifierType type) {
    ApplicationUtils.runOnUIThread(new Callable<Void>() {
      @Override
      public Void call() {
        modifyWebViewLayoutMethod(type);
        return null;
      }
    });
  }

  private static void modifyWebViewLayoutMethod(final WebViewLayoutModifierType type) {

    // The view is hidden while its size changes, and its background goes back to transparent,
    // which undoes makeWebViewBackgroundWhite.
    mWebView.setVisibility(View.GONE);
    mWebView.setBackgroundColor(Color.TRANSPARENT);
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mWebView.getLayoutParams();

    // COLLAPSE makes a square of bar height with EXPAND_GRAVITY added. MAKE_BIGGER fills the
    // display. MAKE_SMALLER and every other type, including UNCOLLAPSE, give a full-width bar of
    // 100 dp.
    switch (type) {
      case COLLAPSE: {
        layoutParams.height = getSmallerHeight();
        layoutParams.width = getSmallerHeight();
        layoutParams.gravity = EditorUtils.EDITOR_GRAVITY | EditorUtils.EXPAND_GRAVITY;
        break;
      }

      case MAKE_BIGGER: {
        layoutParams.height = DisplayUtils.getHeightPx();
        layoutParams.width = DisplayUtils.getWidthPx();
        layoutParams.gravity = EditorUtils.EDITOR_GRAVITY;
        break;
      }

      case MAKE_SMALLER:
      default: {
        layoutParams.height = getSmallerHeight();
        layoutParams.width = DisplayUtils.getWidthPx();
        layoutParams.gravity = EditorUtils.EDITOR_GRAVITY;
        break;
      }
    }
    mWebView.setLayoutParams(layoutParams);
    mWebView.setVisibility(View.VISIBLE);
    mWebView.bringToFront();
    // The fade-in plays only when collapsing or uncollapsing, not on plain resizes.
    if (type == WebViewLayoutModifierType.COLLAPSE
        || type == WebViewLayoutModifierType.UNCOLLAPSE) {
      animate(mWebView);
    }
  }

  public static void moveWidgetToFront() {
    mWebView.bringToFront();
  }

  public static void relocate() {
    ApplicationUtils.runOnUIThread(new Callable<Void>() {
      @Override
      public Void call() {
        relocateMethod();
        return null;
      }
    });
  }

  private static void relocateMethod() {
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mWebView.getLayoutParams();

    // Only an exact TOP or BOTTOM flips. A combined gravity, such as after COLLAPSE adds
    // EXPAND_GRAVITY, stays as it is.
    if (layoutParams.gravity == Gravity.BOTTOM) {
      layoutParams.gravity = Gravity.TOP;
    } else if (layoutParams.gravity == Gravity.TOP) {
      layoutParams.gravity = Gravity.BOTTOM;
    }
    // Saved so that later modifyWebViewLayout calls keep the editor on the side chosen here.
    EditorUtils.EDITOR_GRAVITY = layoutParams.gravity;

    mWebView.setLayoutParams(layoutParams);
    mWebView.setVisibility(View.VISIBLE);
    mWebView.bringToFront();
  }

  public static void saveStep(String stepMarks) {
    WhatfixLogger.d(TAG, "StepMarks: " + stepMarks);
    // The shrink is only posted to the UI thread, so it can finish after the save script below is
    // sent.
    modifyWebViewLayout(EditorUtils.WebViewLayoutModifierType.MAKE_SMALLER);
    String script = "window._wfx_mobile_save_step(" + toJsStringLiteral(stepMarks) + ");";
    WebviewUtils.executeScript(script, mWebView);
  }

  /**
   * Only createInstance calls this, on the main thread. The object itself is not kept; the static
   * mWebView field is what matters.
   */
  private WhatfixEditorBroker(int id) {

    mWebView = new WebView(WhatfixActivityManager.getTopActivity());
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.loadUrl(EditorUtils.getLoginURL());
    mWebView.setScrollContainer(false);
    mWebView.setId(id);
    mWebView.setInitialScale(1);
    mWebView.setTag(WidgetType.WHATFIXEDITOR.name());
    mWebView.setClickable(true);
    mWebView.setBackgroundColor(Color.TRANSPARENT);
    mWebView.getSettings().setUseWideViewPort(true);
    mWebView.getSettings().setDomStorageEnabled(true);
    // Remote debugging of web content is turned on only for debuggable app builds.
    if ((ApplicationUtils.getAppContext().getApplicationInfo().flags
        & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      WebView.setWebContentsDebuggingEnabled(true);
    }

    // The page reaches the bridge as window.EditorDataAccessJSInterface.
    mWebView.addJavascriptInterface(new EditorDataAccessJSInterface(),
        EditorDataAccessJSInterface.METHOD_NAME);

    int mWebViewWidth = DisplayUtils.getWidthPx();
    int mWebViewHeight = DisplayUtils.getHeightPx();

    // When login_info has already stored an email, the editor starts at bar height instead of full
    // screen.
    if (EditorUtils.USEREMAIL != null) {
      mWebViewHeight = getSmallerHeight();
    }

    mWebView.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        Gravity.BOTTOM));

    mWebView.setWebViewClient(new WhatfixWebviewLayout.WebViewClientImpl() {
      // Set only inside the Segmentation callback, so a page that finishes again before the
      // callback fires runs evaluate again.
      private boolean segmentScriptAdded = false;
      @Override
      public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        try {
          if(!segmentScriptAdded) {
            Segmentation.evaluate(view, new Callback() {
              @Override
              public void call() {
                callLoad(view, url);
                segmentScriptAdded = true;
              }
            });
          }

          // Runs on every page finish, reloads included, so the page's socket connect is called
          // again each time with the packet's userId.
          Packet packet = SocketUtils.getPacket();
          packet.isValid();
          final String connectSocketScript =
              "window.connect(" + toJsStringLiteral(packet.userId) + ");";
          WebviewUtils.executeScript(connectSocketScript, mWebView);
        } catch (WhatfixSDKException e) {
          WhatfixLogger.printStackTrace(TAG, "onPageFinishedEditor", e);
        }
      }

      private void callLoad(WebView view, String url) {
        super.onLoadResource(view, url);
      }
    });

    // An editor that is already logged in is added hidden; the next modifyWebViewLayout or
    // relocate makes it visible.
    if(EditorUtils.USER_ALREADY_LOGGED_IN) {
      mWebView.setVisibility(View.GONE);
    }
    // These width and height values, not the layout params set above, give the first size passed
    // to the root view.
    DisplayUtils.addToRootView(mWebView, mWebViewWidth, mWebViewHeight);
  }
}
