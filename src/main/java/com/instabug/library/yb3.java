/*
 * Holds one stateless callback that only writes the permission result to the debug log and does
 * nothing else with the answer.
 */
package com.instabug.library;

import androidx.activity.result.ActivityResultCallback;

/** The contacts permission request's answer (ContactsFragment's launcher): logged; the tab checks the permission again when it resumes. */
public final class yb3 {
    public static final ActivityResultCallback<Boolean> y = isGranted -> Logger.debug("ContactsFragment", "Contacts permission granted: " + isGranted);
}
