/*
 * One shared instance tracks the resumed activity through lifecycle callbacks and, when SHAKE is
 * among the events, listens to the accelerometer. start must run first: it registers both on the
 * given application after unregistering from any earlier one. A detected shake, or a direct invoke
 * call, opens ReportingContainerActivity from the resumed activity. It passes the uri of a
 * captured screenshot when screenshot attachments are enabled.
 */
package com.instabug.library.invocation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MotionEvent;

import com.instabug.bug.BugReporting;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.ChatSyncTask;
import com.instabug.library.InitialScreenshotForwarder;
import com.instabug.library.Instabug;
import com.instabug.library.core.InitialScreenshotHelper;

import java.lang.ref.WeakReference;

/**
 * Watches the activities and the accelerometer: a shake faster than the shaking threshold, or
 * {@link #invoke()}, opens the reporting screen with a screenshot of the activity in front.
 */
public class InvocationManager implements SensorEventListener, Application.ActivityLifecycleCallbacks {
    static InvocationManager instance;

    InstabugInvocationEvent[] events = new InstabugInvocationEvent[0];
    /**
     * Compared with the scaled rate worked out in onSensorChanged; lowering it makes lighter
     * shakes count.
     */
    int shakingThreshold = 350;
    /**
     * Held weakly so the tracked activity can still be collected; empty while none is resumed.
     */
    WeakReference<Activity> currentActivity = new WeakReference<>(null);
    Application application;
    /**
     * Milliseconds of the last compared reading; 0 means there is none yet.
     */
    long lastShakeCheck;
    float lastSum;

    public static synchronized InvocationManager getInstance() {
        if (instance == null) instance = new InvocationManager();
        return instance;
    }

    public void start(Application application, InstabugInvocationEvent[] events) {
        if (this.application != null) {
            this.application.unregisterActivityLifecycleCallbacks(this);
            ((SensorManager) this.application.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
        }
        this.application = application;
        this.events = events;
        // Reset so the first reading after start is only stored, not compared.
        lastShakeCheck = 0;
        application.registerActivityLifecycleCallbacks(this);
        for (InstabugInvocationEvent event : events) {
            if (event == InstabugInvocationEvent.SHAKE) {
                SensorManager sensors = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
                sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    public InstabugInvocationEvent[] getCurrentInstabugInvocationEvents() {
        return events;
    }

    public void setShakingThreshold(int threshold) {
        shakingThreshold = threshold;
    }

    /** Two-finger swipes are not recognised; touches are only tracked. */
    public void handle(MotionEvent motionEvent) {
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /** Opens the reporting screen unless the SDK or bug reporting is off, or it is already in front. */
    public void invoke() {
        Activity activity = currentActivity.get();
        // A null activity means none is resumed, as between a pause and the next resume.
        if (activity == null || activity instanceof ReportingContainerActivity
                || !Instabug.isEnabled() || !BugReporting.isEnabled()) {
            return;
        }
        if (BugReporting.isAttachmentTypeEnabled(BugReporting.ATTACHMENT_SCREENSHOT)) {
            // The reporting activity is started from the forwarder's callback once the
            // screenshot's uri is ready, using the activity caught at the call.
            InitialScreenshotHelper.captureInitialScreenshot(activity, new InitialScreenshotForwarder(
                    uri -> activity.startActivity(ReportingContainerActivity.newIntent(activity, uri))));
        } else {
            activity.startActivity(ReportingContainerActivity.newIntent(activity, null));
        }
    }

    /**
     * Readings are compared at least 100 ms apart; the change of x+y+z per millisecond, times
     * 10000, above the threshold counts as a shake.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Sensor timestamps are in nanoseconds; dividing by 1,000,000 gives milliseconds.
        long now = event.timestamp / 1_000_000L;
        if (lastShakeCheck != 0 && now - lastShakeCheck < 100) return;
        float sum = event.values[0] + event.values[1] + event.values[2];
        // Example: sums of 9.8 then 10.2 taken 100 ms apart give 0.4 / 100 × 10000 = 40, under the
        // default 350. A change of 4.0 in 100 ms gives 400 and counts as a shake.
        boolean shaken = lastShakeCheck != 0 && Math.abs(sum - lastSum) / (now - lastShakeCheck) * 10000 > shakingThreshold;
        // Stored even when it triggers, so the next comparison starts from this reading.
        lastShakeCheck = now;
        lastSum = sum;
        if (shaken) invoke();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        new ChatSyncTask(activity).run();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared only when the paused activity is the tracked one, so a late pause of an older
        // activity does not drop a newer one.
        if (currentActivity.get() == activity) currentActivity = new WeakReference<>(null);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
