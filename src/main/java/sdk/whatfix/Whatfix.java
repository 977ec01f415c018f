package sdk.whatfix;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;

import sdk.whatfix.common.WhatfixFactory;
import sdk.whatfix.common.model.EditorMode;
import sdk.whatfix.player.logger.WhatfixLogger;

/**
 * <p>This class is responsible for exposing all the useful public APIs
 * <p>
 * {@link Whatfix#initialize(Application, String, String)},
 * <p>
 * {@link Whatfix#initialize(Activity, String, String)},
 * <p>
 * {@link Whatfix#disableScreen(String, String)} and
 * <p>
 * {@link Whatfix#setWhatfixHost(String)}.
 * <p>
 * It also provides Public APIs to enable dev mode
 * <p>
 * {@link Whatfix#setEditorMode(EditorMode)},
 * <p>
 * {@link Whatfix#startEditor()} and
 * <p>
 * {@link Whatfix#disableEditorMode()}
 */
public class Whatfix {

    /**
     * Initialize Whatfix SDK.
     *
     * @param application `NotNull` Application to track
     * @param entName     `NotNull` Name of your Enterprise/ Company, which is also used as the login domain name
     * @param entId       `NotNull` ent_id of the Whatfix account
     */
    public static void initialize(Application application, String entName, String entId) {
        // Returning here leaves the SDK uninitialised. Every other call still runs, but against an
        // unset host app and client info.
        if (application == null) {
            WhatfixLogger.e(WhatfixFactory.TAG, "Application passed cannot be null.");
            return;
        }
        // No activity is passed, so no top activity is set here; one is picked up later from the
        // lifecycle callbacks.
        WhatfixFactory.initializeInternal(application, null, entName, entId);
    }

    /**
     * Initialize Whatfix SDK from an activity, which also becomes the top activity.
     *
     * @param activity `NotNull` Activity whose application is tracked
     * @param entName  `NotNull` Name of your Enterprise/ Company
     * @param entId    `NotNull` ent_id of the Whatfix account
     */
    public static void initialize(Activity activity, String entName, String entId) {
        if (activity == null) {
            WhatfixLogger.e(WhatfixFactory.TAG, "Activity passed cannot be null.");
            return;
        }
        // The activity both supplies the tracked application and becomes the top activity. This
        // lets an app initialise after its first activity is already showing.
        WhatfixFactory.initializeInternal(activity.getApplication(), activity, entName, entId);
    }


    /**
     * Custom Whatfix Host.
     *
     * @param host Whatfix host domain.
     */
    public static void setWhatfixHost(String host) {
        // One host value is used for both the content host and the live server domain. A separate
        // live domain cannot be set through this API.
        WhatfixFactory.setWhatfixHost(host);
        WhatfixFactory.setLiveDomain(host);
    }

    /**
     * Set whether hamburger view is open or not.
     *
     * @param isDrawerOpen `Boolean` If hamburger is open or not
     */
    public static void setIsDrawerOpen(boolean isDrawerOpen) {
        WhatfixFactory.setIsDrawerOpen(isDrawerOpen);
    }

    /**
     * Custom Key Value.
     *
     * @param customKeyValue `NotNull` dictionary with key and value
     */
    public static void setCustomKeyValue(HashMap<String, String> customKeyValue) {
        WhatfixFactory.setCustomKeyValue(customKeyValue);
    }

    /**
     * Set Feature Flag.
     *
     * @param featureFlag    `NotNull` Label of the feature
     * @param featureToggler `NotNull` on or off
     */
    public static void setFeatureFlag(String featureFlag, boolean featureToggler) {
        // The flag is stored under its label, and a later call with the same label decides its
        // state.
        WhatfixFactory.setFeatureFlag(featureFlag, featureToggler);
    }

    /**
     * Custom CDN Host.
     */
    public static void setCustomContentLocation(String cdnHost) {
        WhatfixFactory.setCustomContentLocation(cdnHost);
    }

    /**
     * Set Editor Mode.
     */
    public static void setEditorMode(EditorMode editorMode) {
        WhatfixFactory.setEditorMode(editorMode);
    }

    /**
     * Start Editor
     */
    public static void startEditor() {
        // This only takes effect when the mode type is PRODUCTION; otherwise it returns without
        // doing anything.
        WhatfixFactory.startEditor();
    }

    /**
     * Disable Editor Mode.
     */
    public static void disableEditorMode() {
        WhatfixFactory.disableEditorMode();
    }

    /**
     * Sets the margin for all the tasklist widgets in the order left, top, right, and bottom with
     * regard to device screen.
     * In case there are multiple tasklists, margins will be applied to all tasklists at the same time.
     * Units of all margins are DPs.
     *
     * @param left   margin from left of the screen in DP.
     * @param top    margin from top of the screen in DP.
     * @param right  margin from right of the screen in DP.
     * @param bottom margin from bottom of the screen in DP.
     */
    public static void setTLMargin(int left, int top, int right, int bottom) {
        // The values are in DP and are converted to pixels using the current display density.
        WhatfixFactory.setTLMargin(left, top, right, bottom);
    }

    /**
     * Set Logged In User Id
     *
     * @param userId Logged In User Id
     */
    public static final void setLoggedInUserId(String userId) {
        WhatfixFactory.setLoggedInUserId(userId);
    }

    /**
     * Set Logged In User role
     *
     * @param role Logged In User role
     */
    public static final void setLoggedInUserRole(String role) {
        WhatfixFactory.setLoggedInUserRole(role);
    }

    /**
     * Set Current Fragment Name
     *
     * @param screenId `Optional` Current Fragment Name
     */
    public static final void setScreenId(String screenId) {
        WhatfixFactory.setScreenId(screenId);
    }

    /**
     * Reload Whatfix on the current top activity.
     *
     * @param screenId not used
     */
    public static final void reload(int screenId) {
        // The argument is passed through, but the reload uses only the current top activity.
        WhatfixFactory.reload(screenId);
    }

    /**
     * Disable Whatfix in a particular screen.
     * Pass either SCREEN NAME or SCREEN ID
     *
     * @param screenName `Optional` Current Fragment Name
     * @param screenId   `Optional` Current Fragment Id
     */
    public static void disableScreen(String screenName, String screenId) {
        // Either argument may be null; the pair is recorded as given.
        WhatfixFactory.disableScreen(screenName, screenId);
    }

    /**
     * Sets the language of Whatfix Content
     *
     * @param language Language Code
     */
    public static final void setLanguage(String language) {
        WhatfixFactory.setLanguage(language);
    }

    /**
     * Sets if you want to follow the debug logs in your logcat
     */
    public static void setIsDebugEnabled() {
        WhatfixFactory.setIsDebugEnabled();
    }

    /**
     * This changes the app type for the rest of the process; nothing here switches it back.
     */
    public static void setReact() {
        WhatfixFactory.setReact();
    }
}
