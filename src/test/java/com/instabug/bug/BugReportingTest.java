/*
 * Drives the bug-reporting SDK end to end under Robolectric against two local servers: the REST
 * server for the app's sign-in, shared by the whole class, and a report server made anew for each
 * test. A test opens the reporting screen by a simulated shake or by Instabug.show(), takes the
 * started intent from the bare front activity, and fills and sends the form through
 * sendFromReportingScreen. It then checks what the report server received, the notifications, the
 * chat cache or the session table. await polls a condition while idling the main looper, because
 * sends, syncs and cache writes finish later than the click that starts them.
 */
package com.instabug.bug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Sensor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;

import com.eltara.k.customer.app.SignedIn;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.chat.ChatsCacheManager;
import com.instabug.chat.Replies;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugPreferences;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.settings.SettingsManager;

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
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubs.instabug.BugReportingServer;
import stubs.server.ApiStandInServer;

@RunWith(RobolectricTestRunner.class)
public class BugReportingTest {
    /**
     * Shared by every test in the class: started once before the application starts and stopped
     * after the last test.
     */
    static ApiStandInServer api;
    /**
     * Made anew for each test, so its report list is empty when a test begins and index 0 is that
     * test's first report.
     */
    BugReportingServer server;
    Application app;
    /**
     * Bare activity that the SDK starts the reporting screen from; its shadow's next started
     * intent is how tests reach that screen.
     */
    ActivityController<Activity> front;

    /** Before the app starts: its base URL setting points at the REST stand-in (the sign-in's server). */
    @BeforeClass
    public static void startApi() throws Exception {
        api = new ApiStandInServer();
        System.setProperty("api.base.url", api.baseUrl());
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
    }

    @Before
    public void setUp() throws Exception {
        server = new BugReportingServer();
        // Points the SDK's calls at this test's server; tearDown clears it again so a later test
        // never uses a closed server's URL.
        System.setProperty("instabug.base_url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The shake tests read the default accelerometer back from this manager, so it must be
        // registered before any sensor event is sent.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // The app's start (CustomerApplication.onCreate) has set the SDK up through its wrapper; the SDK's
        // static user state of the test before is cleared.
        Instabug.logoutUser();
        InstabugPreferences.instance = null;
        // setup() takes the activity through create, start and resume, so it is resumed and
        // visible before each test runs.
        front = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty("instabug.base_url");
    }

    /**
     * Checks up to 500 times, idling the main looper and sleeping 10 ms between checks, so a
     * condition gets about five seconds plus looper work. Idling lets tasks posted back to the
     * main thread run, which sleeping alone would not. If the condition is still false, the final
     * assertTrue fails the test.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Fills the form of the reporting screen the invocation started and sends it. */
    ReportingContainerActivity sendFromReportingScreen(int chooserButton, String message) throws InterruptedException {
        // Robolectric records the started intent but launches nothing, so the screen is built from
        // that intent by hand on the next line.
        Intent started = shadowOf(front.get()).getNextStartedActivity();
        assertNotNull(started);
        ReportingContainerActivity screen = Robolectric.buildActivity(ReportingContainerActivity.class, started).setup().get();
        screen.findViewById(chooserButton).performClick();
        // Idling after the chooser click lets the chosen form appear before its message field is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.ib_message)).setText(message);
        // The count taken before sending lets the wait work after earlier reports too, as in the
        // logout test, which sends two.
        int before = server.reports().size();
        screen.findViewById(R.id.ib_send).performClick();
        // Waits both for the server to receive the report and for the screen to finish, so the
        // caller gets the screen only after its send has completed.
        await(() -> server.reports().size() > before && screen.isFinishing());
        return screen;
    }

    @Test
    public void shakeOpensReportingScreenAndTheReportWithItsScreenshotIsKept() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Two readings 0.2 s apart (timestamps are in nanoseconds: 1.2e9 minus 1.0e9) with large
        // changes on every axis, x 0 to 30, y 0 to 25 and z 9.8 to -9.8, make a shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setTimestamp(1_000_000_000L).setValues(new float[]{0, 0, 9.8f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setTimestamp(1_200_000_000L).setValues(new float[]{30, 25, -9.8f}).build());

        sendFromReportingScreen(R.id.ib_choose_bug, "The map does not load");

        BugReportingServer.StoredReport report = server.reports().get(0);
        assertEquals("bug", report.json.getString("type"));
        assertEquals("The map does not load", report.json.getString("message"));
        // First attachment's bytes; a PNG file begins with 0x89 followed by 'P', so the screenshot
        // went out as an image.
        byte[] png = report.attachments.values().iterator().next();
        assertEquals(0x89, png[0] & 0xff);
        assertEquals('P', png[1]);
    }

