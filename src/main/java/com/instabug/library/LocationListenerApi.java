/*
 * Marker interface that extends Android's IInterface and adds no methods of its own.
 */
package com.instabug.library;

import android.os.IInterface;

public interface LocationListenerApi extends IInterface {
}
