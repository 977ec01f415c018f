/*
 * Reacts to SDK core events by their type string. A changed SDK version clears the cache. A
 * feature fetch or update can refresh settings, sync the session once and clear the cache. An
 * encryption state change is passed on to DatabaseEncryptionHelper. An activated network notifies
 * the session controller and syncs when a session is running. Unknown types are ignored. The
 * controller's featuresHandled flag is the shared state that limits the feature-triggered sync to
 * the first fetch.
 */
package com.instabug.library;

import android.os.Handler;
import android.os.Looper;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEvent;
import com.instabug.library.settings.SettingsManager;

import java.util.Objects;

public class SdkCoreEventListener implements Consumer {

    public final SdkSessionController sessionController;

    public SdkCoreEventListener(SdkSessionController sessionController) {
        this.sessionController = sessionController;
    }

    @Override
    public void onEvent(Object event) throws Exception {
        // Any event that is not an SDKCoreEvent throws ClassCastException here.
        SDKCoreEvent sDKCoreEvent = (SDKCoreEvent) event;
        SdkSessionController sdkSessionController = this.sessionController;
        switch (sDKCoreEvent.getType()) {
            case "sdk_version":
                if (sDKCoreEvent.getValue().equals("sdk_version_changed")) {
                    CacheHandler cacheHandler = CacheManager2.getCache();
                    if (cacheHandler != null) {
                        cacheHandler.clearCache();
                    }
                }
                break;
            case "features": {
                if (sDKCoreEvent.getValue().equals("fetched") && InstabugCore.getRunningSession() != null) {
                    Objects.requireNonNull(sdkSessionController);
                    if (FeatureManager.getInstance().getFeatureState(Feature.VP_CUSTOMIZATION) == Feature.State.ENABLED) {
                        // Posting to the main looper runs SettingsRefreshTask on the main thread,
                        // whichever thread delivers the event.
                        new Handler(Looper.getMainLooper()).post(new SettingsRefreshTask());
                    }
                    // Once set, the flag stops later fetched events from syncing again for this
                    // controller.
                    if (!sdkSessionController.featuresHandled) {
                        sdkSessionController.sessionSync.sync();
                        sdkSessionController.featuresHandled = true;
                    }
                }
                // Reached for every features event, so a fetched event with no running session
                // skips the sync but still takes the cache step, and other values stop here.
                if (!sDKCoreEvent.getValue().equals("fetched") && !sDKCoreEvent.getValue().equals("updated")) {
                    break;
                }
                // Looked up again in this case; a null cache means there is nothing to clear.
                CacheHandler cacheHandler = CacheManager2.getCache();
                // Clear the cache unless non-fatal errors are enabled.
                if (SettingsManager.getInstance().getFeatureState(Feature.NON_FATAL_ERRORS, false) != Feature.State.ENABLED
                        && cacheHandler != null) {
                    cacheHandler.clearCache();
                }
                break;
            }
            case "db_encryption_state":
                DatabaseEncryptionHelper.onEncryptionStateChanged();
                break;
            case "network":
                if (sDKCoreEvent.getValue().equals("activated")) {
                    sdkSessionController.onNetworkActivated();
                    // The network activation is always passed to the controller, but a sync
                    // happens only while a session is running.
                    if (InstabugCore.getRunningSession() != null) {
                        sdkSessionController.sessionSync.sync();
                    }
                }
                break;
            default:
                break;
        }
    }
}
