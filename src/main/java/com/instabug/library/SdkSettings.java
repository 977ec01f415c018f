/*
 * Holds one eagerly created instance. The dismiss callback is a public mutable field that stays
 * null until it is set.
 */
package com.instabug.library;

/** The SDK's settings set through its public API. */
public final class SdkSettings {
    static final SdkSettings instance = new SdkSettings();
    public OnSdkDismissCallback onSdkDismissCallback;

    public static SdkSettings getInstance() {
        return instance;
    }
}
