/*
 * Keeps a single static reference to the activity reported as on top, set through setTopActivity
 * and read back either as the object or as its component class name.
 */
package sdk.whatfix.player.managers;

import android.app.Activity;

import sdk.whatfix.player.logger.WhatfixLogger;

public class WhatfixActivityManager {

  private static final String TAG = WhatfixActivityManager.class.getSimpleName();
  private static Activity topActivity;

  public static String getActivityName(Activity _topActivity) {
    return _topActivity.getComponentName().getClassName();
  }

  public static Activity getTopActivity() {
    return topActivity;
  }

  /**
   * Precondition: setTopActivity must have been called first, since the name is read from the
   * stored activity.
   */
  public static String getTopActivityName() {
    return topActivity.getComponentName().getClassName();
  }

  public static synchronized void setTopActivity(Activity _topActivity) {
    WhatfixLogger.d(TAG, _topActivity.toString());
    topActivity = _topActivity;
  }
}
