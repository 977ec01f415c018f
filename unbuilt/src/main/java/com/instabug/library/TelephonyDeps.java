/*
 * Holds two instance providers, one for the TelephonyManager and one for a session source, for
 * code that needs both.
 */
package com.instabug.library;

import android.telephony.TelephonyManager;

public final class TelephonyDeps {

    public final InstanceProvider<TelephonyManager> telephonyManagerProvider;

    public final InstanceProvider<SessionSource> sessionSourceProvider;

    /**
     * Neither provider is null-checked; each is stored exactly as passed.
     */
    public TelephonyDeps(InstanceProvider telephonyManagerProvider, InstanceProvider sessionSourceProvider, int variant) {
        // Both variants keep the same providers
        if (variant != 1) {
            this.telephonyManagerProvider = telephonyManagerProvider;
            this.sessionSourceProvider = sessionSourceProvider;
            return;
        }
        this.telephonyManagerProvider = telephonyManagerProvider;
        this.sessionSourceProvider = sessionSourceProvider;
    }

    /**
     * Factory that fixes the variant at 0. Since both branches assign the same fields, the result
     * matches one built with variant 1.
     */
    public static TelephonyDeps create(InstanceProvider<TelephonyManager> telephonyManagerProvider, InstanceProvider<SessionSource> sessionSourceProvider) {
        return new TelephonyDeps(telephonyManagerProvider, sessionSourceProvider, 0);
    }
}
