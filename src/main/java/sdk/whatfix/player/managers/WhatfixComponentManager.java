/*
 * Tracks the name of the current top component and, whenever it changes, runs a pause-then-resume
 * cycle through ActivityUtils. Setting the same name again does nothing.
 */
package sdk.whatfix.player.managers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.utils.ActivityUtils;
import sdk.whatfix.player.utils.ApplicationUtils;

public class WhatfixComponentManager {
  private static final String TAG = WhatfixComponentManager.class.getSimpleName();
  /**
   * Starts empty, so the first non-empty name passed in counts as a change.
   */
  private static String topComponent = "";

  public static synchronized String getTopComponent() {
    return topComponent;
  }

  /**
   * On a new name it stores it, runs onPausePersist on the UI thread, then 300 ms later on the
   * main looper clears the pause state and resumes. The argument must be non-null because it is
   * logged through toString.
   */
  public static synchronized void setTopComponent(String _topComponent) {
    if (!topComponent.equals(_topComponent)) {
      WhatfixLogger.d(TAG, _topComponent.toString());
      topComponent = _topComponent;
      ApplicationUtils.runOnUIThread(new Callable<Void>() {
        public void onPauseMethod() {
          ActivityUtils.onPausePersist();
        }

        @Override
        public Void call() {
          onPauseMethod();
          return null;
        }
      });

      new Handler(Looper.getMainLooper())
          .postDelayed(new Runnable() {
            @Override
            public void run() {
              ActivityUtils.onPauseClear();
              ActivityUtils.onResume();
            }
          }, 300);
    }
  }
}
