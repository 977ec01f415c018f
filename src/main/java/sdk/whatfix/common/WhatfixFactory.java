package sdk.whatfix.common;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.concurrent.Callable;

import sdk.whatfix.common.listeners.ActivityLifeCycleListener;
import sdk.whatfix.common.model.AppType;
import sdk.whatfix.common.model.ClientInfo;
import sdk.whatfix.common.model.EditorMode;
import sdk.whatfix.common.model.FeatureFlag;
import sdk.whatfix.common.model.ModeSwitchType;
import sdk.whatfix.common.ui.WidgetType;
import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.player.enduser.services.WebviewLayoutRegistrar;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.main.PlayerUtils;
import sdk.whatfix.player.managers.WhatfixActivityManager;
import sdk.whatfix.player.managers.WhatfixComponentManager;
import sdk.whatfix.player.managers.WhatfixFragmentManager;
import sdk.whatfix.player.ui.SpotlightUtils;
import sdk.whatfix.player.utils.ActivityUtils;
import sdk.whatfix.player.utils.ApplicationUtils;
import sdk.whatfix.player.utils.StringUtil;

public class WhatfixFactory {
    public static final String TAG = "Whatfix";

    /**
     * Any Throwable is caught and logged, so a bad setup never crashes the host app. It simply
     * leaves the SDK uninitialised.
     */
    public static final void initializeInternal(Application application, Activity activity, String ent_name, String ent_id) {
        try {


            // The blank checks come first, so the equals call below never sees a null entId.
            if (StringUtil.isBlank(ent_id)) {
                WhatfixLogger.e(TAG, "Please provide a valid entId.");
                return;
            }
            if (StringUtil.isBlank(ent_name)) {
                WhatfixLogger.e(TAG, "Please provide a valid entName.");
                return;
            }
            // entId and entName must differ, as they fill separate fields.
            if (ent_id.equals(ent_name)) {
                WhatfixLogger.e(TAG, "Please provide different entId and entName.");
                return;
            }
            // The top activity is set before the lifecycle listener is registered. This ensures
            // the first callbacks already have an activity to work with.
            if (activity != null) {
                WhatfixActivityManager.setTopActivity(activity);
            }
            ApplicationUtils.setHostApp(application);
            // Surrounding whitespace is stripped only when storing the values, not for the checks
            // above.
            ClientInfo.init(ent_id.trim(), ent_name.trim());
            // Registering again on each call adds the same listener instance again.
            application.registerActivityLifecycleCallbacks(ActivityLifeCycleListener.getInstance());
            WhatfixLogger.i(TAG, "Whatfix initialized with the entId:" + ent_id);
            WhatfixLogger.i(TAG, "Whatfix SDK Version: 1.0.15");
        } catch (Throwable e) {
            WhatfixLogger.printStackTrace(TAG, "initializeInternal", e);
        }
    }


    /**
     * Custom Whatfix Host.
     *
     * @param whatfix_host Whatfix host domain.
     */
    public static void setWhatfixHost(String whatfix_host) {
        try {

            // Any failure is logged and swallowed, so the caller gets no error signal.
            ClientInfo.setWhatfixHost(whatfix_host);
        } catch (Throwable e) {
            WhatfixLogger.printStackTrace(TAG, "setWhatfixHost", e);
        }
    }

    /**
     * Custom live domain.
     *
     * @param live_domain live server domain.
     */
    public static void setLiveDomain(String live_domain) {
        try {
            ClientInfo.setLiveDomain(live_domain);
        } catch (Throwable e) {
            WhatfixLogger.printStackTrace(TAG, "setLiveDomain", e);
        }
    }

    /**
     * Set whether hamburger view is open or not.
     *
     * @param isDrawerOpen `Boolean` If hamburger is open or not
     */
    public static final void setIsDrawerOpen(boolean isDrawerOpen) {
        SpotlightUtils.onDrawerChanged(isDrawerOpen);
    }

    /**
     * Custom Key Value.
     *
     * @param customKeyValue `NotNull` dictionary with key and value
     */
    public static final void setCustomKeyValue(HashMap<String, String> customKeyValue) {
        ClientInfo.setCustomKeyValue(customKeyValue);
    }

    /**
     * Set Feature Flag.
     *
     * @param featureFlag    `NotNull` Label of the feature
     * @param featureToggler `NotNull` on or off
     */
    public static final void setFeatureFlag(String featureFlag, boolean featureToggler) {
        FeatureFlag.setFeatureFlag(featureFlag, featureToggler);
    }

    /**
     * Custom CDN Host.
     */
    public static void setCustomContentLocation(String cdnHost) {
        try {
            ClientInfo.setCdnHost(cdnHost);
        } catch (Throwable e) {
            WhatfixLogger.printStackTrace(TAG, "setCustomContentLocation", e);
        }
    }

    /**
     * Set Editor Mode.
     */
    public static void setEditorMode(EditorMode editorMode) {
        try {
            PlayerUtils.setEditorMode(editorMode);
        } catch (Throwable e) {
            WhatfixLogger.printStackTrace(TAG, "setEditorMode", e);
        }
    }