    @Test
    public void aSlowTiltDoesNotOpenTheReportingScreen() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setTimestamp(1_000_000_000L).setValues(new float[]{0, 0, 9.8f}).build());
        // The second reading comes a full second later and only y moves, by 2, which must not
        // count as a shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setTimestamp(2_000_000_000L).setValues(new float[]{0, 2, 9.8f}).build());

        assertEquals(null, shadowOf(front.get()).getNextStartedActivity());
    }

    @Test
    public void theSignedInUserTheirAttributesAndEventsGoWithFeedbackUntilLogout() throws Exception {
        SignedIn.currentOrders(api);
        Instabug.logUserEvent("Opened orders");
        front.pause().resume();
        Instabug.show();
        sendFromReportingScreen(R.id.ib_choose_feedback, "Great app");

        JSONObject sent = server.reports().get(0).json;
        JSONObject attributes = sent.getJSONObject("user_attributes");
        assertEquals("feedback", sent.getString("type"));
        // The email is derived from the userId attribute: it is lower-cased and given a fixed
        // domain, so a userId of AB12 gives ab12 before the at sign.
        assertEquals(attributes.getString("userId").toLowerCase() + "@users.example", sent.getJSONObject("user").getString("email"));
        assertEquals("CustomerApp", attributes.getString("appType"));
        assertEquals("Opened orders", sent.getJSONArray("user_events").getJSONObject(0).getString("event"));

        Instabug.logoutUser();
        // The same reset as setUp, so the second report is sent by a signed-out SDK.
        InstabugPreferences.instance = null;
        front.pause().resume();
        Instabug.show();
        sendFromReportingScreen(R.id.ib_choose_bug, "After logout");

        // The second report must carry no email, no attributes and no events, which shows that
        // logout clears all three.
        JSONObject afterLogout = server.reports().get(1).json;
        assertFalse(afterLogout.getJSONObject("user").has("email"));
        assertEquals(0, afterLogout.getJSONObject("user_attributes").length());
        assertEquals(0, afterLogout.getJSONArray("user_events").length());
    }

    /** The attributes the app's sign-in sets are synced to the server under the user (UserAttributesSyncTask). */
    @Test
    public void theSignedInUsersAttributesAreSyncedToTheServer() throws Exception {
        SignedIn.currentOrders(api);
        // Polls the server's copy, stored under the device's MD5 uuid, until the sync has
        // delivered both the appType and the userId attributes.
        await(() -> {
            JSONObject synced = server.userAttributes(SettingsManager.getInstance().getMD5Uuid());
            return synced != null && synced.optString("appType").equals("CustomerApp") && synced.has("userId");
        });
        assertEquals(Instabug.getUserAttributes().get("userId"),
                server.userAttributes(SettingsManager.getInstance().getMD5Uuid()).getString("userId"));
    }

    /** The SDK's next start sends the session of the run before (with its user's uuid) once, marked synced (SessionsUploader). */
    @Test
    public void eachRunsSessionIsSentOnceOnTheNextStart() throws Exception {
        // Building the SDK again acts as a new start; syncedSessions then counts the earlier run's
        // row once it is marked synced.
        new Instabug.Builder(app, Instabug.getAppToken()).build();
        await(() -> server.sessions().size() == 1 && syncedSessions() == 1);
        new Instabug.Builder(app, Instabug.getAppToken()).build();
        await(() -> server.sessions().size() == 2);
        // Different ids show that the second start sent a new session and not the first one again.
        assertFalse(server.sessions().get(0).getString("id").equals(server.sessions().get(1).getString("id")));
        assertEquals(SettingsManager.getInstance().getMD5Uuid(), server.sessions().get(1).getString("uuid"));
    }

    @Test
    public void aReplyToASentReportReachesTheUser() throws Exception {
        Instabug.show();
        sendFromReportingScreen(R.id.ib_choose_bug, "Ticket is missing");
        // Adds a support message to the chat of the report just sent, keyed by that report's id.
        server.addMessage(server.reports().get(0).id, "support", "We found your ticket");

        // A resume makes the SDK fetch replies; repliesWaitForTheNetwork relies on the same
        // trigger.
        front.pause().resume();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(notifications).size() == 1);
        assertEquals("We found your ticket",
                shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());
        assertEquals(1, Replies.getUnreadRepliesCount(app));
        // The chat with its reply is cached on disk (ChatCacheUtility on the chats-cache thread).
        File cache = ChatsCacheManager.cacheFile(app);
        // readAll gives an empty string while the file is missing or unreadable, so the wait keeps
        // polling instead of throwing.
        await(() -> cache.exists() && readAll(cache).contains("We found your ticket"));
        // The cache is a JSON object keyed by report id, whose array holds that chat's messages;
        // the first body is the reply.
        JSONObject chats = new JSONObject(readAll(cache));
        assertEquals("We found your ticket",
                chats.getJSONArray(server.reports().get(0).id).getJSONObject(0).getString("body"));
    }

    /** The screenshot's edit button opens the annotation screen; the rectangle drawn there goes with the report. */
    @Test
    public void anAnnotatedScreenshotIsSentWithTheReport() throws Exception {
        Instabug.show();
        Intent started = shadowOf(front.get()).getNextStartedActivity();
        ReportingContainerActivity screen = Robolectric.buildActivity(ReportingContainerActivity.class, started).setup().get();
        screen.findViewById(R.id.ib_choose_bug).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the screenshot file the screen made, so its modification time and bytes can be
        // checked after the save.
        File screenshot = new File(screen.getScreenshotUri().getPath());

        screen.findViewById(R.id.instabug_btn_image_edit_attachment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AnnotationView drawing = screen.findViewById(R.id.instabug_annotation_image);
        // A press at (5,5) and a release at (60,60) 10 ms later draw one stroke on the annotation
        // view.
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 60, 60, 0));
        // Robolectric's bitmaps record what is drawn on them rather than the pixels.
        assertTrue(shadowOf(drawing.getAnnotatedBitmap()).getDescription().contains("Path"));
        // Resetting the modification time to 0 means a later time proves that the save wrote the
        // file again; the assert also fails if the time can't be set.
        assertTrue(screenshot.setLastModified(0));
        screen.findViewById(R.id.instabug_annotation_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) screen.findViewById(R.id.ib_message)).setText("The ticket shows the wrong mix");
        screen.findViewById(R.id.ib_send).performClick();
        await(() -> server.reports().size() == 1 && screen.isFinishing());
        assertTrue("Save wrote the annotated image over the attachment", screenshot.lastModified() > 0);
        // The bytes sent must equal the file on disk, that is the annotated image and not the
        // first screenshot.
        assertTrue(Arrays.equals(Files.readAllBytes(screenshot.toPath()),
                server.reports().get(0).attachments.values().iterator().next()));
    }

    /** Offline, a resumed screen fetches no replies (ChatSyncTask); back online, the next one does. */
    /** A turned screen keeps the form the user chose and no chooser over it. */
    @Test
    public void theChosenFormStaysWithoutTheChooserWhenTheScreenTurns() {
        Instabug.show();
        Intent started = shadowOf(front.get()).getNextStartedActivity();
        assertNotNull(started);
        ActivityController<ReportingContainerActivity> controller =
                Robolectric.buildActivity(ReportingContainerActivity.class, started).setup();
        controller.get().findViewById(R.id.ib_choose_bug).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys the activity and builds a new one from its saved state, as a
        // configuration change does; controller.get() now returns the new instance.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(controller.get().findViewById(R.id.ib_message));
        // The new instance shows the bug form with its message field and keeps the chooser hidden.
        assertEquals(android.view.View.GONE, controller.get().findViewById(R.id.ib_report_chooser).getVisibility());
    }

    @Test
    public void repliesWaitForTheNetwork() throws Exception {
        Instabug.show();
        sendFromReportingScreen(R.id.ib_choose_bug, "No signal on site");
        server.addMessage(server.reports().get(0).id, "support", "Which site?");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline part.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // No active network info reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        front.pause().resume();
        // The sleep and idle give any fetch time to run, so a count of zero means no fetch
        // happened, not just that one is still pending.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Replies.getUnreadRepliesCount(app));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        front.pause().resume();
        await(() -> Replies.getUnreadRepliesCount(app) == 1);
    }

    /**
     * Counts session_table rows whose sync_status is 2, the value these tests treat as synced.
     * Try-with-resources closes the cursor before the finally block closes the database.
     */
    static int syncedSessions() {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = db.query("session_table", null, "sync_status = ?", new String[]{"2"})) {
            return cursor.getCount();
        } finally {
            db.close();
        }
    }

    /**
     * Returns an empty string on any read failure, so a missing or half-written file makes an
     * await condition false instead of failing the test.
     */
    static String readAll(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
