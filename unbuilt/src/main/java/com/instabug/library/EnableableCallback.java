/*
 * Base remote call that carries a mutable enabled flag, true until changed.
 */
package com.instabug.library;

public abstract class EnableableCallback implements com.google.android.gms.common.api.internal.RemoteCall<ApiClient, TaskCompletion<Boolean>> {
   public boolean enabled = true;
}
