/*
 * Runs the guidance SDK over the app's SignInActivity under Robolectric. Its content host is set
 * through Whatfix.setWhatfixHost, and the REST API's base URL points at a local test server. Each
 * test reaches the SDK through the JavaScript interfaces registered on its WebView widgets, which
 * are found by widget type: WebCommunicatorJSInterface takes the "$#@" commands a page would send,
 * and MobileElementAccessJSInterfaceV2 lists and highlights the activity's views. The server is
 * shared by the whole class, while the host and the activity are created for each test and paused
 * or closed in leave().
 */
package sdk.whatfix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.navigation.fragment.NavHostFragment;

import com.eltara.k.common.signin.SignInActivity;
import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment;
import com.eltara.k.customer.app.DeviceNetwork;
import com.eltara.k.customer.standalone.R;
import com.google.android.material.button.MaterialButton;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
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
import sdk.whatfix.editor.utils.EditorUtils;
import sdk.whatfix.player.enduser.services.MobileElementAccessJSInterfaceV2;
import sdk.whatfix.player.enduser.services.WebCommunicatorJSInterface;
import sdk.whatfix.player.enduser.services.WhatfixWidgetsFactory;
import sdk.whatfix.player.main.PlayerUtils;
import sdk.whatfix.common.model.ModeSwitchType;
import sdk.whatfix.player.ui.SpotlightUtils;
import sdk.whatfix.player.utils.ApplicationUtils;
import stubs.server.ApiStandInServer;
import stubs.whatfix.ContentHostStandIn;

