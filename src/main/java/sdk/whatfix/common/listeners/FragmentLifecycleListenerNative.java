/*
 * Handles platform android.app fragments the same way the support-library listener handles its
 * own; ActivityLifeCycleListener registers it only on Android O and later. Resume sets and pause
 * removes the top fragment in WhatfixFragmentManager, keyed by fully qualified class name. Classes
 * in android. or androidx. packages are skipped, so framework fragments such as
 * android.app.DialogFragment never become the top fragment.
 */
package sdk.whatfix.common.listeners;

import android.app.Fragment;
import android.app.FragmentManager;

import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.managers.WhatfixFragmentManager;

public class FragmentLifecycleListenerNative extends FragmentManager.FragmentLifecycleCallbacks {

  private static FragmentLifecycleListenerNative fragmentLifecycleListener;
  private static final String TAG = "FragmentLifecycleListenerNative";

  public static synchronized FragmentLifecycleListenerNative getInstance() {
    if (fragmentLifecycleListener == null) fragmentLifecycleListener = new FragmentLifecycleListenerNative();
    return fragmentLifecycleListener;
  }

  @Override
  public void onFragmentPaused(FragmentManager fm, Fragment f) {
    super.onFragmentPaused(fm, f);
    String fragmentName = f.getClass().getName();
    WhatfixLogger.l(TAG, "onFragmentPaused 1 " + fragmentName);
    // These are the same prefixes the support listener checks, so both fragment kinds are filtered
    // alike.
    if(!fragmentName.startsWith("android.") && !fragmentName.startsWith("androidx.")) {
      WhatfixLogger.d(TAG, "onFragmentPaused 2 " + fragmentName);
      WhatfixFragmentManager.removeTopFragment(fragmentName);
    }
  }

  @Override
  public void onFragmentResumed(FragmentManager fm, Fragment f) {
    super.onFragmentResumed(fm, f);
    String fragmentName = f.getClass().getName();
    WhatfixLogger.l(TAG, "onFragmentResumed 1 " + fragmentName);
    if(!fragmentName.startsWith("android.") && !fragmentName.startsWith("androidx.")) {
      WhatfixLogger.d(TAG,"onFragmentResumed 2 " + fragmentName);
      WhatfixFragmentManager.setTopFragment(fragmentName);
    }
  }
}
