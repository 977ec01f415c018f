package com.instabug.library;

import android.app.Application;
import android.content.Context;

import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.invocation.InvocationManager;
import com.instabug.library.model.Report;
import com.instabug.library.ui.onboarding.WelcomeMessage;
import com.instabug.library.user.UserEvent;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The SDK's entry point: set up by {@link Builder}, it holds the app token and the user that reports go with. */
public class Instabug {
    static volatile Context applicationContext;
    static volatile String appToken;
    static volatile boolean enabled;
    static volatile InstabugColorTheme colorTheme = InstabugColorTheme.InstabugColorThemeLight;
    static volatile WelcomeMessage.State welcomeMessageState = WelcomeMessage.State.LIVE;
    static volatile OnReportCreatedListener reportSubmitHandler;
    static String userName;
    static String userEmail;
    static final Map<String, String> userAttributes = new LinkedHashMap<>();
    static final List<UserEvent> userEvents = new ArrayList<>();

    /** Called with each report just before it is sent; it may add tags. */
    public interface OnReportCreatedListener {
        void onReportCreated(Report report);
    }

    public static class Builder {
        private final Application application;
        private final String token;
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

    public static synchronized void identifyUser(String name, String email) {
        userName = name;
        userEmail = email;
    }

    /** Forgets the user with the attributes and events logged for them. */
    public static synchronized void logoutUser() {
        userName = null;
        userEmail = null;
        userAttributes.clear();
        userEvents.clear();
    }

    public static synchronized String getUserName() {
        return userName;
    }

    public static synchronized String getUserEmail() {
        return userEmail;
    }

    public static synchronized void setUserAttribute(String key, String value) {
        userAttributes.put(key, value);
    }

    public static synchronized void removeUserAttribute(String key) {
        userAttributes.remove(key);
    }

    public static synchronized Map<String, String> getUserAttributes() {
        return new LinkedHashMap<>(userAttributes);
    }

    public static synchronized void logUserEvent(String name) {
        userEvents.add(new CustomUserEvent().setName(name).setDate(System.currentTimeMillis()));
    }

    public static synchronized List<UserEvent> getUserEvents() {
        return new ArrayList<>(userEvents);
    }
}
