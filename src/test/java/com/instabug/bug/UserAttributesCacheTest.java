/*
 * Checks that attributes set before a user is identified are stored under that user, stay hidden
 * from another user and return when the first user identifies again. After each step feedback is
 * sent from the reporting screen, and the attributes the report carried are read back. Each test
 * gets a new report server, and attributesSent reuses BugReportingTest.await to wait for the
 * upload.
 */
package com.instabug.bug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.Instabug;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.instabug.BugReportingServer;

/** The user's attributes are kept in the SDK's database under the user they were set for (SDK set up by the app's start). */
@RunWith(RobolectricTestRunner.class)
public class UserAttributesCacheTest {
    BugReportingServer server;
    ActivityController<Activity> front;

    @Before
    public void setUp() throws Exception {
        server = new BugReportingServer();
        System.setProperty("instabug.base_url", server.baseUrl());
        front = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty("instabug.base_url");
    }

    /** Sends feedback from the reporting screen and returns the attributes that went with it. */
    JSONObject attributesSent() throws Exception {
        // Pausing and resuming before each show() repeats the same order for every one of the
        // three reports.
        front.pause().resume();
        Instabug.show();
        Intent started = shadowOf(front.get()).getNextStartedActivity();
        assertNotNull(started);
        ReportingContainerActivity screen = Robolectric.buildActivity(ReportingContainerActivity.class, started).setup().get();
        screen.findViewById(R.id.ib_choose_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.ib_message)).setText("Hello");
        // The count taken before sending picks out this call's report, since the three sends in
        // the test pile up on one server.
        int before = server.reports().size();
        screen.findViewById(R.id.ib_send).performClick();
        // Waits only for the report to arrive, not for the screen to finish; the report at index
        // before is this call's.
        BugReportingTest.await(() -> server.reports().size() > before);
        return server.reports().get(before).json.getJSONObject("user_attributes");
    }

    @Test
    public void attributesSetBeforeIdentifyingMoveToTheUserAndComeBackWhenTheyIdentifyAgain() throws Exception {
        Instabug.setUserAttribute("appType", "CustomerApp");
        // The attribute set before this identify now belongs to this user.
        Instabug.identifyUser("N/A (u1)", "u1@users.example");
        assertEquals("CustomerApp", attributesSent().getString("appType"));

        Instabug.logoutUser();
        Instabug.identifyUser("N/A (u2)", "u2@users.example");
        // The second user sees none of the first user's attributes.
        assertEquals(0, attributesSent().length());

        Instabug.logoutUser();
        Instabug.identifyUser("N/A (u1)", "u1@users.example");
        // The first user's attribute comes back from the SDK's database after logging in again.
        assertEquals("CustomerApp", attributesSent().getString("appType"));
    }
}
