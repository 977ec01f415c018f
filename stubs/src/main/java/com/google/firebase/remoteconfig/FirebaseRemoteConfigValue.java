// Stand-in for Firebase Remote Config's value type (not served); see FirebaseRemoteConfig.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }

    /** A value that is no whole number reads as 0, as Remote Config's static default does. */
    public long asLong() {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** "true", "1", "yes" and "on" (any case) read as true, everything else as false. */
    public boolean asBoolean() {
        // The SDK also takes t and y as true, and it throws rather than read unknown text as
        // false.
        String v = value.trim().toLowerCase(java.util.Locale.ROOT);
        return v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("on");
    }
}
