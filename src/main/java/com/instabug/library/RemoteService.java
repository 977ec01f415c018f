/*
 * Marker type for a Binder interface that adds nothing to IInterface.
 */
package com.instabug.library;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
