package com.instabug.library;

import android.os.Build;

public class SelectedFields {
    /**
     * True on API 31 and above, or on a pre-release build whose codename sorts at or after "S".
     */
    public static boolean isAtLeastAndroidS() {
        int i = Build.VERSION.SDK_INT;
        boolean z = false;
        if (i < 31) {
            // Preview builds report a codename of "S" or later before the SDK level is raised
            String codename = Build.VERSION.CODENAME;
            // The codename "REL" marks a final release, so a lower SDK level there means the
            // device is really older than S.
            if ("REL".equals(codename) || codename.compareTo("S") < 0) {
                return z;
            }
        }
        return true;
    }
}
