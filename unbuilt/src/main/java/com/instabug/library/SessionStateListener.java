/*
 * Reacts to each session state it receives. On FINISH it logs the end, winds down session work and
 * lets plugins sleep. On START it loads sync settings, logs device details, schedules start work,
 * subscribes to core events and wakes plugins. After either branch, and for any other state, it
 * posts a task with the current context.
 */
package com.instabug.library;

import android.content.Context;

import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEventSubscriber;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginRegistry;
import com.instabug.library.model.session.SessionState;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.DeviceStateProvider;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.WeakReference;

public class SessionStateListener implements Consumer {
    public final InstabugCoreManager session;

    public SessionStateListener(InstabugCoreManager session) {
        this.session = session;
    }

    @Override
    public void accept(Object o) throws Exception {
        SessionState sessionState = (SessionState) o;
        if (sessionState.equals(SessionState.FINISH)) {
            // The end time is taken from the wall clock, in milliseconds, at the moment the event
            // is handled.
            InstabugSDKLogger.logEndSession(System.currentTimeMillis());
            if (!PluginRegistry.hasActivePlugins()) {
                PoolProvider.postIOTask(new SessionFinishTask(this.session));
            }
            // A disabled manager has its subscriptions refreshed. Otherwise the session disposable
            // is disposed and cleared, so a later FINISH finds null and skips disposing it again.
            if (this.session.getState() == InstabugState.DISABLED) {
                this.session.refreshSubscriptions();
            } else {
                Disposable sessionDisposable = this.session.sessionDisposable;
                if (sessionDisposable != null) {
                    sessionDisposable.dispose();
                    this.session.sessionDisposable = null;
                }
            }
            synchronized (PluginRegistry.lock) {
                if (PluginRegistry.canRunAction("sleep()")) {
                    for (Plugin plugin : PluginRegistry.plugins) {
                        plugin.sleepIfPossible();
                    }
                    PresentationManager.release();
                }
            }
        } else if (sessionState.equals(SessionState.START)) {
            // Sync settings are reread from SettingsManager at every start, replacing the config
            // held by sessionsSync.
            this.session.sessionsSync.config = SettingsManager.getInstance().getSessionsSyncConfigurations();
            // Free memory is reported as -1 when the weakly held context has already been cleared.
            WeakReference<Context> contextReference = new WeakReference<>(this.session.getContext());
            String sdkVersion = DeviceStateProvider.getSdkVersion();
            String os = DeviceStateProvider.getOS();
            Context context = contextReference.get();
            long freeMemory = context != null ? DeviceStateProvider.getFreeMemory(context) : -1L;
            String appToken = SettingsManager.getInstance().getAppToken();
            InstabugSDKLogger.logSessionDetails(new SessionDetails(appToken, os, sdkVersion, freeMemory));
            this.session.debouncer.debounce(new SessionStartDebounceTask(this));
            SessionStartHook startHook = SessionStartHooks.get();
            // The start hook is optional; when SessionStartHooks returns null, this step is
            // skipped.
            if (startHook != null) {
                startHook.onSessionStart();
            }
            this.session.coreEventsDisposable = SDKCoreEventSubscriber.subscribe(new CoreEventsHandler(this.session));
            this.session.refreshSubscriptions();
            PoolProvider.postIOTask(new SessionStartTask());
            synchronized (PluginRegistry.lock) {
                if (PluginRegistry.canRunAction("wake()")) {
                    for (Plugin plugin : PluginRegistry.plugins) {
                        plugin.wakeIfPossible();
                    }
                }
            }
        }
        // This runs for every state. A null context reference logs nothing, while a reference
        // whose context was collected logs the error instead of posting the task.
        WeakReference<Context> weakReference = this.session.contextReference;
        if (weakReference != null) {
            Context context = weakReference.get();
            if (context != null) {
                PoolProvider.postIOTask(new SessionStateContextTask(context));
            } else {
                InstabugSDKLogger.e(this.session, "Context is null.");
            }
        }
    }
}
