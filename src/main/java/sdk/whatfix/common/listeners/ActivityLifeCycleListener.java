/*
 * Observes activity lifecycle events across the application through one shared instance. It hooks
 * fragment tracking into each activity and, on emulators, key interception. On creation it
 * registers fresh support and platform fragment listeners. On destruction it unregisters them and
 * removes the activity from WhatfixFragmentManager's top-activity record. Resume and pause are
 * forwarded to ActivityUtils; on an emulator, resume wraps the window callback in a WindowListener
 * and the next pause puts the original back, so the two must alternate. Every callback catches
 * Throwable and only logs it, so failures never reach the host app.
 */
package sdk.whatfix.common.listeners;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import sdk.whatfix.common.model.DeviceInfo;
import sdk.whatfix.common.model.FeatureFlag;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.managers.WhatfixActivityManager;
import sdk.whatfix.player.managers.WhatfixFragmentManager;
import sdk.whatfix.player.utils.ActivityUtils;

public class ActivityLifeCycleListener implements Application.ActivityLifecycleCallbacks {

  /**
   * Lazily created shared instance; the synchronized getter ensures only one is built.
   */
  private static volatile ActivityLifeCycleListener activityLifeCycleListener;
  /**
   * Resolves to the interface's simple name, "ActivityLifecycleCallbacks", not this class's name.
   */
  private static final String TAG = Application.ActivityLifecycleCallbacks.class.getSimpleName();
  /**
   * Hold the listeners from the most recent onActivityCreated; each creation replaces them, and
   * onActivityDestroyed unregisters whatever they hold at that moment.
   */
  private FragmentLifecycleListener fragSupportListener;
  private FragmentLifecycleListenerNative fragNativeListener;
  /**
   * Non-null only between a resume on an emulator and the following pause, so that pause can
   * restore the wrapped callback.
   */
  private WindowListener windowListener = null;

  private ActivityLifeCycleListener() {}

  public static synchronized ActivityLifeCycleListener getInstance() {
    if (activityLifeCycleListener == null) activityLifeCycleListener = new ActivityLifeCycleListener();
    return activityLifeCycleListener;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    try {
      WhatfixLogger.d(TAG, "onActivityCreated:" + activity.toString());
      try {
        // The nested try keeps a support-library failure from skipping the platform registration
        // below; passing true also reports nested child fragments.
        if (activity instanceof FragmentActivity) {
          ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragSupportListener = new FragmentLifecycleListener(), true);
        }
      } catch (Throwable e) {
        WhatfixLogger.printStackTrace(TAG, "onActivityCreatedAppCompat", e);
      }

      // The platform FragmentManager lifecycle-callback API exists only from Android O, so older
      // devices get no platform fragment tracking.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        fragNativeListener = new FragmentLifecycleListenerNative();
        activity.getFragmentManager().registerFragmentLifecycleCallbacks(fragNativeListener, true);
      }
    } catch (Throwable e) {
      WhatfixLogger.printStackTrace(TAG, "onActivityCreated", e);
    }
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    try {
      WhatfixLogger.d(TAG, "onActivityDestroyed:" + activity.toString());
      try {
        if (activity instanceof FragmentActivity)
          ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragSupportListener);
      } catch (Throwable e) {
        WhatfixLogger.printStackTrace(TAG, "onActivityDestroyedAppCompat", e);
      }
      // The null check covers a destroy with no platform listener recorded, such as on pre-O
      // devices.
      if (fragNativeListener != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        activity.getFragmentManager().unregisterFragmentLifecycleCallbacks(fragNativeListener);
      }
      WhatfixFragmentManager.removeTopActivity(WhatfixActivityManager.getActivityName(activity));
    } catch (Throwable e) {
      WhatfixLogger.printStackTrace(TAG, "onActivityDestroyed", e);
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    try {
      WhatfixLogger.d(TAG, "onActivityPaused:" + activity.toString());
      ActivityUtils.onActivityPaused(activity);

      // Restores the activity's own callback and clears the field, so the next resume wraps the
      // unwrapped callback instead of stacking wrappers.
      if (windowListener != null) {
        activity.getWindow().setCallback(windowListener.getActualCallback());
        windowListener = null;
      }
    } catch (Throwable e) {
      WhatfixLogger.printStackTrace(TAG, "onActivityPaused", e);
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    try {
      WhatfixLogger.d(TAG, "onActivityResumed:" + activity.toString());
      ActivityUtils.onActivityResumed(activity);

      // Key interception is installed only on emulators; the wrapper forwards everything else to
      // the callback the activity already had.
      if (DeviceInfo.getInstance().isEmulator()) {
        windowListener = new WindowListener(activity.getWindow().getCallback());
        activity.getWindow().setCallback(windowListener);
      }

    } catch (Throwable e) {
      WhatfixLogger.printStackTrace(TAG, "onActivityResumed", e);
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    try {
      WhatfixLogger.d(TAG, "onActivitySaveInstanceState:" + activity.toString());
      // When the flag is on, saving instance state triggers ActivityUtils' destroy handling for
      // the activity.
      if(FeatureFlag.ENABLE_SAVE_INSTANCE_DESTROY.isEnabled()) {
        ActivityUtils.onActivityDestroyed(activity);
      }
    } catch (Throwable e) {
      WhatfixLogger.printStackTrace(TAG, "onActivitySaveInstanceState", e);
    }
  }

  /**
   * Start and stop are only logged; tracking is driven by resume and pause.
   */
  @Override
  public void onActivityStarted(Activity activity) {
    try {
      WhatfixLogger.d(TAG, "onActivityStarted:" + activity.toString());
    } catch (Throwable e) {
      WhatfixLogger.printStackTrace(TAG, "onActivityStarted", e);
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    try {
      WhatfixLogger.d(TAG, "onActivityStopped:" + activity.toString());
    } catch (Throwable e) {
      WhatfixLogger.printStackTrace(TAG, "onActivityStopped", e);
    }
  }
}
