/*
 * Singleton whose zza returns dq6.r.zza().a() after reading h16.b into a local.
 */
package com.instabug.library;

public final class FlagProviderHolder implements q06 {
    public static final q06 INSTANCE = new FlagProviderHolder();

    @Override
    public final Object zza() {
        s06<Long> flag = h16.b;
        return dq6.r.zza().a();
    }
}
