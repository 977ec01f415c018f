/*
 * Collects unrelated static helpers that declare no fields and keep no state between calls. Most
 * of the code is a family of SQLite upgrade dispatchers. Each one switches on the stored schema
 * version and builds the ordered list of Migration steps from that version up to its own target.
 * It runs them through a CompositeMigration, or runs the last step's SQL inline, and sends any
 * unlisted version to fallbackDestructiveMigration. The rest covers view and animation
 * adjustments, little-endian byte reads, exception-to-JSON formatting, mapping string error codes
 * to Status objects, split APK naming, and integer combinatorics, where countPermutations builds
 * on binomialCoefficient.
 */
package com.instabug.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.api.Status;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.internal.storage.AttachmentManager;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.StringUtility;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and no field is declared, so each method depends only on its arguments
 * and on the collaborators it calls; the dispatchers reach one another only through the shared
 * fallbackDestructiveMigration default.
 */
public class InstabugUtils {
    /**
     * Plays all given animators at once, measuring each child as start delay plus duration. The
     * caller's list is changed in place: it gains one element at index 0, so it must support
     * add(int, E). A list from Arrays.asList throws UnsupportedOperationException there. Example:
     * children of 300 ms with a 100 ms delay and 500 ms with none give max(400, 500) = 500 ms. An
     * empty list yields a 0 ms filler as the set's only member.
     */
    public static void playTogetherWithTotalDuration(AnimatorSet animatorSet, List<Animator> animators) {
        int size = animators.size();
        long totalDuration = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = animators.get(i);
            long startDelay = animator.getStartDelay();
            // Starting from 0 and keeping the running maximum means a child that ends early never
            // shortens the total.
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        // An empty animator spanning the longest child keeps the set running for its whole duration
        Animator animator = ValueAnimator.ofInt(0, 0);
        animator.setDuration(totalDuration);
        // Inserted before playTogether is called; an animator added to the list afterwards would
        // not be part of the set.
        animators.add(0, animator);
        animatorSet.playTogether(animators);
    }