/**
 * The guidance SDK as the app's start (CustomerApplication.onCreate) initialises it, over the app's
 * sign-in screen, with its content host and the REST API stood in for. Robolectric's WebView runs no script, so the tests make the calls the SDK's pages would.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatfixGuidanceTest {
    /**
     * Started once in startServer, before any activity exists, and stopped in stopServer after the
     * last test.
     */
    private static ApiStandInServer server;
    /**
     * A new content host for each test, set before the activity is built and closed in leave().
     */
    private ContentHostStandIn host;
    private ActivityController<SignInActivity> controller;
    private SignInActivity activity;
    private Button receiveCode;
    private EditText phoneNumber;

    /** Before the app starts: its base URL setting points at the stand-in. */
    @BeforeClass
    public static void startServer() throws IOException {
        server = new ApiStandInServer();
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void startAppWithGuidance() throws Exception {
        Thread.sleep(1100); // the SDK drops a resume within a second of the last one (of the test before)
        host = new ContentHostStandIn();
        Whatfix.setWhatfixHost(host.host());
        controller = Robolectric.buildActivity(SignInActivity.class).setup();
        activity = controller.get();
        DeviceNetwork.connect(activity);
        // Runs the main-looper work queued during setup and connect before the tests look up views
        // or widgets.
        shadowOf(Looper.getMainLooper()).idle();
        receiveCode = activity.findViewById(R.id.receiveActivationCode);
        phoneNumber = activity.findViewById(R.id.phoneNumberInput);
    }

    @After
    public void leave() {
        // Only pauses the activity, then closes this test's host.
        controller.pause();
        host.close();
    }

    @Test
    public void followsScreensAndTheirElements() throws Exception {
        // The SDK names a page as the activity class and the shown fragment's class, joined by a
        // comma.
        String page = SignInActivity.class.getName() + "," + SignInPhoneNumberFragment.class.getName();
        assertEquals(page, ApplicationUtils.getCurrentSegmentName());
        // getElementsByType returns JSON array text. Its first MaterialButton is reported with the
        // view's resource entry name and the page it sits on.
        JSONObject button = new JSONArray(elements(widget(WidgetType.INTERFACE)).getElementsByType(MaterialButton.class.getName())).getJSONObject(0);
        assertEquals("receiveActivationCode", button.getString("name"));
        assertEquals(page, button.getString("page"));
    }

    @Test
    public void showsTheContentsWalkthroughOverTheScreenAndAdvancesOnTyping() throws Exception {
        // The task list's placement is read from the theme, so the gravity asserted below, RIGHT
        // and BOTTOM, needs task_list_position to be loaded first.
        awaitTheme();
        WebCommunicatorJSInterface messenger = sdk(widget(WidgetType.INTERFACE));
        messenger.sendToDevice("$#@create_tasklist");
        messenger.sendToDevice("$#@create_selfhelp");
        // The task-list WebView's parent is a FrameLayout child whose layout params carry the
        // corner.
        View taskList = (View) widget(WidgetType.TASKLIST).getParent();
        assertEquals(Gravity.RIGHT | Gravity.BOTTOM, ((FrameLayout.LayoutParams) taskList.getLayoutParams()).gravity);

        // the user opens self-help and picks the flow there
        widget(WidgetType.SELFHELP).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The flow is read whole from the host and sent as "flow" in the run command, which starts
        // the walkthrough widget read on the next line.
        JSONObject flow = flow("sign-in");
        sdk(widget(WidgetType.SELFHELP_OPEN)).sendToDevice("$#@embed_run_secure:" + new JSONObject().put("flow", flow));

        WebView walkthrough = WhatfixWidgetsFactory.getRunningWalkthrough().getWalkthroughWidget().getmWebView();
        assertTrue(shadowOf(walkthrough).getLastLoadedUrl().startsWith("https://" + host.host() + "/prod/eltara-customer/mobile/flow.html?"));
        // Step 1 of the sign-in flow marks the phone-number field; show returns the view the
        // overlay targets.
        assertSame(phoneNumber, show(walkthrough, flow, 1));
        View overlay = SpotlightUtils.getCoachMarkOverlay();
        // The coach-mark overlay hangs from the activity's content view, and the walkthrough
        // widget is moved into that overlay.
        assertSame(activity.findViewById(android.R.id.content), overlay.getParent());
        assertSame(overlay, WhatfixWidgetsFactory.getRunningWalkthrough().getWalkthroughWidget().getParent());

        // Typing into the marked field completes step 1. The SDK evaluates the page's
        // complete-step script and removes the overlay, and step 2 then targets the receive-code
        // button.
        phoneNumber.setText("1701234567");

        assertEquals("window._wfx_complete_step()", shadowOf(walkthrough).getLastEvaluatedJavascript());
        assertNull(SpotlightUtils.getCoachMarkOverlay());
        assertSame(receiveCode, show(walkthrough, flow, 2));
    }

    @Test
    public void selfHelpClosesOfflineAndItsTabComesBack() throws Exception {
        awaitTheme();
        sdk(widget(WidgetType.INTERFACE)).sendToDevice("$#@create_selfhelp");
        // The self-help tab is the widget's parent. Opening self-help makes the tab INVISIBLE.
        View tab = (View) widget(WidgetType.SELFHELP).getParent();
        widget(WidgetType.SELFHELP).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, tab.getVisibility());

        // the connection drops while self-help is open; the user closes it
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        sdk(widget(WidgetType.SELFHELP_OPEN)).sendToDevice("$#@widget_close:{\"closeBy\":\"close\"}");
        shadowOf(Looper.getMainLooper()).idle();

        // Even with no active network, the close command removes the open widget and shows the tab
        // again.
        assertNull(widget(WidgetType.SELFHELP_OPEN));
        assertEquals(View.VISIBLE, tab.getVisibility());
    }

    @Test
    public void stepsCompleteOnAClickAndLeavingTheScreen() throws Exception {
        JSONObject flow = flow("sign-in");
        sdk(widget(WidgetType.INTERFACE)).sendToDevice("$#@embed_run_secure:" + new JSONObject().put("flow", flow));
        WebView walkthrough = WhatfixWidgetsFactory.getRunningWalkthrough().getWalkthroughWidget().getmWebView();

        // Step 2 highlights receiveCode; clicking it completes the step in the same way typing did
        // in step 1.
        show(walkthrough, flow, 2);
        receiveCode.performClick();
        assertNull(SpotlightUtils.getCoachMarkOverlay());
        assertEquals("window._wfx_complete_step()", shadowOf(walkthrough).getLastEvaluatedJavascript());

        // Step 3 is not completed by typing, so the overlay stays after setText. Pausing the
        // activity empties the session storage that held flow_id, and the activity is resumed
        // before leave() pauses it again.
        show(walkthrough, flow, 3);
        sdk(walkthrough).persistSessionStorageData("flow_id", "sign-in");
        phoneNumber.setText("1");
        assertNotNull("typing does not complete a page-change step", SpotlightUtils.getCoachMarkOverlay());
        controller.pause();
        assertTrue(WhatfixWidgetsFactory.sessionStorage.isEmpty());
        controller.resume();
    }

    /**
     * The test first navigates the sign-in host to the legal agreements screen, so that step 1 of
     * that flow can find the switch there.
     */
    @Test
    public void aStepOnASwitchCompletesWhenItsSelectionChanges() throws Exception {
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.signInHost)).getNavController().navigate(R.id.legalAgreementsFragment);
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject flow = flow("legal-agreements");
        sdk(widget(WidgetType.INTERFACE)).sendToDevice("$#@embed_run_secure:" + new JSONObject().put("flow", flow));
        WebView walkthrough = WhatfixWidgetsFactory.getRunningWalkthrough().getWalkthroughWidget().getmWebView();
        Switch terms = activity.findViewById(R.id.switchLegalAgreements);

        assertSame(terms, show(walkthrough, flow, 1));
        // performClick turns the switch on, and that change of selection completes the step
        // without any typing.
        terms.performClick();
        assertTrue(terms.isChecked());
        assertNull(SpotlightUtils.getCoachMarkOverlay());
        assertEquals("window._wfx_complete_step()", shadowOf(walkthrough).getLastEvaluatedJavascript());
    }

    @Test
    public void editorOpensOnTheKeyGestureAndPicksAnElement() throws Exception {
        // Sets an emulator-like fingerprint, then pauses and resumes the activity. Key codes 41
        // and 76 are then released in turn, and one second of looper time lets the switch to
        // EDITOR mode finish.
        ShadowBuild.setFingerprint("generic/sdk_phone/emulator");
        controller.pause().resume();
        activity.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 41));
        activity.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 76));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ModeSwitchType.EDITOR, PlayerUtils.MODE_TYPE);
        WebView editor = widget(WidgetType.WHATFIXEDITOR);
        // The editor page loads from this test's host with the ent_name query parameter.
        assertEquals("https://" + host.host() + "/mobile/editor.html?ent_name=eltara", shadowOf(editor).getLastLoadedUrl());

        // the editor page signs the author in and starts adding a step; the author taps the button
        EditorDataAccessJSInterface page = (EditorDataAccessJSInterface) shadowOf(editor).getJavascriptInterface(EditorDataAccessJSInterface.METHOD_NAME);
        // The login event's message is itself JSON text carrying user and enterprise ids. addStep
        // then lets a touch on receiveCode be saved as a step, through a save-step script that
        // names the button's resource entry.
        page.sendToDevice(new JSONObject().put("event", "login").put("message", "{\"user_id\":\"author\",\"ent_id\":\"eltara-customer\"}").toString());
        page.addStep();
        receiveCode.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));

        String saved = shadowOf(editor).getLastEvaluatedJavascript();
        assertTrue(saved, saved.startsWith("window._wfx_mobile_save_step(") && saved.contains("receiveActivationCode"));
        // MODE_TYPE is a static field, so the mode is switched back to production before the next
        // test starts.
        page.switchMode("production");
    }

    @Test
    public void theEditorsSignInAddressCarriesTheAuthorsEmailAndPasswordAsTyped() throws Exception {
        // the editor page hands over the author's sign-in, which the editor's address carries on its next opening
        new EditorDataAccessJSInterface().sendToDevice(new JSONObject().put("event", "login_info")
                .put("message", new JSONObject().put("email", "author+1@eltara.com").put("password", "Tr0ub4dor&3").toString()).toString());
        try {
            // The "&" in the expected password would split the query if the address did not encode
            // it, so reading back both values as typed shows they were encoded.
            Uri login = Uri.parse(EditorUtils.getLoginURL());
            assertEquals("author+1@eltara.com", login.getQueryParameter("email"));
            assertEquals("Tr0ub4dor&3", login.getQueryParameter("password"));
        } finally {
            // These static fields outlive the test, so they are reset even when an assertion
            // fails.
            EditorUtils.USEREMAIL = null;
            EditorUtils.USERPWD = null;
            EditorUtils.USER_ALREADY_LOGGED_IN = false;
        }
    }

    /**
     * Each widget type maps to a view id looked up in the current activity, giving null when that
     * widget is not shown.
     */
    private WebView widget(WidgetType type) {
        return activity.findViewById(type.getResId());
    }

    /**
     * Returns the object the SDK registered on the page under the interface's name, the same
     * object a page's script would call.
     */
    private static WebCommunicatorJSInterface sdk(WebView page) {
        return (WebCommunicatorJSInterface) shadowOf(page).getJavascriptInterface(WebCommunicatorJSInterface.METHOD_NAME);
    }

    private static MobileElementAccessJSInterfaceV2 elements(WebView page) {
        return (MobileElementAccessJSInterfaceV2) shadowOf(page).getJavascriptInterface(MobileElementAccessJSInterfaceV2.METHOD_NAME);
    }

    /** As the flow page does: finds the step's element by its marks (page, type, name) and has it highlighted. */
    private static View show(WebView walkthrough, JSONObject flow, int step) throws JSONException {
        JSONObject marks = flow.getJSONObject("step_" + step + "_marks");
        JSONArray found = new JSONArray(elements(walkthrough).getElementsByType(marks.getString("type")));
        for (int i = 0; i < found.length(); i++) {
            JSONObject element = found.getJSONObject(i);
            if (marks.getString("page").equals(element.optString("page")) && marks.getString("name").equals(element.optString("name"))) {
                elements(walkthrough).showHighlightedElement(element.getString("autogenerated_id"), "{\"step\":" + step + "}");
                return SpotlightUtils.getCoachMarkOverlay().mBuilder.getOverlayTargetView();
            }
        }
        return null;
    }

    /** As the SDK's pages do: reads the flow from the content host. */
    private JSONObject flow(String id) throws Exception {
        // The flow comes from flows/<id>.json under the same mobile path the walkthrough page is
        // loaded from, decoded as UTF-8.
        try (InputStream in = new URL("https://" + host.host() + "/prod/eltara-customer/mobile/flows/" + id + ".json").openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Waits up to 100 passes of 50 ms, about five seconds, for the theme to contain
     * task_list_position, and returns quietly if it never does.
     */
    private static void awaitTheme() throws Exception {
        for (int i = 0; i < 100 && !ClientInfo.getTheme().has("task_list_position"); i++) {
            Thread.sleep(50);
        }
    }
}
