/*
 * Routes activity lifecycle events into the player. Pausing persists the session or editor draft,
 * then removes widgets and the highlight; resuming records the top activity and refreshes
 * segmentation at most once a second. A destroy counts as a pause only when the destroyed activity
 * is the current top one.
 */
package sdk.whatfix.player.utils;

import android.app.Activity;

import sdk.whatfix.common.listeners.stepcompletion.PageChangeStepCompletionListener;
import sdk.whatfix.common.model.ModeSwitchType;
import sdk.whatfix.editor.utils.EditorUtils;
import sdk.whatfix.player.enduser.services.WhatfixWidgetsFactory;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.main.PlayerUtils;
import sdk.whatfix.player.managers.WhatfixActivityManager;
import sdk.whatfix.player.ui.SpotlightUtils;

public class ActivityUtils {
    private static final String TAG = ActivityUtils.class.getSimpleName();
    private static long lastRefresh;



    /**
     * Compares activity names rather than instances, so only the top activity's destruction runs
     * the pause path.
     */
    public static void onActivityDestroyed(Activity activity) {
        WhatfixLogger.d(TAG, "onActivityDestroyed " + WhatfixActivityManager
                .getTopActivityName().equals(WhatfixActivityManager.getActivityName(activity)));
        if (WhatfixActivityManager.getTopActivityName()
                .equals(WhatfixActivityManager.getActivityName(activity))) {
            onActivityPaused(activity);
        }
    }

    public static void onActivityPaused(Activity activity) {
        onPause();
    }

    public static void onActivityResumed(Activity activity) {
        WhatfixActivityManager.setTopActivity(activity);
        // lastRefresh starts at 0, so the first resume always refreshes; a second resume 600 ms
        // later is skipped, although the top activity is still updated.
        long now = System.currentTimeMillis();
        if (now - lastRefresh > 1000) {
            lastRefresh = now;
            onResume();
        }
    }

    /**
     * Persisting runs before the widgets and highlight are cleared.
     */
    public static void onPause() {
        onPausePersist();

        onPauseClear();
    }

    public static void onPauseClear() {
        WhatfixWidgetsFactory.clearWidgets();
        SpotlightUtils.removeHighlight(false);
    }

    /**
     * In editor mode this saves the draft and discards the step. Otherwise it completes any
     * pending page-change step before persisting session data.
     */
    public static void onPausePersist() {
        if (PlayerUtils.MODE_TYPE == ModeSwitchType.EDITOR) {
            EditorUtils.saveCurrentDraftState(EditorUtils.EDITOR_CURRENT_DRAFT);
            WebviewUtils.discardStep();
        } else {
            PageChangeStepCompletionListener pageChangeStepCompListener =
                    PageChangeStepCompletionListener.getInstance();
            if (pageChangeStepCompListener != null) {
                pageChangeStepCompListener.completeStep();
            }
            WebviewUtils.persistSessionData();
        }
    }

    public static void onResume() {
        EditorUtils.EDITOR_CURRENT_DRAFT = EditorUtils.getCurrentDraftState();
        Segmentation.refresh();
    }
}
