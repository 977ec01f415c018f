/*
 * Keeps, for each activity class name, an ordered stack of fragment names and drives ActivityUtils
 * pause and resume calls as fragments are pushed and removed. Every stack lookup is keyed by
 * WhatfixActivityManager.getTopActivityName, so the top activity must be set first. A fragment can
 * be disabled globally by feature flag, everywhere, or only within one activity, and a disabled
 * fragment suppresses its own pause and resume calls. Each public method except
 * addToDisabledFragments is synchronized and logs any failure, returning quietly.
 */
package sdk.whatfix.player.managers;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import sdk.whatfix.common.model.FeatureFlag;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.utils.ActivityUtils;
import sdk.whatfix.player.utils.StringUtil;

@SuppressWarnings({"FieldCanBeLocal", "WeakerAccess", "StaticVariableMayNotBeInitialized"})
public class WhatfixFragmentManager {

  private static final String TAG = WhatfixFragmentManager.class.getSimpleName();
  // Activity class name to fragment names, oldest first; the last entry is the top fragment.
  private static HashMap<String, LinkedList<String>> fragments = new HashMap<>();
  private static Set<String> disabledFragments = new HashSet<>();
  // Fragment name to the only activity where it is disabled; a disabled fragment with no entry
  // here is disabled everywhere.
  private static HashMap<String, String> disabledFragmentsActivity = new HashMap<>();

  private WhatfixFragmentManager() {
  }

  // Returns the last fragment of the top activity's stack, or "" when nothing is tracked, the
  // activity has no stack, or any error is thrown.
  public static synchronized String getTopFragment() {
    try {
      WhatfixLogger.d(TAG, "getTopFragment: " + fragments.size());
      if (fragments.size() == 0) {
        return "";
      }

      String topActivityName = WhatfixActivityManager.getTopActivityName();
      LinkedList<String> activityFragments = fragments.get(topActivityName);
      if (activityFragments == null) {
        return "";
      }
      return activityFragments.getLast();
    } catch (Throwable throwable) {
      WhatfixLogger.printStackTrace(TAG, "getTopFragment", throwable);
    }
    return "";
  }

  // The global flag wins; otherwise a listed fragment is disabled if it has no scoped activity or
  // its scoped activity is the current top one.
  private static boolean isFragmentEnabled(String fragmentName) {
    if (FeatureFlag.DISABLE_ALL_FRAGMENT.isEnabled()) {
      return false;
    }
    if (disabledFragments.contains(fragmentName)) {
      // Without an activity the fragment is disabled everywhere
      String disabledActivityName = disabledFragmentsActivity.get(fragmentName);
      if (disabledActivityName == null
          || WhatfixActivityManager.getTopActivityName().equals(disabledActivityName)) {
        return false;
      }
    }
    return true;
  }

  // A blank activity name records no scope; it does not remove a scope stored by an earlier call
  // for the same fragment.
  public static void addToDisabledFragments(String fragmentName, String activityName) {
    disabledFragments.add(fragmentName);
    if (!StringUtil.isBlank(activityName)) {
      disabledFragmentsActivity.put(fragmentName, activityName);
    }
  }

  // Drops the whole fragment stack of the named activity; an unknown name changes nothing.
  public static synchronized void removeTopActivity(String activityName) {
    try {
      fragments.remove(activityName);
    } catch (Throwable throwable) {
      WhatfixLogger.printStackTrace(TAG, "removeTopActivity", throwable);
    }
  }

  public static synchronized void removeTopFragment(final String fragmentName) {
    try {
      final String activityName = WhatfixActivityManager.getTopActivityName();
      LinkedList<String> activityFragments = fragments.get(activityName);
      if (activityFragments == null) {
        return;
      }

      boolean shouldNotifyResumeOnPause;

      // True when the fragment sits just below the top, e.g. removing X from [X, Y] yields [Y] and
      // triggers a resume; removing X from [X] does not.
      if (activityFragments.size() > 1 && fragmentName.equals(
          activityFragments.get(activityFragments.size() - 2))) {
        shouldNotifyResumeOnPause = true;
      } else {
        shouldNotifyResumeOnPause = false;
      }

      // Removes only the most recent occurrence; a name not in the stack leaves it unchanged.
      activityFragments.removeLastOccurrence(fragmentName);

      if (activityFragments.isEmpty()) {
        fragments.remove(activityName);
      } else {
        fragments.put(activityName, activityFragments);
      }

      // The pause runs before any resume below, so a resume always follows the pause.
      if (isFragmentEnabled(fragmentName)) {
        ActivityUtils.onPause();
      }

      if (shouldNotifyResumeOnPause) {
        ActivityUtils.onResume();
      }

      // After the last fragment of an activity is removed, resume is retried after 200 ms only if
      // that activity is still on top and the fragment is enabled.
      if (activityFragments.isEmpty()) {
        // Resume after a delay if the same activity is still on top
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
          @Override
          public void run() {
            try {
              String topActivityName = WhatfixActivityManager.getTopActivityName();
              if (activityName.equals(topActivityName) && isFragmentEnabled(fragmentName)) {
                ActivityUtils.onResume();
              }
            } catch (Throwable throwable) {
              WhatfixLogger.printStackTrace(TAG, "removeTopFragmentHandler", throwable);
            }
          }
        }, 200);
      }
    } catch (Throwable throwable) {
      WhatfixLogger.printStackTrace(TAG, "removeTopFragment", throwable);
    }
  }

  // Pushes the fragment onto the top activity's stack unless it already is the top, so [A, B]
  // stays [A, B] on B but becomes [A, B, A] on A.
  public static synchronized void setTopFragment(String _topFragment) {
    try {
      int len = fragments.size();
      String topActivityName = WhatfixActivityManager.getTopActivityName();
      LinkedList<String> activityFragments = fragments.get(topActivityName);

      if (len == 0 || activityFragments == null) {
        activityFragments = new LinkedList<>();
        activityFragments.add(_topFragment);
        fragments.put(topActivityName, activityFragments);
      } else {
        String lastFragment = activityFragments.getLast();
        boolean isTopFragmentSame = (lastFragment.equals(_topFragment));

        if (!isTopFragmentSame) {
          activityFragments.add(_topFragment);
          fragments.put(topActivityName, activityFragments);
        }
      }

      // Resume is requested even when the push was skipped as a repeat.
      if (isFragmentEnabled(_topFragment)) {
        ActivityUtils.onResume();
      }
    } catch (Throwable throwable) {
      WhatfixLogger.printStackTrace(TAG, "setTopFragment", throwable);
    }
  }
}
