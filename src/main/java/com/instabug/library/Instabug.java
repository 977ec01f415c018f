/*
 * Keeps the SDK's global state in static fields and routes user-related work through the actions
 * orchestrator. Builder.build must run first: it stores the context and token, initialises the
 * database and settings, queues the user cache insert and session upload, then starts invocation.
 * Identity and event fields are guarded by the class lock through synchronized methods, while the
 * other statics are volatile.
 */
package com.instabug.library;

import android.app.Application;
import android.content.Context;

import com.instabug.library.internal.orchestrator.ActionsOrchestrator;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributeCacheManager;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.invocation.InvocationManager;
import com.instabug.library.model.Report;
import com.instabug.library.ui.onboarding.WelcomeMessage;
import com.instabug.library.user.UserEvent;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

/**
 * The SDK's entry point: set up by {@link Builder}, it holds the app token and the user that reports go with.
 * The user's attributes are kept in the SDK's database under the user's uuid; the user's changes run as
 * actions on the orchestrator's thread, in the order they are made.
 */
public class Instabug {
    /**
     * Volatile statics are written by build or by the setters and read from any thread without
     * locking.
     */
    static volatile Context applicationContext;
    static volatile String appToken;
    static volatile boolean enabled;
    static volatile InstabugColorTheme colorTheme = InstabugColorTheme.InstabugColorThemeLight;
    static volatile WelcomeMessage.State welcomeMessageState = WelcomeMessage.State.LIVE;
    static volatile OnReportCreatedListener reportSubmitHandler;
    /**
     * userName and userEmail are plain statics, read and written only inside synchronized methods
     * of this class.
     */
    static String userName;
    static String userEmail;
    /**
     * Guarded by the class lock. getUserEvents hands out copies, so callers never iterate the live
     * list.
     */
    static final List<UserEvent> userEvents = new ArrayList<>();

    /** Called with each report just before it is sent; it may add tags. */
    public interface OnReportCreatedListener {
        void onReportCreated(Report report);
    }

    public static class Builder {
        private final Application application;
        private final String token;
        /**
         * Shake is the default when setInvocationEvents is never called, and passing no events
         * leaves an empty array.
         */
        private InstabugInvocationEvent[] events = {InstabugInvocationEvent.SHAKE};

        public Builder(Application application, String token) {
            this.application = application;
            this.token = token;
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... events) {
            this.events = events;
            return this;
        }

        public void build() {
            applicationContext = application.getApplicationContext();
            appToken = token;
            enabled = true;
            // Database and settings must be initialised here, because the next statement reads
            // SettingsManager's uuid and session count on the calling thread.
            DatabaseManager.init(application);
            SettingsManager.init(application);
            // The cache insert is queued before the session upload, so the current user's row
            // exists before sessions start uploading.
            ActionsOrchestrator.obtainOrchestrator()
                    .addWorkerThreadAction(new UserCacheInsertAction(SettingsManager.getInstance().getMD5Uuid(),
                            SettingsManager.getInstance().getSessionsCount()))
                    .addWorkerThreadAction(SessionsUploader::start)
                    .orchestrate();
            InvocationManager.getInstance().start(application, events);
            InstabugSDKLogger.i("Instabug", "SDK started");
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static String getAppToken() {
        return appToken;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** Opens the reporting screen over the current screen, as an invocation event would. */
    public static void show() {
        InvocationManager.getInstance().invoke();
    }

    public static void setColorTheme(InstabugColorTheme theme) {
        colorTheme = theme;
    }

    public static int getPrimaryColor() {
        return colorTheme.primaryColor;
    }

    public static void setWelcomeMessageState(WelcomeMessage.State state) {
        welcomeMessageState = state;
    }

    public static void setDebugEnabled(boolean debug) {
        InstabugSDKLogger.debugEnabled = debug;
    }

    public static void onReportSubmitHandler(OnReportCreatedListener listener) {
        reportSubmitHandler = listener;
    }

    public static OnReportCreatedListener getReportSubmitHandler() {
        return reportSubmitHandler;
    }

    /**
     * The user's uuid is the MD5 of their email: caches are emptied for them, they become the SDK's user, the
     * attributes set while no user was identified move to them, and their session count adds the current one.
     */
    public static synchronized void identifyUser(String name, String email) {
        // Set right away, so getUserName and getUserEmail see the new user before the queued tasks
        // run.
        userName = name;
        userEmail = email;
        // A null email falls back to hashing the name, so the same email always gives the same
        // uuid whatever name comes with it.
        String uuid = md5(email != null ? email : name);
        // The four task kinds are queued as 0, 1, 2, 3 and run one after another on the worker
        // thread.
        ActionsOrchestrator.obtainOrchestrator()
                .addWorkerThreadAction(new UserActionTask(uuid, 0))
                .addWorkerThreadAction(new UserActionTask(uuid, 1))
                .addWorkerThreadAction(new UserActionTask(uuid, 2))
                .addWorkerThreadAction(new UserActionTask(uuid, 3))
                .orchestrate();
    }

    /** Forgets the user with the events logged for them; a new anonymous user, with no attributes, follows. */
    public static synchronized void logoutUser() {
        userName = null;
        userEmail = null;
        // Local fields are reset before the settings check, so they clear even if build never ran.
        userEvents.clear();
        // SettingsManager is null until build, and the queued action dereferences it.
        if (SettingsManager.getInstance() == null) return;
        ActionsOrchestrator.obtainOrchestrator().addWorkerThreadAction(() -> {
            SettingsManager.getInstance().setUserLoggedOut(true);
            // The new uuid is random, so the anonymous user shares no cached attributes with any
            // earlier user.
            SettingsManager.getInstance().setMD5Uuid(UUID.randomUUID().toString());
        }).orchestrate();
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex digits. %032x restores the leading
     * zeros that BigInteger drops, so a digest starting with 0x0a still gives 32 characters.
     */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected; it is rethrown
            // as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    public static synchronized String getUserName() {
        return userName;
    }

    public static synchronized String getUserEmail() {
        return userEmail;
    }

    public static void setUserAttribute(String key, String value) {
        ActionsOrchestrator.obtainOrchestrator()
                .addWorkerThreadAction(() -> UserAttributeCacheManager.insert(key, value))
                .addWorkerThreadAction(UserAttributesStore::sync).orchestrate();
    }

    public static void removeUserAttribute(String key) {
        ActionsOrchestrator.obtainOrchestrator()
                .addWorkerThreadAction(() -> UserAttributeCacheManager.delete(key))
                .addWorkerThreadAction(UserAttributesStore::sync).orchestrate();
    }

    /** The current user's attributes once the user's changes made before are done; internal ones (type 1) are left out. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> getUserAttributes() {
        // Blocks the caller until the executor reaches this task, so it waits behind work already
        // queued there. It must not be called from that executor's own thread, because get() would
        // then wait on itself.
        try {
            // The result is copied into a LinkedHashMap, so callers can change it without touching
            // the cache, and the filter's order is kept.
            return new LinkedHashMap<>((Map<String, String>) PoolProvider.getSingleThreadExecutor("actions-orchestrator")
                    .submit(() -> new UserAttributeFilter().apply(UserAttributeCacheManager.retrieveAll())).get());
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void logUserEvent(String name) {
        // Each event is stamped with wall-clock milliseconds at the call, and events stay in
        // memory until logoutUser clears them.
        userEvents.add(new CustomUserEvent().setName(name).setDate(System.currentTimeMillis()));
    }

    public static synchronized List<UserEvent> getUserEvents() {
        return new ArrayList<>(userEvents);
    }
}
