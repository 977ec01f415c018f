/*
 * Abstract base typed by a DataResource result. It declares a callback that receives a non-null
 * Status.
 */
package com.instabug.library;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;
import com.instabug.library.DataResource;

public abstract class PendingCall<R extends DataResource> {
   public interface StatusCallback {
      void onStatus(@RecentlyNonNull Status status);
   }
}
