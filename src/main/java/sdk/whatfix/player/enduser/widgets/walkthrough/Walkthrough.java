/*
 * Builds the walkthrough web view layout for one flow, either from its start or resumed at a given
 * position. The two-argument constructor builds on the calling thread and resets the step number
 * kept in Flow; the five-argument constructor posts the build to the UI thread and sets that step
 * number to the position plus one. Both paths end in initWalkthrough, which attaches the
 * JavaScript interfaces, makes the layout transparent and centred, and blocks drag scrolling. The
 * step number set here is what WalkthroughUtil's size and placement lookups read through
 * Flow.STEP_NUM.
 */
package sdk.whatfix.player.enduser.widgets.walkthrough;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.concurrent.Callable;

import sdk.whatfix.common.ui.WidgetBase;
import sdk.whatfix.common.ui.WidgetType;
import sdk.whatfix.player.enduser.services.MobileElementAccessJSInterfaceV2;
import sdk.whatfix.player.enduser.services.WebCommunicatorJSInterface;
import sdk.whatfix.player.enduser.ui.WhatfixWebviewLayout;
import sdk.whatfix.player.model.Flow;
import sdk.whatfix.player.utils.ApplicationUtils;
import sdk.whatfix.player.utils.EndUserUtil;

public class Walkthrough extends WidgetBase{
    private static final String TAG = Walkthrough.class.getSimpleName();

    /**
     * play_position must be integer text, as it is parsed into the step number; all four values go
     * into the flow run URL.
     */
    private String flow_id,play_position,skipped_steps,src_id;
    private int mWebViewId;
    private WhatfixWebviewLayout mWalkthrough;
    private MobileElementAccessJSInterfaceV2 mobileElementAccessJSInterface;

    public Walkthrough(int mWebViewId, String flow_id) {
        this.flow_id = flow_id;
        this.mWebViewId=mWebViewId;
        createWalkthroughView();
    }

    public Walkthrough(int mWebViewId, String flow_id, String play_position, String skipped_steps, String src_id) {
        this.flow_id = flow_id;
        this.play_position = play_position;
        this.skipped_steps = skipped_steps;
        this.src_id = src_id;
        this.mWebViewId = mWebViewId;
        // The build is handed to runOnUIThread, so mWalkthrough and the element interface are only
        // set once that posted work has run.
        createWalkthroughViewWithPosition();
    }

    private void createWalkthroughViewWithPositionMethod() {
        mWalkthrough = new WhatfixWebviewLayout(EndUserUtil.getFlowRunURLfromPosition(flow_id, play_position, skipped_steps, src_id), WidgetType.WALKTHROUGH.name(), mWebViewId);
        initWalkthrough();
        // Example: position "2" gives step 3. Non-numeric or null text throws
        // NumberFormatException after the view is already built and initialised.
        Flow.setStepNum(Integer.parseInt(play_position)+1);
    }

    public void createWalkthroughView() {
        mWalkthrough = new WhatfixWebviewLayout(EndUserUtil.getFlowRunURL(flow_id), WidgetType.WALKTHROUGH.name(),
                mWebViewId);
        initWalkthrough();
        // Starting from the beginning resets the step number so stale positions from an earlier
        // flow are not reused.
        Flow.resetStepNum();
    }

    public void createWalkthroughViewWithPosition() {
        ApplicationUtils.runOnUIThread(new Callable<Void>() {
            @Override
            public Void call() {
                createWalkthroughViewWithPositionMethod();
                return null;
            }
        });

    }

    /**
     * Returns the interface from the most recent initWalkthrough call, or null before any view was
     * built.
     */
    public MobileElementAccessJSInterfaceV2 getElementDataAccessJSInterface(){
        return mobileElementAccessJSInterface;
    }

    /**
     * Null until one of the create methods has set the layout.
     */
    public WhatfixWebviewLayout getWalkthroughWidget(){
        return mWalkthrough != null ? mWalkthrough : null;
    }

    /**
     * Needs mWalkthrough already set; each call makes a new element interface and replaces the
     * field, so earlier references returned by the getter go stale.
     */
    public void initWalkthrough() {
        mobileElementAccessJSInterface = new MobileElementAccessJSInterfaceV2();
        mWalkthrough.getmWebView().addJavascriptInterface(mobileElementAccessJSInterface, MobileElementAccessJSInterfaceV2.METHOD_NAME);
        mWalkthrough.getmWebView().addJavascriptInterface(new WebCommunicatorJSInterface(mWalkthrough), "WhatfixSDK");
        // Colour 0 is fully transparent, letting the app show around the bubble drawn by the page.
        mWalkthrough.setBackgroundColor(0);
        mWalkthrough.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams wvlayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mWalkthrough.getmWebView().setLayoutParams(wvlayoutParams);
        // The outer layout is centred with EndUserUtil's default margins, taken in left, top,
        // right, bottom order as setMargins expects.
        FrameLayout.LayoutParams walkthroughLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        walkthroughLayoutParams.setMargins(EndUserUtil.DEFAULT.MARGINS[0], EndUserUtil.DEFAULT.MARGINS[1],
                EndUserUtil.DEFAULT.MARGINS[2], EndUserUtil.DEFAULT.MARGINS[3]);
        mWalkthrough.setLayoutParams(walkthroughLayoutParams);
        mWalkthrough.setFitsSystemWindows(true);
        mWalkthrough.getmWebView().setVisibility(View.VISIBLE);
        mWalkthrough.getmWebView().setVerticalScrollBarEnabled(false);
        // Only ACTION_MOVE is consumed, so drags never scroll the page while taps and presses
        // still reach the web view.
        mWalkthrough.getmWebView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //disable user to scroll the guide via webview
                return event.getAction() == MotionEvent.ACTION_MOVE;

            }
        });
    }
}
