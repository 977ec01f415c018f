/*
 * Runs the app from its launcher under Robolectric with native graphics. launch starts the
 * resolved activity and settle follows every activity started after it. Views are found by
 * resource name, so a renamed id or string fails a test at lookup. The server runs once per class,
 * and its base URL is published as a system property before any test builds an activity. Every
 * settle or write call snapshots the screen into target/start, numbered per test. signInUpToToken
 * requires the sign-in screen and must follow launch.
 */
package com.eltara.k.customer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.server.ApiStandInServer;

/**
 * The program's start (README: `mvn -B -o verify -pl app -am -Dtest=StartAppTest`): launches the app from its
 * launcher activity with the REST API stand-in on 127.0.0.1, signs a new user in by phone number and the token
 * that the stand-in texted, and writes what each screen shows (texts and a PNG) to app/target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    /**
     * substring(3) drops the three-character country code, leaving the national digits that the
     * phone field takes.
     */
    private static final String PHONE = "+41791234567";
    private static ApiStandInServer server;
    @Rule
    public final TestName test = new TestName();
    private Activity current;
    /**
     * JUnit builds a new instance for each test method, so snapshot numbering restarts at 01 in
     * each test.
     */
    private int screen;

    /** Before the app starts: its base URL setting points at the stand-in; the screens an earlier start wrote go. */
    @BeforeClass
    public static void startServer() throws IOException {
        // listFiles returns null when the directory does not exist yet, as on a first run; an
        // empty array is used then.
        File[] earlier = new File("target/start").listFiles();
        for (File file : earlier == null ? new File[0] : earlier) {
            file.delete();
        }
        server = new ApiStandInServer();
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void newUserSignsInAndSeesCurrentOrders() throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("order_reference", "ORD-1001");
        launch();
        signInUpToToken();
        // The order is added after the token is texted but before sign-on, so it belongs to the
        // texted number and is there when current orders first load.
        server.addOrder(server.lastTextedNumber(), order);
        type("tokenInput", server.textedToken(server.lastTextedNumber()));
        click("signOn");
        settle();
        // setChecked sets both switches directly rather than clicking them; both must be on before
        // acceptButton.
        for (String name : new String[] {"switchLegalAgreements", "switchElectronicAgreement"}) {
            ((CompoundButton) find(name)).setChecked(true);
        }
        click("acceptButton");
        settle();
        assertEquals("CurrentOrdersActivity", current.getClass().getSimpleName());
        // The server records the legal versions that the accept request sent for that number.
        assertEquals(List.of("terms-1"), server.acceptedLegalVersions(server.lastTextedNumber()));
        assertTrue(write().contains("ORD-1001"));
    }

    @Test
    public void wrongTokenIsAnsweredWithItsError() throws Exception {
        launch();
        signInUpToToken();
        String issued = server.textedToken(server.lastTextedNumber());
        // Always differs from the issued token: "000000", or "000001" when "000000" is the one
        // issued.
        type("tokenInput", issued.equals("000000") ? "000001" : "000000");
        click("signOn");
        settle();
        TextInputLayout tokenLayout = (TextInputLayout) find("tokenLayout");
        // String.valueOf turns a null error into the text "null", so a missing error fails the
        // comparison instead of throwing.
        assertEquals(current.getString(id("kMapp_activationCode_error_tokenValidationError", "string")),
                String.valueOf(tokenLayout.getError()));
    }

    private void launch() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // setPackage restricts resolution to this app's own launcher activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        SocketHost.bind(context);
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        // Takes the first resolved launcher; get(0) throws if the manifest declares none.
        main.setClassName(context, launchers.get(0).activityInfo.name);
        current = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main)
                .setup().get();
        // The screen reached after settling must not show the offline snackbar text.
        assertFalse(settle().contains(current.getString(id("kMapp_snackbar_offline", "string"))));
    }

    private void signInUpToToken() throws Exception {
        assertEquals("SignInActivity", current.getClass().getSimpleName());
        type("phoneNumberInput", PHONE.substring(3));
        click("receiveActivationCode");
        settle();
        // endsWith is used because the server's number carries the country code as well as the
        // typed digits.
        assertTrue(server.lastTextedNumber().endsWith(PHONE.substring(3)));
    }

    /** Lets the main looper and the app's background calls to the stand-in run, following started activities; returns what the screen shows. */
    private String settle() throws Exception {
        // Each of the 50 rounds idles the main looper. When nothing is started, it sleeps 40 ms,
        // giving at least 50 × 40 = 2000 ms for background calls. A started activity is built at
        // once and that round skips the sleep.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // built exactly once.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                continue;
            }
            Thread.sleep(40);
        }
        return write();
    }

    private int id(String name, String type) {
        // getIdentifier returns 0 when no resource has that name and type, so find then yields no
        // view.
        return current.getResources().getIdentifier(name, type, current.getPackageName());
    }

    private View find(String name) {
        return current.findViewById(id(name, "id"));
    }

    private void type(String name, String text) {
        ((EditText) find(name)).setText(text);
    }

    private void click(String name) {
        find(name).performClick();
    }

    /** Writes the visible texts and a PNG of the current screen; returns the texts. */
    private String write() throws IOException {
        View root = current.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        // The first line is the activity's simple name, followed by one line per collected text.
        String shown = current.getClass().getSimpleName() + "\n" + String.join("\n", texts) + "\n";
        File dir = new File("target/start");
        dir.mkdirs();
        // For example, the third snapshot of the first test is named
        // newUserSignsInAndSeesCurrentOrders-03-CurrentOrdersActivity.
        String name = String.format("%s-%02d-%s", test.getMethodName(), ++screen, current.getClass().getSimpleName());
        Files.write(new File(dir, name + ".txt").toPath(), shown.getBytes(StandardCharsets.UTF_8));
        // A decor view that has not been laid out has zero size, so 480 × 800 is drawn instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return shown;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText and Button extend TextView, so typed input and button labels are collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
