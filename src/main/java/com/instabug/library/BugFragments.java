/*
 * Swaps a new fragment into the shared Instabug container and passes the caller's message to it as
 * an argument. It comes in two nearly identical variants that differ only in the fragment class
 * and tag they use. When a screenshot is present, the transaction goes onto the back stack so Back
 * returns to the previous screen. Otherwise it is committed without a back stack entry.
 */
package com.instabug.library;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.instabug.bug.R;
import com.instabug.bug.m0;
import com.instabug.bug.p;

public final class BugFragments {
  public static void showBugReportFragment(FragmentManager manager, String message, boolean haveScreenShot) {
    int containerId = R.id.instabug_fragment_container;
    Fragment f = new p();

    Bundle arguments = new Bundle();
    // Both fragments read the message under the same "bug_message" key.
    arguments.putString("bug_message", message);
    f.setArguments(arguments);
    int tagId = p.T;
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.replace(containerId, f, "p");
    if (haveScreenShot) {
      transaction.addToBackStack("p");
      transaction.commit();
    } else {
      transaction.commit();
    }
  }

  public static void showFeedbackFragment(FragmentManager manager, String message, boolean haveScreenShot) {
    int containerId = R.id.instabug_fragment_container;
    Fragment f = new m0();

    Bundle arguments = new Bundle();
    arguments.putString("bug_message", message);
    f.setArguments(arguments);

    String tag = m0.T;
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.replace(containerId, f, tag);
    if (haveScreenShot) {
      transaction.addToBackStack(tag);
      transaction.commit();
    } else {
      transaction.commit();
    }
  }
}
