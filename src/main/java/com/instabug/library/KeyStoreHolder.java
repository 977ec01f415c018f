/*
 * Opens the Android keystore once, when the class is first initialized, and exposes it through the
 * public static keyStore field for other code to read.
 */
package com.instabug.library;

import com.instabug.library.diagnostics.nonfatals.NonFatals;
import com.instabug.library.util.InstabugSDKLogger;

import java.security.KeyStore;

public final class KeyStoreHolder {

    public static KeyStore keyStore;

    static {
        if (keyStore == null) {
            try {
                KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                keyStore = instance;
                if (instance != null) {
                    // The Android keystore must be loaded before use; passing null loads it with
                    // no input stream or password.
                    instance.load(null);
                }
            } catch (Exception e) {
                // Any failure is logged and reported as a non-fatal, and keyStore is left null, so
                // readers of the field must handle null.
                InstabugSDKLogger.e("Post18KeyGenerator", "Error while instantiating keystore", e);
                NonFatals.reportNonFatal(e, "Error while instantiating keystore");
                keyStore = null;
            }
        }
    }
}
