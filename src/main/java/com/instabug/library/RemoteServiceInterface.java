/*
 * Marker type for binder interfaces that adds nothing to IInterface.
 */
package com.instabug.library;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {}