    /**
     * Start Editor
     */
    public static void startEditor() {
        //startEditor API is supported only for production organizations
        if (PlayerUtils.MODE_TYPE != ModeSwitchType.PRODUCTION) return;
        try {
            PlayerUtils.setEditorMode(EditorMode.OTHER);
            if (WhatfixActivityManager.getTopActivity() == null) {
                // new Handler() binds to the calling thread's Looper, so this path must be called
                // from a thread that has one, normally the main thread. The 300 ms delay gives an
                // activity time to become the top one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            startEditorMain();
                        } catch (Throwable e) {
                            WhatfixLogger.printStackTrace(TAG, "startEditorMain", e);
                        }
                    }
                }, 300);
            } else {
                // A top activity already exists, so the editor starts at once.
                startEditorMain();
            }
        } catch (Throwable e) {
            WhatfixLogger.printStackTrace(TAG, "startEditor", e);
        }
    }

    /**
     * Start Editor Main
     */
    public static final void startEditorMain() {
        PlayerUtils.startEditor(true);
    }

    /**
     * Disable Editor Mode.
     */
    public static void disableEditorMode() {
        try {
            // This goes through setEditorMode, so any failure there is logged under setEditorMode
            // rather than disableEditorMode.
            setEditorMode(EditorMode.NONE);
        } catch (Throwable e) {
            WhatfixLogger.printStackTrace(TAG, "disableEditorMode", e);
        }
    }

    /**
     * Sets the margin for all the tasklist widgets in the order left, top, right, and bottom with
     * regard to device screen.
     * In case there are multiple tasklists, margins will be applied to all tasklists at the same time.
     * Units of all margins are DPs.
     *
     * @param l margin from left of the screen in DP.
     * @param t margin from top of the screen in DP.
     * @param r margin from right of the screen in DP.
     * @param b margin from bottom of the screen in DP.
     */
    public static void setTLMargin(int l, int t, int r, int b) {
        try {
            // The pixel margins are stored first, so a tasklist created later can read them even
            // when none is on screen now. For example, 16 dp at a density of 2.0 is stored as 32
            // px; the cast truncates any fraction.
            ClientInfo.TL_MARGIN = new int[]{(int) DisplayUtils.dpToPx(l), (int) DisplayUtils.dpToPx(t), (int) DisplayUtils.dpToPx(r), (int) DisplayUtils.dpToPx(b)};
            // Layout params must be changed on the UI thread, so the update is dispatched there.
            ApplicationUtils.runOnUIThread(new Callable<Void>() {
                public void setTLMarginMethod(){
                    RelativeLayout taskListWebViewLayout = WebviewLayoutRegistrar.get(WidgetType.TASKLIST.name());
                    if (taskListWebViewLayout != null) {
                        // This assumes the tasklist layout's params are MarginLayoutParams; any
                        // other type makes the cast throw.
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) taskListWebViewLayout.getLayoutParams();
                        marginLayoutParams.setMargins(ClientInfo.TL_MARGIN[0], ClientInfo.TL_MARGIN[1], ClientInfo.TL_MARGIN[2], ClientInfo.TL_MARGIN[3]);
                        // setLayoutParams must be called again, or the mutated margins are not
                        // applied to the layout.
                        taskListWebViewLayout.setLayoutParams(marginLayoutParams);
                    }
                }

                @Override
                public Void call() throws Exception {
                    setTLMarginMethod();
                    return null;
                }
            });
        } catch (Throwable e) {
            WhatfixLogger.printStackTrace(TAG, "setTLMargin", e);
        }
    }

    /**
     * Set Logged In User Id
     *
     * @param loggedInUserId Logged In User Id
     */
    public static final void setLoggedInUserId(String loggedInUserId) {
        try {
            ClientInfo.setLoggedInUserId(loggedInUserId);
        } catch (Throwable e) {
            WhatfixLogger.printStackTrace(TAG, "setLoggedInUserId", e);
        }
    }

    /**
     * Set Logged In User role
     *
     * @param loggedInUserId Logged In User role
     */
    public static final void setLoggedInUserRole(String loggedInUserId) {
        try {
            ClientInfo.setLoggedInUserRole(loggedInUserId);
        } catch (Throwable e) {
            WhatfixLogger.printStackTrace(TAG, "setLoggedInUserRole", e);
        }
    }

    /**
     * Set Current Fragment Name
     *
     * @param fragmentName `Optional` Current Fragment Name
     */
    public static final void setScreenId(String fragmentName) {
        try {
            WhatfixComponentManager.setTopComponent(fragmentName);
        } catch (Throwable e) {
            WhatfixLogger.printStackTrace(TAG, "setScreenId", e);
        }
    }

    /**
     * Reload Whatfix by pausing and resuming the top activity.
     *
     * @param screenId not used
     */
    public static final void reload(int screenId) {
        try {
            // Pausing and then resuming the same top activity replays the resume handling. If
            // there is no top activity, this hands a null to both calls.
            ActivityUtils.onActivityPaused(WhatfixActivityManager.getTopActivity());
            ActivityUtils.onActivityResumed(WhatfixActivityManager.getTopActivity());
        } catch (Throwable e) {
            WhatfixLogger.printStackTrace(TAG, "reload", e);
        }
    }

    /**
     * Disable Whatfix in a particular screen.
     * Pass either SCREEN NAME or SCREEN ID
     *
     * @param screenName `Optional` Current Fragment Name
     * @param screenId   `Optional` Current Fragment Id
     */
    public static final void disableScreen(String screenName, String screenId) {
        // Unlike the neighbouring setters, this has no try/catch, so an exception reaches the
        // caller.
        WhatfixFragmentManager.addToDisabledFragments(screenName, screenId);
    }

    /**
     * Sets the language of Whatfix Content
     *
     * @param language Language Code
     */
    public static final void setLanguage(String language) {
        try {
            ClientInfo.setLanguage(language);
        } catch (Throwable e) {
            WhatfixLogger.printStackTrace(TAG, "setLanguage", e);
        }
    }

    /**
     * Sets if you want to follow the debug logs in your logcat
     */
    public static final void setIsDebugEnabled() {
        WhatfixLogger.setIsDebugEnabled();
    }

    public static final void setReact() {
        // This is a plain static write with no synchronisation, so it should be called before
        // views are processed.
        ClientInfo.APP_TYPE = AppType.REACT;
    }
}
