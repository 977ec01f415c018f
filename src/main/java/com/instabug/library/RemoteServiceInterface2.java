/*
 * Extends IInterface, the Android binder interface type, and adds no methods.
 */
package com.instabug.library;

import android.os.IInterface;

public interface RemoteServiceInterface2 extends IInterface {
}
