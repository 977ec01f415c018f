/*
 * Reports support-library fragment resume and pause to WhatfixFragmentManager, which sets or
 * removes the top fragment by its fully qualified class name. Fragments whose class is in the
 * android. or androidx. packages are logged but skipped, so only app fragments are tracked. For
 * example, app.HomeFragment is recorded while androidx.navigation.fragment.NavHostFragment is not.
 */
package sdk.whatfix.common.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.managers.WhatfixFragmentManager;

public class FragmentLifecycleListener extends FragmentManager.FragmentLifecycleCallbacks {

  /**
   * Shared instance guarded by the synchronized getInstance.
   */
  private static FragmentLifecycleListener fragmentLifecycleListener;
  private static final String TAG = "FragmentLifecycleListener";

  public static synchronized FragmentLifecycleListener getInstance() {
    if (fragmentLifecycleListener == null) fragmentLifecycleListener = new FragmentLifecycleListener();
    return fragmentLifecycleListener;
  }

  @Override
  public void onFragmentPaused(FragmentManager fm, Fragment f) {
    super.onFragmentPaused(fm, f);
    // getName gives the fully qualified name, which serves as both the input to the package filter
    // and the key in WhatfixFragmentManager.
    String fragmentName = f.getClass().getName();
    WhatfixLogger.l(TAG, "onFragmentPaused 1 " + fragmentName);
    if (!fragmentName.startsWith("android.") && !fragmentName.startsWith("androidx.")) {
      WhatfixLogger.d(TAG, "onFragmentPaused 2 " + fragmentName);
      WhatfixFragmentManager.removeTopFragment(fragmentName);
    }
  }

  @Override
  public void onFragmentResumed(FragmentManager fm, Fragment f) {
    super.onFragmentResumed(fm, f);
    String fragmentName = f.getClass().getName();
    WhatfixLogger.l(TAG, "onFragmentResumed 1 " + fragmentName);
    // Resume and pause apply the same filter, so every name set here can later be removed by the
    // matching pause.
    if (!fragmentName.startsWith("android.") && !fragmentName.startsWith("androidx.")) {
      WhatfixLogger.d(TAG, "onFragmentResumed 2 " + fragmentName);
      WhatfixFragmentManager.setTopFragment(fragmentName);
    }
  }
}
