package sdk.whatfix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import sdk.whatfix.common.model.ClientInfo;
import sdk.whatfix.common.ui.WidgetType;
import sdk.whatfix.editor.jsinterface.EditorDataAccessJSInterface;
import sdk.whatfix.player.enduser.services.MobileElementAccessJSInterfaceV2;
import sdk.whatfix.player.enduser.services.WebCommunicatorJSInterface;
import sdk.whatfix.player.enduser.services.WhatfixWidgetsFactory;
import sdk.whatfix.player.main.PlayerUtils;
import sdk.whatfix.common.model.ModeSwitchType;
import sdk.whatfix.player.ui.SpotlightUtils;
import sdk.whatfix.player.utils.ApplicationUtils;
import stubs.whatfix.ContentHostStandIn;

/**
 * The guidance SDK as the app's start (CustomerApplication.onCreate) initialises it, on a screen
 * built here, with its content host stood in for. Robolectric's WebView runs no script, so the tests make the calls the SDK's pages would.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatfixGuidanceTest {
    private ContentHostStandIn host;
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private Button newOrder;
    private EditText quantity;
    private CheckBox pump;

    public static class OrdersFragment extends Fragment {
    }

    @Before
    public void startAppWithGuidance() throws Exception {
        Thread.sleep(1100); // the SDK drops a resume within a second of the last one (of the test before)
        host = new ContentHostStandIn();
        Whatfix.setWhatfixHost(host.host());
        controller = Robolectric.buildActivity(FragmentActivity.class).create();
        activity = controller.get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        newOrder = new Button(activity);
        newOrder.setText("New order");
        quantity = new EditText(activity);
        pump = new CheckBox(activity);
        pump.setText("Pump needed");
        screen.addView(newOrder);
        screen.addView(quantity);
        screen.addView(pump);
        activity.setContentView(screen);
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void leave() {
        controller.pause();
        host.close();
    }

    @Test
    public void followsScreensAndTheirElements() throws Exception {
        activity.getSupportFragmentManager().beginTransaction().add(new OrdersFragment(), "orders").commitNow();

        String page = FragmentActivity.class.getName() + "," + OrdersFragment.class.getName();
        assertEquals(page, ApplicationUtils.getCurrentSegmentName());
        JSONObject button = new JSONArray(elements(widget(WidgetType.INTERFACE)).getElementsByType(Button.class.getName())).getJSONObject(0);
        assertEquals("New order", button.getString("text"));
        assertEquals(page, button.getString("page"));
    }

    @Test
    public void showsTheContentsWalkthroughOverTheScreenAndAdvancesOnAClick() throws Exception {
        awaitTheme();
        WebCommunicatorJSInterface messenger = sdk(widget(WidgetType.INTERFACE));
        messenger.sendToDevice("$#@create_tasklist");
        messenger.sendToDevice("$#@create_selfhelp");
        View taskList = (View) widget(WidgetType.TASKLIST).getParent();
        assertEquals(Gravity.RIGHT | Gravity.BOTTOM, ((FrameLayout.LayoutParams) taskList.getLayoutParams()).gravity);

        // the user opens self-help and picks the flow there
        widget(WidgetType.SELFHELP).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject flow = flow();
        sdk(widget(WidgetType.SELFHELP_OPEN)).sendToDevice("$#@embed_run_secure:" + new JSONObject().put("flow", flow));

        WebView walkthrough = WhatfixWidgetsFactory.getRunningWalkthrough().getWalkthroughWidget().getmWebView();
        assertTrue(shadowOf(walkthrough).getLastLoadedUrl().startsWith("https://" + host.host() + "/prod/eltara-customer/mobile/flow.html?"));
        assertSame(newOrder, show(walkthrough, flow, 1));
        View overlay = SpotlightUtils.getCoachMarkOverlay();
        assertSame(activity.findViewById(android.R.id.content), overlay.getParent());
        assertSame(overlay, WhatfixWidgetsFactory.getRunningWalkthrough().getWalkthroughWidget().getParent());

        newOrder.performClick();

        assertEquals("window._wfx_complete_step()", shadowOf(walkthrough).getLastEvaluatedJavascript());
        assertNull(SpotlightUtils.getCoachMarkOverlay());
        assertSame(quantity, show(walkthrough, flow, 2));
    }

    @Test
    public void stepsCompleteOnTypingSelectionAndLeavingTheScreen() throws Exception {
        JSONObject flow = flow();
        sdk(widget(WidgetType.INTERFACE)).sendToDevice("$#@embed_run_secure:" + new JSONObject().put("flow", flow));
        WebView walkthrough = WhatfixWidgetsFactory.getRunningWalkthrough().getWalkthroughWidget().getmWebView();

        show(walkthrough, flow, 2);
        quantity.setText("12");
        assertNull(SpotlightUtils.getCoachMarkOverlay());
        assertEquals("window._wfx_complete_step()", shadowOf(walkthrough).getLastEvaluatedJavascript());

        show(walkthrough, flow, 3);
        pump.performClick();
        assertNull(SpotlightUtils.getCoachMarkOverlay());

        show(walkthrough, flow, 4);
        sdk(walkthrough).persistSessionStorageData("flow_id", "place-order");
        newOrder.performClick();
        assertNotNull("a click does not complete a page-change step", SpotlightUtils.getCoachMarkOverlay());
        controller.pause();
        assertTrue(WhatfixWidgetsFactory.sessionStorage.isEmpty());
        controller.resume();
    }

    @Test
    public void editorOpensOnTheKeyGestureAndPicksAnElement() throws Exception {
        ShadowBuild.setFingerprint("generic/sdk_phone/emulator");
        controller.pause().resume();
        activity.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 41));
        activity.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 76));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ModeSwitchType.EDITOR, PlayerUtils.MODE_TYPE);
        WebView editor = widget(WidgetType.WHATFIXEDITOR);
        assertEquals("https://" + host.host() + "/mobile/editor.html?ent_name=eltara", shadowOf(editor).getLastLoadedUrl());

        // the editor page signs the author in and starts adding a step; the author taps the button
        EditorDataAccessJSInterface page = (EditorDataAccessJSInterface) shadowOf(editor).getJavascriptInterface(EditorDataAccessJSInterface.METHOD_NAME);
        page.sendToDevice(new JSONObject().put("event", "login").put("message", "{\"user_id\":\"author\",\"ent_id\":\"eltara-customer\"}").toString());
        page.addStep();
        newOrder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));

        String saved = shadowOf(editor).getLastEvaluatedJavascript();
        assertTrue(saved, saved.startsWith("window._wfx_mobile_save_step(") && saved.contains("New order"));
        page.switchMode("production");
    }

    private WebView widget(WidgetType type) {
        return activity.findViewById(type.getResId());
    }

    private static WebCommunicatorJSInterface sdk(WebView page) {
        return (WebCommunicatorJSInterface) shadowOf(page).getJavascriptInterface(WebCommunicatorJSInterface.METHOD_NAME);
    }

    private static MobileElementAccessJSInterfaceV2 elements(WebView page) {
        return (MobileElementAccessJSInterfaceV2) shadowOf(page).getJavascriptInterface(MobileElementAccessJSInterfaceV2.METHOD_NAME);
    }

    /** As the flow page does: finds the step's element by its marks and has it highlighted. */
    private static View show(WebView walkthrough, JSONObject flow, int step) throws JSONException {
        JSONObject marks = flow.getJSONObject("step_" + step + "_marks");
        JSONArray found = new JSONArray(elements(walkthrough).getElementsByType(marks.getString("type")));
        for (int i = 0; i < found.length(); i++) {
            JSONObject element = found.getJSONObject(i);
            if (!marks.has("text") || marks.getString("text").equals(element.optString("text"))) {
                elements(walkthrough).showHighlightedElement(element.getString("autogenerated_id"), "{\"step\":" + step + "}");
                return SpotlightUtils.getCoachMarkOverlay().mBuilder.getOverlayTargetView();
            }
        }
        return null;
    }

    /** As the SDK's pages do: reads the flow from the content host. */
    private JSONObject flow() throws Exception {
        try (InputStream in = new URL("https://" + host.host() + "/prod/eltara-customer/mobile/flows/place-order.json").openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static void awaitTheme() throws Exception {
        for (int i = 0; i < 100 && !ClientInfo.getTheme().has("task_list_position"); i++) {
            Thread.sleep(50);
        }
    }
}