    /**
     * Brings the survey-side schema up to the layout handled by case 22. Each case lists its whole
     * remaining chain in ascending order instead of falling through. A later step therefore has to
     * be appended to every array, with a new inline last case added. Versions 13 and 16, anything
     * below 12 and anything above 22 reach the destructive fallback. newVersion is used only for
     * that log line.
     */
    public static void applySurveysMigrations(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12:
                // Starting at 12 runs every step. IndexedMigration(17) sits between the V14 and
                // V17 steps, and case 15 begins at it, so a version-15 store skips only the V12
                // and V14 work.
                new CompositeMigration(new Migration[]{new MigrationSchemaV12(), new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22()}).migrate(database);
                break;
            case 14:
                new CompositeMigration(new Migration[]{new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22()}).migrate(database);
                break;
            case 15:
                new CompositeMigration(new Migration[]{new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22()}).migrate(database);
                break;
            case 17:
                new CompositeMigration(new Migration[]{new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22()}).migrate(database);
                break;
            case 18:
                new CompositeMigration(new Migration[]{new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22()}).migrate(database);
                break;
            case 19:
                new CompositeMigration(new Migration[]{new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22()}).migrate(database);
                break;
            case 20:
                new CompositeMigration(new Migration[]{new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22()}).migrate(database);
                break;
            case 21:
                new CompositeMigration(new Migration[]{new MigrationSchemaV21(), new MigrationSchemaV22()}).migrate(database);
                break;
            case 22:
                // The last step rebuilds surveys_table: create the new layout, copy the rows, drop
                // the old table, rename. The copy must come before the drop or all rows are lost.
                // in_app_rating is absent from the INSERT column list, so every copied row takes
                // its DEFAULT 0. Both lists name their columns, so supportedLocales and
                // currentLocale appearing in a different order in the INSERT does not misplace
                // values.
                SqlBatch.execute(database,
                        "CREATE TABLE IF NOT EXISTS surveys_table_temp ( survey_id INTEGER PRIMARY KEY,survey_type INTEGER,in_app_rating INTEGER DEFAULT 0 ,survey_title TEXT,survey_token TEXT,conditions_operator TEXT,answered INTEGER,dismissed_at INTEGER,shown_at INTEGER,isCancelled INTEGER,attemptCount INTEGER,eventIndex INTEGER,shouldShowAgain INTEGER,paused INTEGER,sessionCounter INTEGER,questions TEXT,thanks_list TEXT,targetAudiences TEXT,customAttributes TEXT,userEvents TEXT,surveyState TEXT,surveyTargeting TEXT,surveyTriggerEvent TEXT,isLocalized BOOLEAN,currentLocale TEXT,supportedLocales TEXT)",
                        "INSERT INTO surveys_table_temp(survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter,questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale) SELECT survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter,questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale FROM surveys_table",
                        "DROP TABLE IF EXISTS surveys_table", "ALTER TABLE surveys_table_temp RENAME TO surveys_table");
                break;
            // Reached by versions without a case, so a store at one of the skipped numbers is
            // rebuilt destructively rather than migrated step by step.
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Same pattern as the survey dispatcher, with ExperimentsTableCreator appended after the V22
     * step in every chain. Its top case, 23, creates experiments_table directly. Because of CREATE
     * TABLE IF NOT EXISTS, that statement changes nothing when the table already exists.
     */
    public static void applyExperimentsMigrations(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12:
                new CompositeMigration(new Migration[]{new MigrationSchemaV12(), new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator()}).migrate(database);
                break;
            case 14:
                new CompositeMigration(new Migration[]{new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator()}).migrate(database);
                break;
            case 15:
                new CompositeMigration(new Migration[]{new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator()}).migrate(database);
                break;
            case 17:
                new CompositeMigration(new Migration[]{new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator()}).migrate(database);
                break;
            case 18:
                new CompositeMigration(new Migration[]{new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator()}).migrate(database);
                break;
            case 19:
                new CompositeMigration(new Migration[]{new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator()}).migrate(database);
                break;
            case 20:
                new CompositeMigration(new Migration[]{new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator()}).migrate(database);
                break;
            case 21:
                new CompositeMigration(new Migration[]{new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator()}).migrate(database);
                break;
            case 22:
                // From 22 only the V22 step and the experiments table creator remain, matching the
                // tail of every longer chain above.
                new CompositeMigration(new Migration[]{new MigrationSchemaV22(), new ExperimentsTableCreator()}).migrate(database);
                break;
            case 23:
                database.execSQL("CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT,experiment TEXT)");
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Extends the chain with AnrTableMigration after ExperimentsTableCreator and handles version
     * 24 inline. Each array keeps the steps in the same ascending order as the case labels, and
     * later cases start further along the same list.
     */
    public static void applyAnrsSessionMigrations(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12:
                new CompositeMigration(new Migration[]{new MigrationSchemaV12(), new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration()}).migrate(database);
                break;
            case 14:
                new CompositeMigration(new Migration[]{new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration()}).migrate(database);
                break;
            case 15:
                new CompositeMigration(new Migration[]{new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration()}).migrate(database);
                break;
            case 17:
                new CompositeMigration(new Migration[]{new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration()}).migrate(database);
                break;
            case 18:
                new CompositeMigration(new Migration[]{new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration()}).migrate(database);
                break;
            case 19:
                new CompositeMigration(new Migration[]{new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration()}).migrate(database);
                break;
            case 20:
                new CompositeMigration(new Migration[]{new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration()}).migrate(database);
                break;
            case 21:
                new CompositeMigration(new Migration[]{new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration()}).migrate(database);
                break;
            case 22:
                new CompositeMigration(new Migration[]{new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration()}).migrate(database);
                break;
            case 23:
                new CompositeMigration(new Migration[]{new ExperimentsTableCreator(), new AnrTableMigration()}).migrate(database);
                break;
            case 24:
                // Version 24 adds production_usage to session_table, then rebuilds anrs_table
                // through a temp copy. long_message is left out of the INSERT column list, so
                // copied rows take the column default. The rename follows as a separate execSQL,
                // so if SqlBatch.execute throws, the rename is never issued.
                SqlBatch.execute(database, "Alter TABLE session_table ADD COLUMN production_usage TEXT",
                        "CREATE TABLE IF NOT EXISTS anrs_table_temp ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")",
                        "INSERT INTO anrs_table_temp(anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state) SELECT anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state FROM anrs_table",
                        "DROP TABLE IF EXISTS anrs_table");
                // Issued only after anrs_table was dropped; SQLite refuses to rename a table to a
                // name that is still in use.
                database.execSQL("ALTER TABLE anrs_table_temp RENAME TO anrs_table");
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Changes the strength of a ShadowDrawable background and redraws it. Any other background,
     * including none, is left untouched, since instanceof is false for null. The exact float
     * comparison skips updateShadow when the value is unchanged, so repeated calls with the same
     * strength do no drawing work. A null view throws NullPointerException.
     */
    public static void setShadowStrength(View view, float strength) {
        Drawable background = view.getBackground();
        if (background instanceof ShadowDrawable) {
            ShadowDrawable shadowDrawable = (ShadowDrawable) background;
            if (shadowDrawable.state.strength != strength) {
                shadowDrawable.state.strength = strength;
                shadowDrawable.updateShadow();
            }
        }
    }

    /**
     * Sets the drawable's elevation to the summed elevation of the view's ancestors, excluding the
     * view itself, and redraws only when that sum changed. Nothing happens unless the drawable's
     * state has a config whose enabled flag is set. Example: a parent at 4 and a grandparent at 2
     * give 6. A view with no parent gives 0.
     */
    public static void updateShadowElevation(View view, ShadowDrawable shadowDrawable) {
        ShadowConfig shadowConfig = shadowDrawable.state.config;
        if (shadowConfig != null && shadowConfig.enabled) {
            ViewParent parent = view.getParent();
            float parentElevation = 0.0F;
            // Sum the elevations of all ancestor views
            for (; parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                WeakHashMap<View, ViewElevationInfo> viewElevations = ViewPropertyCache.viewElevations;
                parentElevation += parentView.getElevation();
            }
            // Compared exactly, so any change in any ancestor's elevation triggers a redraw on the
            // next call.
            if (shadowDrawable.state.elevation != parentElevation) {
                shadowDrawable.state.elevation = parentElevation;
                shadowDrawable.updateShadow();
            }
        }
    }

    /**
     * Adds every element with int arithmetic. An empty array returns 0, a null array throws
     * NullPointerException, and totals past Integer.MAX_VALUE wrap around, so {Integer.MAX_VALUE,
     * 1} returns Integer.MIN_VALUE.
     */
    public static int sum(int[] iArr) {
        int i = 0;
        for (int i2 : iArr) {
            i += i2;
        }
        return i;
    }

    /**
     * After the ANR step this chain runs V25 through V28, and case 28 adds
     * surveys_table.isDismissible inline. DEFAULT 1 means every existing survey row reads 1 for
     * the new column.
     */
    public static void applyDismissibleSurveyMigrations(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12:
                new CompositeMigration(new Migration[]{new MigrationSchemaV12(), new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28()}).migrate(database);
                break;
            case 14:
                new CompositeMigration(new Migration[]{new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28()}).migrate(database);
                break;
            case 15:
                new CompositeMigration(new Migration[]{new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28()}).migrate(database);
                break;
            case 17:
                new CompositeMigration(new Migration[]{new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28()}).migrate(database);
                break;
            case 18:
                new CompositeMigration(new Migration[]{new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28()}).migrate(database);
                break;
            case 19:
                new CompositeMigration(new Migration[]{new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28()}).migrate(database);
                break;
            case 20:
                new CompositeMigration(new Migration[]{new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28()}).migrate(database);
                break;
            case 21:
                new CompositeMigration(new Migration[]{new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28()}).migrate(database);
                break;
            case 22:
                new CompositeMigration(new Migration[]{new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28()}).migrate(database);
                break;
            case 23:
                new CompositeMigration(new Migration[]{new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28()}).migrate(database);
                break;
            case 24:
                new CompositeMigration(new Migration[]{new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28()}).migrate(database);
                break;
            case 25:
                new CompositeMigration(new Migration[]{new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28()}).migrate(database);
                break;
            case 26:
                new CompositeMigration(new Migration[]{new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28()}).migrate(database);
                break;
            case 27:
                new CompositeMigration(new Migration[]{new MigrationSchemaV27(), new MigrationSchemaV28()}).migrate(database);
                break;
            case 28:
                // ALTER TABLE ADD COLUMN fails in SQLite when the column already exists. This case
                // has no catch, so that exception leaves the method.
                database.execSQL("ALTER TABLE surveys_table ADD COLUMN isDismissible BOOLEAN DEFAULT 1");
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Throws only when condition is false. The message is formatted from template and argument at
     * that moment, so a passing check does no formatting work.
     */
    public static void checkArgument(boolean condition, String template, Object argument) {
        if (!condition) {
            throw new UninitializedMessageException(ArgumentMessages.format(template, argument), 2);
        }
    }

    /**
     * Reads two bytes as an unsigned little-endian value: bArr[i] is the low byte and bArr[i + 1]
     * the high byte. Masking with 255 stops sign extension, so a byte of -1 counts as 255.
     * Example: {0x34, 0x12} at i = 0 gives 0x1234 = 4660. i + 1 must lie inside the array or
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static int readUnsignedShort(byte[] bArr, int i) {
        return (bArr[i + 1] & 255) << 8 | (bArr[i] & 255);
    }

    /**
     * Turns a message of the form code or code:detail into a Status. Only the first colon splits,
     * so colons inside the detail survive, and both parts are trimmed. Example: "INVALID_EMAIL :
     * bad format" gives code INVALID_EMAIL and message "bad format", hence status 17008. A null or
     * empty string skips parsing and returns 17499 with no message, the same code
     * mapErrorCodeToStatus gives unknown codes.
     */
    public static Status parseStatusFromMessage(String str) {
        if (!TextUtils.isEmpty(str)) {
            // With limit 2 the result has one element when there is no colon and two otherwise. A
            // trailing colon yields an empty second element rather than a missing one.
            String[] split = str.split(":", 2);
            split[0] = split[0].trim();
            if (split.length > 1) {
                String str2 = split[1];
                if (str2 != null) {
                    split[1] = str2.trim();
                }
            }
            List<String> asList = Arrays.asList(split);
            // With no colon the message passed on is null; with a colon it is the trimmed text
            // after it, possibly empty.
            return asList.size() > 1 ? mapErrorCodeToStatus(asList.get(0), asList.get(1)) : mapErrorCodeToStatus(asList.get(0), null);
        }
        return new Status(17499, null);
    }

    /**
     * Derives a split name from an APK file name. The first match of an optional _digits suffix
     * plus .apk is removed. base-master and base-main then map to an empty string, and other names
     * containing base- have it replaced by config. Every remaining name has each hyphen turned
     * into .config. and each .config.master or .config.main sequence removed. Examples:
     * base-xxhdpi.apk gives config.xxhdpi, feature-master_3.apk gives feature, feature-fr.apk
     * gives feature.config.fr.
     */
    public static String getSplitName(File file) {
        if (file.getName().endsWith(".apk")) {
            String replaceFirst = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
            return (replaceFirst.equals("base-master") || replaceFirst.equals("base-main")) ? "" : replaceFirst.startsWith("base-") ? replaceFirst.replace("base-", "config.") : replaceFirst.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
        }
        // Reached for any name not ending in .apk; the check is case-sensitive, so .APK is
        // rejected too.
        throw new IllegalArgumentException("Non-apk found in splits directory.");
    }

    /**
     * Maps a string error code to a Status. Known codes get a fixed status code and keep message
     * unchanged, null included. Several codes share one number, for example EMAIL_NOT_FOUND and
     * USER_NOT_FOUND both give 17011. Matching is exact and case-sensitive, so invalid_email falls
     * to the default. A null errorCode throws NullPointerException, because a switch on a String
     * calls hashCode.
     */
    public static Status mapErrorCodeToStatus(String errorCode, String message) {
        int statusCode;
        switch (errorCode) {
            case "NO_SUCH_PROVIDER":
                statusCode = 17016;
                break;
            case "CREDENTIAL_MISMATCH":
                statusCode = 17002;
                break;
            case "INVALID_CUSTOM_TOKEN":
                statusCode = 17000;
                break;
            case "INVALID_PENDING_TOKEN":
            case "INVALID_IDP_RESPONSE":
                statusCode = 17004;
                break;
            case "USER_DISABLED":
                statusCode = 17005;
                break;
            case "INVALID_IDENTIFIER":
            case "INVALID_EMAIL":
                statusCode = 17008;
                break;
            case "EMAIL_NOT_FOUND":
            case "USER_NOT_FOUND":
                statusCode = 17011;
                break;
            case "EMAIL_EXISTS":
                statusCode = 17007;
                break;
            case "INVALID_PASSWORD":
                statusCode = 17009;
                break;
            case "FEDERATED_USER_ID_ALREADY_LINKED":
                statusCode = 17025;
                break;
            case "INVALID_ID_TOKEN":
                statusCode = 17017;
                break;
            case "TIMEOUT":
            case "<<Network Error>>":
                statusCode = 17020;
                break;
            case "WEAK_PASSWORD":
                statusCode = 17026;
                break;
            case "OPERATION_NOT_ALLOWED":
            case "PASSWORD_LOGIN_DISABLED":
                statusCode = 17006;
                break;
            case "INVALID_APP_CREDENTIAL":
                statusCode = 17028;
                break;
            case "CREDENTIAL_TOO_OLD_LOGIN_AGAIN":
                statusCode = 17014;
                break;
            case "TOO_MANY_ATTEMPTS_TRY_LATER":
            case "RESET_PASSWORD_EXCEED_LIMIT":
                statusCode = 17010;
                break;
            case "TOKEN_EXPIRED":
                statusCode = 17021;
                break;
            case "INVALID_OOB_CODE":
                statusCode = 17030;
                break;
            case "EXPIRED_OOB_CODE":
                statusCode = 17029;
                break;
            case "INVALID_MESSAGE_PAYLOAD":
                statusCode = 17031;
                break;
            case "INVALID_SENDER":
                statusCode = 17032;
                break;
            case "INVALID_RECIPIENT_EMAIL":
                statusCode = 17033;
                break;
            case "MISSING_EMAIL":
                statusCode = 17034;
                break;
            case "MISSING_PASSWORD":
                statusCode = 17035;
                break;
            case "MISSING_PHONE_NUMBER":
                statusCode = 17041;
                break;
            case "INVALID_PHONE_NUMBER":
                statusCode = 17042;
                break;
            case "MISSING_CODE":
                statusCode = 17043;
                break;
            case "INVALID_CODE":
                statusCode = 17044;
                break;
            case "MISSING_SESSION_INFO":
                statusCode = 17045;
                break;
            case "INVALID_SESSION_INFO":
                statusCode = 17046;
                break;
            case "INVALID_VERIFICATION_PROOF":
                statusCode = 17049;
                break;
            case "SESSION_EXPIRED":
                statusCode = 17051;
                break;
            case "QUOTA_EXCEEDED":
                statusCode = 17052;
                break;
            case "INVALID_CERT_HASH":
                statusCode = 17064;
                break;
            case "WEB_NETWORK_REQUEST_FAILED":
                statusCode = 17061;
                break;
            case "WEB_INTERNAL_ERROR":
                statusCode = 17062;
                break;
            case "WEB_STORAGE_UNSUPPORTED":
                statusCode = 17065;
                break;
            case "MISSING_CONTINUE_URI":
                statusCode = 17040;
                break;
            case "DYNAMIC_LINK_NOT_ACTIVATED":
                statusCode = 17068;
                break;
            case "INVALID_PROVIDER_ID":
                statusCode = 17071;
                break;
            case "WEB_CONTEXT_ALREADY_PRESENTED":
                statusCode = 17057;
                break;
            case "WEB_CONTEXT_CANCELED":
                statusCode = 17058;
                break;
            case "UNSUPPORTED_TENANT_OPERATION":
                statusCode = 17073;
                break;
            case "INVALID_TENANT_ID":
                statusCode = 17079;
                break;
            case "INVALID_DYNAMIC_LINK_DOMAIN":
                statusCode = 17074;
                break;
            case "REJECTED_CREDENTIAL":
                statusCode = 17075;
                break;
            case "REQUIRES_SECOND_FACTOR_AUTH":
                statusCode = 17078;
                break;
            case "MISSING_MFA_PENDING_CREDENTIAL":
                statusCode = 17081;
                break;
            case "MISSING_MFA_ENROLLMENT_ID":
                statusCode = 17082;
                break;
            case "INVALID_MFA_PENDING_CREDENTIAL":
                statusCode = 17083;
                break;
            case "MFA_ENROLLMENT_NOT_FOUND":
                statusCode = 17084;
                break;
            case "ADMIN_ONLY_OPERATION":
                statusCode = 17085;
                break;
            case "UNVERIFIED_EMAIL":
                statusCode = 17086;
                break;
            case "SECOND_FACTOR_EXISTS":
                statusCode = 17087;
                break;
            case "SECOND_FACTOR_LIMIT_EXCEEDED":
                statusCode = 17088;
                break;
            case "UNSUPPORTED_FIRST_FACTOR":
                statusCode = 17089;
                break;
            case "EMAIL_CHANGE_NEEDS_VERIFICATION":
                statusCode = 17090;
                break;
            case "INTERNAL_SUCCESS_SIGN_OUT":
                statusCode = 17091;
                break;
            case "MISSING_CLIENT_IDENTIFIER":
                statusCode = 17093;
                break;
            case "MISSING_OR_INVALID_NONCE":
                statusCode = 17094;
                break;
            // The only code here outside the 17000 range; every other known code maps to a 170xx
            // value.
            case "USER_CANCELLED":
                statusCode = 18001;
                break;
            default:
                statusCode = 17499;
                break;
        }
        // The default branch is recognised by its value, so a known code must never be assigned
        // 17499. Otherwise it would be treated as unknown and its message would be rewritten.
        if (statusCode == 17499) {
            // Unknown codes keep the raw code (and message) as the status message
            if (message != null) {
                // The builder is sized for the code, one colon and the message put together.
                // Example: code SOMETHING (9 characters) with message detail (6) gives a capacity
                // of 16 for the combined text.
                int length = errorCode.length() + 1 + message.length();
                String joined = ValueType.join(new StringBuilder(length), errorCode, ":", message);
                return new Status(17499, joined);
            }
            return new Status(17499, errorCode);
        }
        return new Status(statusCode, message);
    }

    /**
     * Reads four bytes as an unsigned little-endian 32-bit value by combining two short reads, the
     * one at i + 2 being the high half. The shift happens in int, so a high half of 0x8000 or more
     * yields a negative int. The & 0xffffffffL after widening to long removes that sign extension.
     * Examples: {0x78, 0x56, 0x34, 0x12} gives 0x12345678, and {0, 0, 0, 0x80} gives 2147483648. i
     * + 3 must lie inside the array.
     */
    public static long readUnsignedInt(byte[] bArr, int i) {
        return ((readUnsignedShort(bArr, i + 2) << 16) | readUnsignedShort(bArr, i)) & 0xffffffffL;
    }

    public static JSONObject formatException(Throwable throwable, String suffix) {
        JSONObject jSONObject = new JSONObject();
        if (throwable == null) {
            return jSONObject;
        }
        try {
            String name = throwable.getClass().getName();
            if (suffix != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(name);
                sb.append("-");
                sb.append(suffix);
                name = sb.toString();
            }
            jSONObject.put("name", name);
            // Only the top frame is used for location. An empty trace, or a top frame without a
            // file name, leaves out the location key and logs two warning lines instead.
            StackTraceElement stackTraceElement = (throwable.getStackTrace() == null || throwable.getStackTrace().length <= 0) ? null : throwable.getStackTrace()[0];
            if (stackTraceElement == null || stackTraceElement.getFileName() == null) {
                InstabugSDKLogger.w("ExceptionFormatter", "Incomplete crash stacktrace, if you're using Proguard, add the following line to your configuration file to have file name and line number in your crash report:");
                InstabugSDKLogger.w("ExceptionFormatter", "-keepattributes SourceFile,LineNumberTable");
            } else {
                StringBuilder location = new StringBuilder();
                location.append(stackTraceElement.getFileName());
                location.append(":");
                location.append(stackTraceElement.getLineNumber());
                jSONObject.put("location", location.toString());
            }
            jSONObject.put("exception", throwable.toString());
            // The message key is left out rather than set to null when the throwable has no
            // message; the exception key's toString() text already includes the message when there
            // is one.
            if (throwable.getMessage() != null) {
                jSONObject.put("message", throwable.getMessage());
            }
            // The text starts with toString() and adds one tab-indented at line per frame, each
            // ending in a newline.
            StringBuilder stackTrace = new StringBuilder(throwable.toString());
            stackTrace.append("\n");
            for (StackTraceElement element : throwable.getStackTrace()) {
                stackTrace.append("\t at ");
                stackTrace.append(element.toString());
                stackTrace.append("\n");
            }
            jSONObject.put("stackTrace", stackTrace.toString());
            if (throwable.getCause() != null) {
                // The nested object is built with the same suffix, so the name at every level of
                // the chain ends with it.
                jSONObject.put("cause", formatException(throwable.getCause(), suffix));
            }
        } catch (JSONException e) {
            String message = e.getMessage() != null ? e.getMessage() : "Json exception while creating formatted exception";
            InstabugSDKLogger.e("ExceptionFormatter", message, e);
        }
        return jSONObject;
    }

    /**
     * Shared default for every dispatcher in this class. It logs both version numbers at info
     * level, then runs DestructiveMigration on the database; newVersion appears only in the log
     * text.
     */
    public static void fallbackDestructiveMigration(SQLiteDatabase database, int oldVersion, int newVersion) {
        InstabugSDKLogger.i("MigrationEngine",
                "Did not migrate from v" + oldVersion + " to v" + newVersion + ". Falling back to destructive migration");
        new DestructiveMigration().migrate(database);
    }

    /**
     * Returns true as soon as one element of set matches providerInfo. A candidate without a key
     * never matches. Example: a candidate with key k, second qualifier a and the other two
     * qualifiers null matches any provider with key k and second qualifier a, whatever its first
     * and third qualifiers are. A null argument or an empty set returns false.
     */
    public static boolean containsMatchingProvider(ProviderInfo providerInfo, Set<ProviderInfo> set) {
        if (providerInfo != null && set != null) {
            for (ProviderInfo candidate : set) {
                String thirdQualifier = candidate.thirdQualifier;
                String firstQualifier = candidate.firstQualifier;
                String secondQualifier = candidate.secondQualifier;
                String key = candidate.key;
                // The key must match; null qualifiers act as wildcards
                boolean keyMatches = key != null && key.equals(providerInfo.key);
                boolean firstMatches = firstQualifier == null || firstQualifier.equals(providerInfo.firstQualifier);
                boolean thirdMatches = thirdQualifier == null || thirdQualifier.equals(providerInfo.thirdQualifier);
                boolean secondMatches = secondQualifier == null || secondQualifier.equals(providerInfo.secondQualifier);
                if (keyMatches && firstMatches && thirdMatches && secondMatches) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns obj unchanged so the check can be used inline; only a null triggers the
     * NullPointerException, whose message is built from index.
     */
    public static Object requireNonNullAtIndex(Object obj, int index) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(MessageFormatter.format("at index ", index));
    }

    /**
     * Computes C(n, k) in int arithmetic, dividing as it multiplies to keep intermediate values
     * smaller than full factorials. After the swap, k holds the larger of k and n - k and smaller
     * holds the other. The first loop multiplies n down to k + 1 and divides by the next divisor
     * while divisors up to smaller remain. The second loop applies any divisors left unused. Each
     * division is exact, since any j consecutive integers have a product divisible by j!. Results
     * beyond the int range wrap.
     */
    public static int binomialCoefficient(int n, int k) {
        int smaller = n - k;
        if (smaller > k) {
            int larger = smaller;
            smaller = k;
            k = larger;
        }
        int result = 1;
        int divisor = 1;
        // Example C(5, 2): smaller is 2 and k becomes 3. n = 5 gives 5 / 1 = 5, n = 4 gives 20 / 2
        // = 10, the loop stops at n = 3, and 10 is returned.
        for (; n > k; n--) {
            result *= n;
            if (divisor <= smaller) {
                result /= divisor;
                divisor++;
            }
        }
        for (; divisor <= smaller; divisor++) {
            result /= divisor;
        }
        return result;
    }

    /**
     * Only 1 selects DefaultStrategy; 0 and every other value, negatives included, give a
     * NoOpStrategy.
     */
    public static ConversionStrategy createStrategy(int i) {
        return i == 0 ? new NoOpStrategy() : i != 1 ? new NoOpStrategy() : new DefaultStrategy();
    }

    /**
     * After V28 this chain runs V29. Case 29 wipes and recreates the crash, ANR, bug and NDK crash
     * tables and deletes state files, so stored records of those kinds do not survive that step.
     */
    public static void applyBugsCrashesMigrations(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12:
                new CompositeMigration(new Migration[]{new MigrationSchemaV12(), new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29()}).migrate(database);
                break;
            case 14:
                new CompositeMigration(new Migration[]{new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29()}).migrate(database);
                break;
            case 15:
                new CompositeMigration(new Migration[]{new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29()}).migrate(database);
                break;
            case 17:
                new CompositeMigration(new Migration[]{new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29()}).migrate(database);
                break;
            case 18:
                new CompositeMigration(new Migration[]{new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29()}).migrate(database);
                break;
            case 19:
                new CompositeMigration(new Migration[]{new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29()}).migrate(database);
                break;
            case 20:
                new CompositeMigration(new Migration[]{new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29()}).migrate(database);
                break;
            case 21:
                new CompositeMigration(new Migration[]{new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29()}).migrate(database);
                break;
            case 22:
                new CompositeMigration(new Migration[]{new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29()}).migrate(database);
                break;
            case 23:
                new CompositeMigration(new Migration[]{new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29()}).migrate(database);
                break;
            case 24:
                new CompositeMigration(new Migration[]{new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29()}).migrate(database);
                break;
            case 25:
                new CompositeMigration(new Migration[]{new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29()}).migrate(database);
                break;
            case 26:
                new CompositeMigration(new Migration[]{new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29()}).migrate(database);
                break;
            case 27:
                new CompositeMigration(new Migration[]{new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29()}).migrate(database);
                break;
            case 28:
                new CompositeMigration(new Migration[]{new MigrationSchemaV28(), new MigrationSchemaV29()}).migrate(database);
                break;
            case 29:
                // Drop before create. CREATE TABLE IF NOT EXISTS would keep an existing table with
                // its old columns, so dropping first is what makes the new layouts take effect.
                SqlBatch.execute(database, "DROP TABLE IF EXISTS crashes_table", "DROP TABLE IF EXISTS anrs_table",
                        "DROP TABLE IF EXISTS bugs_table", "DROP TABLE IF EXISTS ndk_crashes_table");
                database.execSQL("CREATE TABLE IF NOT EXISTS bugs_table ( id TEXT,temporary_server_token TEXT,type TEXT,message TEXT,state TEXT,bug_state TEXT,view_hierarchy TEXT,categories_list TEXT )");
                database.execSQL("CREATE TABLE IF NOT EXISTS crashes_table ( crash_id TEXT, temporary_server_token TEXT, crash_message TEXT, crash_state TEXT, state TEXT, handled INTEGER, retry_count INTEGER,threads_details TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")");
                database.execSQL("CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT)");
                // Clears on-disk state files as well, so disk data is reset together with the
                // freshly emptied tables.
                DiskUtils.deleteStateFiles();
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Euclidean distance computed in double and narrowed to float; swapping the two points gives
     * the same result. Example: (0, 0) to (3, 4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt((dy * dy) + (dx * dx));
    }

    /**
     * Integer variant of distance. x1 - x2 and y1 - y2 are evaluated in int before widening to
     * double, so the coordinate differences must fit in the int range.
     */
    public static float distanceInt(int x1, int y1, int x2, int y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt((dy * dy) + (dx * dx));
    }

    /**
     * Longest chain in the class, ending with V30. Case 30 adds columns to session_table,
     * apm_network_log and dangling_apm_network_log and creates the two UI loading tables.
     */
    public static void applyApmMigrations(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12:
                new CompositeMigration(new Migration[]{new MigrationSchemaV12(), new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29(), new MigrationSchemaV30()}).migrate(database);
                break;
            case 14:
                new CompositeMigration(new Migration[]{new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29(), new MigrationSchemaV30()}).migrate(database);
                break;
            case 15:
                new CompositeMigration(new Migration[]{new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29(), new MigrationSchemaV30()}).migrate(database);
                break;
            case 17:
                new CompositeMigration(new Migration[]{new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29(), new MigrationSchemaV30()}).migrate(database);
                break;
            case 18:
                new CompositeMigration(new Migration[]{new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29(), new MigrationSchemaV30()}).migrate(database);
                break;
            case 19:
                new CompositeMigration(new Migration[]{new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29(), new MigrationSchemaV30()}).migrate(database);
                break;
            case 20:
                new CompositeMigration(new Migration[]{new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29(), new MigrationSchemaV30()}).migrate(database);
                break;
            case 21:
                new CompositeMigration(new Migration[]{new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29(), new MigrationSchemaV30()}).migrate(database);
                break;
            case 22:
                new CompositeMigration(new Migration[]{new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29(), new MigrationSchemaV30()}).migrate(database);
                break;
            case 23:
                new CompositeMigration(new Migration[]{new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29(), new MigrationSchemaV30()}).migrate(database);
                break;
            case 24:
                new CompositeMigration(new Migration[]{new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29(), new MigrationSchemaV30()}).migrate(database);
                break;
            case 25:
                new CompositeMigration(new Migration[]{new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29(), new MigrationSchemaV30()}).migrate(database);
                break;
            case 26:
                new CompositeMigration(new Migration[]{new MigrationSchemaV26(), new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29(), new MigrationSchemaV30()}).migrate(database);
                break;
            case 27:
                new CompositeMigration(new Migration[]{new MigrationSchemaV27(), new MigrationSchemaV28(), new MigrationSchemaV29(), new MigrationSchemaV30()}).migrate(database);
                break;
            case 28:
                new CompositeMigration(new Migration[]{new MigrationSchemaV28(), new MigrationSchemaV29(), new MigrationSchemaV30()}).migrate(database);
                break;
            case 29:
                new CompositeMigration(new Migration[]{new MigrationSchemaV29(), new MigrationSchemaV30()}).migrate(database);
                break;
            case 30:
                // apm_ui_loading references apm_ui_traces and apm_ui_loading_stages references
                // apm_ui_loading, both ON DELETE CASCADE, so the parent table is created before
                // the stages table. The UNIQUE ui_trace_id allows one loading row per trace.
                // Cascades apply only while SQLite foreign key enforcement is on.
                SqlBatch.execute(database, "ALTER TABLE session_table ADD COLUMN stitched_session_lead BOOLEAN DEFAULT 0",
                        "CREATE TABLE IF NOT EXISTS apm_ui_loading ( id INTEGER PRIMARY KEY AUTOINCREMENT,ui_trace_id INTEGER UNIQUE ,duration_micro INTEGER,start_timestamp INTEGER,type TEXT, FOREIGN KEY (ui_trace_id) REFERENCES apm_ui_traces(id) ON DELETE CASCADE )",
                        "CREATE TABLE IF NOT EXISTS apm_ui_loading_stages ( id INTEGER PRIMARY KEY AUTOINCREMENT,ui_loading_metric_id INTEGER,stage TEXT,duration INTEGER, FOREIGN KEY (ui_loading_metric_id) REFERENCES apm_ui_loading(id) ON DELETE CASCADE )",
                        "ALTER TABLE apm_network_log ADD COLUMN graph_ql_query_name TEXT");
                // Each ADD COLUMN is its own statement because SQLite adds one column per ALTER
                // TABLE. A repeated run of this case fails on the first column that already
                // exists.
                database.execSQL("ALTER TABLE apm_network_log ADD COLUMN server_side_error_message TEXT");
                database.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN graph_ql_query_name TEXT");
                database.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN server_side_error_message TEXT");
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Identical references, including two nulls, are equal; a null against a non-null is not.
     * Otherwise obj.equals(obj2) decides, so an asymmetric equals can make the argument order
     * matter.
     */
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    /**
     * Chain that ends with V25. Case 25 creates ndk_crashes_table, whose session_id primary key
     * allows one row per session and whose sync_state starts at 0.
     */
    public static void applyNdkCrashesMigrations(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12:
                new CompositeMigration(new Migration[]{new MigrationSchemaV12(), new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25()}).migrate(database);
                break;
            case 14:
                new CompositeMigration(new Migration[]{new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25()}).migrate(database);
                break;
            case 15:
                new CompositeMigration(new Migration[]{new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25()}).migrate(database);
                break;
            case 17:
                new CompositeMigration(new Migration[]{new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25()}).migrate(database);
                break;
            case 18:
                new CompositeMigration(new Migration[]{new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25()}).migrate(database);
                break;
            case 19:
                new CompositeMigration(new Migration[]{new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25()}).migrate(database);
                break;
            case 20:
                new CompositeMigration(new Migration[]{new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25()}).migrate(database);
                break;
            case 21:
                new CompositeMigration(new Migration[]{new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25()}).migrate(database);
                break;
            case 22:
                new CompositeMigration(new Migration[]{new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25()}).migrate(database);
                break;
            case 23:
                new CompositeMigration(new Migration[]{new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25()}).migrate(database);
                break;
            case 24:
                new CompositeMigration(new Migration[]{new AnrTableMigration(), new MigrationSchemaV25()}).migrate(database);
                break;
            case 25:
                database.execSQL("CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT)");
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Tests the runtime class name with a case-sensitive substring search, so a class matches when
     * the lowercase text appears anywhere in its fully qualified name. A subclass declared in a
     * package without that text does not match, and a null view throws NullPointerException.
     */
    public static boolean isInstabugView(View view) {
        return view.getClass().getName().contains("instabug");
    }

    /**
     * Chain that ends with V26. Case 26 adds threads_details to crashes_table and, unlike most
     * last steps here, catches any exception and only logs it. A failing ALTER, such as one on a
     * column that already exists, therefore does not abort the upgrade.
     */
    public static void applyThreadsDetailsMigration(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12:
                new CompositeMigration(new Migration[]{new MigrationSchemaV12(), new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26()}).migrate(database);
                break;
            case 14:
                new CompositeMigration(new Migration[]{new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26()}).migrate(database);
                break;
            case 15:
                new CompositeMigration(new Migration[]{new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26()}).migrate(database);
                break;
            case 17:
                new CompositeMigration(new Migration[]{new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26()}).migrate(database);
                break;
            case 18:
                new CompositeMigration(new Migration[]{new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26()}).migrate(database);
                break;
            case 19:
                new CompositeMigration(new Migration[]{new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26()}).migrate(database);
                break;
            case 20:
                new CompositeMigration(new Migration[]{new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26()}).migrate(database);
                break;
            case 21:
                new CompositeMigration(new Migration[]{new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26()}).migrate(database);
                break;
            case 22:
                new CompositeMigration(new Migration[]{new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26()}).migrate(database);
                break;
            case 23:
                new CompositeMigration(new Migration[]{new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26()}).migrate(database);
                break;
            case 24:
                new CompositeMigration(new Migration[]{new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26()}).migrate(database);
                break;
            case 25:
                new CompositeMigration(new Migration[]{new MigrationSchemaV25(), new MigrationSchemaV26()}).migrate(database);
                break;
            case 26:
                try {
                    database.execSQL("ALTER TABLE crashes_table ADD COLUMN threads_details TEXT");
                    // Both the try and the catch break out of the switch, so a logged failure
                    // never falls through into the destructive default.
                    break;
                } catch (Exception e) {
                    InstabugSDKLogger.e("SQLiteDatabaseWrapper", e.toString(), e);
                    break;
                }
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Counts how many sequences of positive integers, with the same length and total as
     * maxOccurrences, come before it in lexicographic order. No entry may exceed prefLength, and
     * with capExceedValues, sequences containing no 1 at all are not counted. For each position
     * except the last, every value smaller than the actual entry is tried with the prefix fixed,
     * and the ways to fill the later positions are added. The last entry needs no loop because the
     * total fixes it.
     */
    public static int countPermutations(int[] maxOccurrences, int prefLength, boolean capExceedValues) {
        int totalSum = 0;
        for (int occurrences : maxOccurrences) {
            totalSum += occurrences;
        }
        int numberOfOccurrences = maxOccurrences.length;
        // Example: {2, 1} with a large prefLength and capExceedValues false tries only occValue 1
        // at position 0. remainingSum 2 and remainingPositions 2 give C(1, 0) = 1, so the result
        // is 1, since (1, 2) precedes (2, 1). For {2, 2} with prefLength 2, the same trial finds
        // remainingSum 3 > 2, subtracts 1, and returns 0, because (1, 3) is not allowed.
        int result = 0;
        int prefVec = 0;
        for (int currPos = 0; currPos < numberOfOccurrences - 1; currPos++) {
            int currBit = 1 << currPos;
            // The bit for currPos is set while occValue is 1 and cleared after each trial, so it
            // survives the inner loop only when the entry itself is 1 and the loop never ran.
            // prefVec == 0 therefore means no earlier entry is 1 and the tried value is not 1.
            prefVec |= currBit;
            int occValue;
            for (occValue = 1; occValue < maxOccurrences[currPos]; occValue++) {
                int remainingSum = totalSum - occValue;
                int remainingPositions = numberOfOccurrences - currPos;
                // C(remainingSum - 1, remainingPositions - 2) is the number of ways to write
                // remainingSum as an ordered sum of remainingPositions - 1 positive parts, that
                // is, every filling of the later positions once this one holds occValue.
                int currCombinations = binomialCoefficient(
                        remainingSum - 1, remainingPositions - 2);
                // With capExceedValues and no 1 placed yet, a filling whose parts are all at least
                // 2 would give a sequence with no 1. There are C(remainingSum -
                // remainingPositions, remainingPositions - 2) such fillings. The guard checks that
                // remainingSum can cover remainingPositions - 1 parts of 2.
                if (capExceedValues && prefVec == 0 && remainingSum - (remainingPositions - 1) >= remainingPositions - 1) {
                    currCombinations -= binomialCoefficient(remainingSum - remainingPositions, remainingPositions - 2);
                }
                // Removes fillings with a part above prefLength. For each too-large value j, the
                // other remainingPositions - 2 parts share remainingSum - j in C(remainingSum - j
                // - 1, remainingPositions - 3) ways, times the remainingPositions - 1 places the
                // large part can occupy. j starts at the most one part can hold while every other
                // part keeps at least 1.
                if (remainingPositions - 1 > 1) {
                    int delta = 0;
                    for (int j = remainingSum - (remainingPositions - 2); j > prefLength; j--) {
                        delta += binomialCoefficient(remainingSum - j - 1, remainingPositions - 3);
                    }
                    currCombinations -= (numberOfOccurrences - currPos - 1) * delta;
                } else if (remainingSum > prefLength) {
                    currCombinations -= 1;
                }
                result += currCombinations;
                prefVec &= (1 << currPos) ^ -1;
            }
            // occValue now equals the actual entry, so subtracting it leaves the total that the
            // remaining positions must share.
            totalSum -= occValue;
        }
        return result;
    }

    /**
     * Scans only the toolbar's direct children and returns the first TextView whose current text
     * equals title by content; TextUtils.equals also treats two nulls as equal. Returns null when
     * nothing matches, so callers must handle that.
     */
    public static TextView findTextViewWithText(Toolbar toolbar, CharSequence title) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (TextUtils.equals(textView.getText(), title)) {
                    return textView;
                }
            }
        }
        return null;
    }

    /**
     * Chain ending with V27. Case 27 creates attribute tables for network traces and dangling
     * network traces, each row tied to its log row by a cascading foreign key, so deleting a log
     * row removes its attributes.
     */
    public static void applyTraceAttributesMigrations(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12:
                new CompositeMigration(new Migration[]{new MigrationSchemaV12(), new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27()}).migrate(database);
                break;
            case 14:
                new CompositeMigration(new Migration[]{new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27()}).migrate(database);
                break;
            case 15:
                new CompositeMigration(new Migration[]{new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27()}).migrate(database);
                break;
            case 17:
                new CompositeMigration(new Migration[]{new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27()}).migrate(database);
                break;
            case 18:
                new CompositeMigration(new Migration[]{new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27()}).migrate(database);
                break;
            case 19:
                new CompositeMigration(new Migration[]{new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27()}).migrate(database);
                break;
            case 20:
                new CompositeMigration(new Migration[]{new MigrationSchemaV20(), new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27()}).migrate(database);
                break;
            case 21:
                new CompositeMigration(new Migration[]{new MigrationSchemaV21(), new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27()}).migrate(database);
                break;
            case 22:
                new CompositeMigration(new Migration[]{new MigrationSchemaV22(), new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27()}).migrate(database);
                break;
            case 23:
                new CompositeMigration(new Migration[]{new ExperimentsTableCreator(), new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27()}).migrate(database);
                break;
            case 24:
                new CompositeMigration(new Migration[]{new AnrTableMigration(), new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27()}).migrate(database);
                break;
            case 25:
                new CompositeMigration(new Migration[]{new MigrationSchemaV25(), new MigrationSchemaV26(), new MigrationSchemaV27()}).migrate(database);
                break;
            case 26:
                new CompositeMigration(new Migration[]{new MigrationSchemaV26(), new MigrationSchemaV27()}).migrate(database);
                break;
            case 27:
                database.execSQL("CREATE TABLE IF NOT EXISTS apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES apm_network_log(log_id) ON DELETE CASCADE )");
                // Same layout as the table above; only the referenced log table differs.
                database.execSQL("CREATE TABLE IF NOT EXISTS dangling_apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES dangling_apm_network_log(log_id) ON DELETE CASCADE )");
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Calls method reflectively and rethrows the two checked reflection failures as an unchecked
     * RuntimeException with the original as cause. For InvocationTargetException, the invoked
     * method's own exception sits one level deeper, at getCause().getCause(). Other failures, such
     * as IllegalArgumentException for wrong arguments, propagate as they are.
     */
    public static Object invokeMethod(Method method, Object obj, Object... parameters) {
        try {
            return method.invoke(obj, parameters);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2);
        }
    }

    /**
     * Smallest dispatcher, written as nested ifs. 12 runs V12, V14 and IndexedMigration(17), 14
     * drops the first of those, and 15 runs only IndexedMigration(17). Every other version, 17
     * included, takes the destructive fallback.
     */
    public static void applyEarlyMigrations(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion != 12) {
            if (oldVersion != 14) {
                if (oldVersion != 15) {
                    fallbackDestructiveMigration(database, oldVersion, newVersion);
                } else {
                    new IndexedMigration(17).migrate(database);
                }
            } else {
                new CompositeMigration(new Migration[]{new MigrationSchemaV14(), new IndexedMigration(17)}).migrate(database);
            }
        } else {
            new CompositeMigration(new Migration[]{new MigrationSchemaV12(), new MigrationSchemaV14(), new IndexedMigration(17)}).migrate(database);
        }
    }

    /**
     * Like applyEarlyMigrations but one step further, ending with MigrationSchemaV17. Version 17
     * runs that step alone without a CompositeMigration wrapper. Anything other than 12, 14, 15 or
     * 17 is rebuilt destructively.
     */
    public static void applyMigrationsFrom12(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion != 12) {
            if (oldVersion != 17) {
                if (oldVersion != 14) {
                    if (oldVersion != 15) {
                        fallbackDestructiveMigration(database, oldVersion, newVersion);
                    } else {
                        new CompositeMigration(new Migration[]{new IndexedMigration(17), new MigrationSchemaV17()}).migrate(database);
                    }
                } else {
                    new CompositeMigration(new Migration[]{new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17()}).migrate(database);
                }
            } else {
                new MigrationSchemaV17().migrate(database);
            }
        } else {
            new CompositeMigration(new Migration[]{new MigrationSchemaV12(), new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17()}).migrate(database);
        }
    }

    /**
     * Chain ending at version 18. Case 18 rebuilds session_table with exactly the eighteen listed
     * columns, so any other column of the old table is dropped together with its data.
     */
    public static void applySessionTableMigration(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12:
                new CompositeMigration(new Migration[]{new MigrationSchemaV12(), new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18()}).migrate(database);
                break;
            case 14:
                new CompositeMigration(new Migration[]{new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18()}).migrate(database);
                break;
            case 15:
                new CompositeMigration(new Migration[]{new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18()}).migrate(database);
                break;
            case 17:
                new CompositeMigration(new Migration[]{new MigrationSchemaV17(), new MigrationSchemaV18()}).migrate(database);
                break;
            case 18:
                // The INSERT has no column list and fills the temp table by position, so the
                // SELECT list must stay in the same order as the CREATE statement's columns.
                SqlBatch.execute(database,
                        "CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER )",
                        "INSERT INTO session_table_temp SELECT session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status FROM session_table",
                        "DROP TABLE IF EXISTS session_table", "ALTER TABLE session_table_temp RENAME TO session_table");
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Same rebuild as applySessionTableMigration, moved to version 19. Cases up to 18 run the
     * chain through V19, and case 19 rebuilds session_table with the same eighteen columns.
     */
    public static void applySessionTableMigrationV19(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12:
                new CompositeMigration(new Migration[]{new MigrationSchemaV12(), new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19()}).migrate(database);
                break;
            case 14:
                new CompositeMigration(new Migration[]{new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19()}).migrate(database);
                break;
            case 15:
                new CompositeMigration(new Migration[]{new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19()}).migrate(database);
                break;
            case 17:
                new CompositeMigration(new Migration[]{new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19()}).migrate(database);
                break;
            case 18:
                new CompositeMigration(new Migration[]{new MigrationSchemaV18(), new MigrationSchemaV19()}).migrate(database);
                break;
            case 19:
                SqlBatch.execute(database,
                        "CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER )",
                        "INSERT INTO session_table_temp SELECT session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status FROM session_table",
                        "DROP TABLE IF EXISTS session_table", "ALTER TABLE session_table_temp RENAME TO session_table");
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Chain ending at version 20. Case 20 changes no schema; it empties the crash and bug tables
     * and deletes the attachment directory instead.
     */
    public static void applyClearBugsMigration(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12:
                new CompositeMigration(new Migration[]{new MigrationSchemaV12(), new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20()}).migrate(database);
                break;
            case 14:
                new CompositeMigration(new Migration[]{new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20()}).migrate(database);
                break;
            case 15:
                new CompositeMigration(new Migration[]{new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20()}).migrate(database);
                break;
            case 17:
                new CompositeMigration(new Migration[]{new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20()}).migrate(database);
                break;
            case 18:
                new CompositeMigration(new Migration[]{new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20()}).migrate(database);
                break;
            case 19:
                new CompositeMigration(new Migration[]{new MigrationSchemaV19(), new MigrationSchemaV20()}).migrate(database);
                break;
            case 20:
                {
                    InstabugSDKLogger.d("IBG_MIGRATION", "migration 20_21");
                    // Leaves the case before touching the database when there is no application
                    // context, so in that state the tables are not emptied either.
                    if (Instabug.getApplicationContext() == null) {
                        break;
                    }
                    // DELETE keeps both tables and their layout and removes only the rows.
                    if (database != null) {
                        InstabugSDKLogger.d("IBG_MIGRATION", "clearBugsAndCrashesTables");
                        database.execSQL("DELETE FROM crashes_table");
                        database.execSQL("DELETE FROM bugs_table");
                    }
                    Context applicationContext = Instabug.getApplicationContext();
                    InstabugSDKLogger.d("IBG_MIGRATION", "clearInstabugAttachmentDirectory started");
                    File attachmentDirectory = AttachmentManager.getAttachmentDirectory(applicationContext);
                    // A null directory ends the case after the rows are already gone. The deletion
                    // below is recursive, so files in subdirectories are removed too.
                    if (attachmentDirectory == null) {
                        break;
                    }
                    AttachmentManager.deleteRecursive(attachmentDirectory);
                    InstabugSDKLogger.d("IBG_MIGRATION", "clearInstabugAttachmentDirectory finished");
                    break;
                }
            // Reached only by versions without a case. Each exit inside case 20's block is a
            // break, so that case never falls through to here.
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Chain ending at version 21, where anrs_table is created with IF NOT EXISTS, so an existing
     * anrs_table keeps its current columns.
     */
    public static void applyAnrsTableMigration(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12:
                new CompositeMigration(new Migration[]{new MigrationSchemaV12(), new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21()}).migrate(database);
                break;
            case 14:
                new CompositeMigration(new Migration[]{new MigrationSchemaV14(), new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21()}).migrate(database);
                break;
            case 15:
                new CompositeMigration(new Migration[]{new IndexedMigration(17), new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21()}).migrate(database);
                break;
            case 17:
                new CompositeMigration(new Migration[]{new MigrationSchemaV17(), new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21()}).migrate(database);
                break;
            case 18:
                new CompositeMigration(new Migration[]{new MigrationSchemaV18(), new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21()}).migrate(database);
                break;
            case 19:
                new CompositeMigration(new Migration[]{new MigrationSchemaV19(), new MigrationSchemaV20(), new MigrationSchemaV21()}).migrate(database);
                break;
            case 20:
                new CompositeMigration(new Migration[]{new MigrationSchemaV20(), new MigrationSchemaV21()}).migrate(database);
                break;
            case 21:
                database.execSQL("CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")");
                break;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                break;
        }
    }

    /**
     * Rounds to the nearest int with halves moving away from zero. 0.5 is added or subtracted
     * according to the sign, and the cast truncates toward zero. Examples: 2.5 gives 3, -2.5 gives
     * -3, 2.4 gives 2. Under Java's float-to-int rules, NaN gives 0 and values outside the int
     * range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE.
     */
    public static int roundHalfAwayFromZero(float num) {
        return (int) (num + (num < 0.0f ? -0.5f : 0.5f));
    }

    /**
     * Passes the fixed limit 20 to StringUtility.trimString, so every caller of this helper shares
     * that limit.
     */
    public static String trimForLog(String str) {
        return StringUtility.trimString(str, 20);
    }

    /**
     * Builds an explicit intent for ReportingContainerActivity carrying the int 167 under the key
     * com.instabug.library.process. addFlags ORs each value into the intent's existing flags, so
     * the order of the two calls does not matter.
     */
    public static Intent createReportingIntent(Context context) {
        Intent intent = new Intent(context, ReportingContainerActivity.class);
        intent.putExtra("com.instabug.library.process", 167);
        intent.addFlags(65536);
        intent.addFlags(268435456);
        return intent;
    }
}
