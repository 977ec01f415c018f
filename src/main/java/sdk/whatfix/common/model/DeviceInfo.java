/*
 * Offers one lazily created shared instance whose only query checks build constants for emulator
 * markers, including an "Emulator" model name.
 */
package sdk.whatfix.common.model;

import android.os.Build;

public class DeviceInfo {
    private static DeviceInfo instance;

    private DeviceInfo() {
    }

    public static synchronized DeviceInfo getInstance() {
        // Being synchronized on the class stops two threads from creating two instances.
        if (instance == null) instance = new DeviceInfo();
        return instance;
    }

    /** Emulator builds carry "generic" or "emulator" in their fingerprint or an "sdk" product. */
    public boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.PRODUCT.contains("sdk");
    }
}
