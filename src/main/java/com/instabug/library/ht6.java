/*
 * Declares no members of its own and only extends the Android IInterface binder type.
 */
package com.instabug.library;

import android.os.IInterface;

public interface ht6 extends IInterface {
}
