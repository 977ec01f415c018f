/*
 * Handles one activity lifecycle event on the tracker's worker thread. A resume restarts
 * engagement timing, cancels pending background work and updates an active session. A pause posts
 * a PauseTask after a 2000 ms delay and stops the engagement timer. Both paths first check the
 * worker thread and initialization. Both also read the activity-lifecycle config flag to decide
 * whether this task writes the background preference.
 */
package com.instabug.library;

import java.util.Objects;

/**
 * Mode 0 handles an activity resume, any other mode an activity pause.
 */
public final class ActivityLifecycleTask implements Runnable {
    public final ActivityTracker owner;
    public final long timestamp;
    public final int mode;

    /**
     * Both branches store the same fields, so mode only selects the behaviour in run.
     */
    public ActivityLifecycleTask(ActivityTracker owner, long timestamp, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.owner = owner;
            this.timestamp = timestamp;
            return;
        }
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ActivityTracker tracker = this.owner;
                long time = this.timestamp;
                tracker.ensureOnWorker();
                tracker.ensureInitialized();
                tracker.service.logger().verbose.log("Activity resumed, time", time);
                Config config = tracker.service.config;
                ConfigFlag<Boolean> flag = ConfigKeys.ACTIVITY_LIFECYCLE_FLAG;
                // With the lifecycle flag on, engagement also restarts when the stored background
                // preference is true, and pending work is cancelled afterwards. With the flag off,
                // pending work is cancelled first and only the tracking setting decides the
                // restart.
                if (config.isFlagEnabled(null, flag)) {
                    if (tracker.service.config.isTrackingEnabled()
                            || tracker.service.preferences().inBackground.get()) {
                        EngagementTracker engagement = tracker.engagement;
                        engagement.tracker.ensureOnWorker();
                        engagement.timer.cancel();
                        // Start and last times are both reset to the resume timestamp, so the
                        // engaged span starts at zero.
                        engagement.startTime = time;
                        engagement.lastTime = time;
                    }
                    tracker.scheduler.cancelPending();
                } else {
                    tracker.scheduler.cancelPending();
                    if (tracker.service.config.isTrackingEnabled()) {
                        EngagementTracker engagement = tracker.engagement;
                        engagement.tracker.ensureOnWorker();
                        engagement.timer.cancel();
                        engagement.startTime = time;
                        engagement.lastTime = time;
                    }
                }
                SessionManager manager = tracker.sessionManager;
                manager.tracker.ensureOnWorker();
                if (manager.tracker.service.isActive()) {
                    // The background preference is cleared here only when the lifecycle flag is
                    // off, the same condition under which the pause branch sets it.
                    if (!manager.tracker.service.config.isFlagEnabled(null, flag)) {
                        manager.tracker.service.preferences().inBackground.set(false);
                    }
                    Objects.requireNonNull((WallClock) manager.tracker.service.clock);
                    // The session is updated with the current wall-clock time, not the event
                    // timestamp.
                    manager.update(System.currentTimeMillis(), false);
                }
                return;
            }
            default: {
                ActivityTracker tracker = this.owner;
                long time = this.timestamp;
                tracker.ensureOnWorker();
                tracker.ensureInitialized();
                tracker.service.logger().verbose.log("Activity paused, time", time);
                BackgroundScheduler scheduler = tracker.scheduler;
                Objects.requireNonNull((WallClock) ((ActivityTracker) scheduler.tracker).service.clock);
                long currentTimeMillis = System.currentTimeMillis();
                PauseTask task = new PauseTask(scheduler, currentTimeMillis, time);
                // The task is kept in pendingTask and posted with a 2000 ms delay, and the resume
                // branch calls cancelPending on this same scheduler. PauseTask receives both the
                // wall-clock time and the event timestamp.
                scheduler.pendingTask = task;
                ((ActivityTracker) scheduler.tracker).handler.postDelayed(task, 2000L);
                if (tracker.service.config.isTrackingEnabled()) {
                    tracker.engagement.timer.cancel();
                }
                SessionManager manager = tracker.sessionManager;
                if (!manager.tracker.service.config.isFlagEnabled(null, ConfigKeys.ACTIVITY_LIFECYCLE_FLAG)) {
                    manager.tracker.service.preferences().inBackground.set(true);
                }
                return;
            }
        }
    }
}
