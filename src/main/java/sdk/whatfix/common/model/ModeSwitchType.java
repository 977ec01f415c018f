/*
 * Ties each mode to a liveMode flag and converts modes to and from lower-case names.
 */
package sdk.whatfix.common.model;

import java.util.Locale;

/**
 * The SDK's running mode. Editor and preview work against the live server; production reads the
 * published content from the content host.
 */
public enum ModeSwitchType {
    PRODUCTION(false),
    PREVIEW(true),
    EDITOR(true);

    private final boolean liveMode;

    ModeSwitchType(boolean liveMode) {
        this.liveMode = liveMode;
    }

    public boolean isLiveMode() {
        return liveMode;
    }

    /** The mode's name as the editor page sends it, e.g. "preview". */
    public String getModeSwitchTypeString() {
        // The root locale keeps the lower-casing the same whatever the device language.
        return name().toLowerCase(Locale.ROOT);
    }

    /** Throws IllegalArgumentException for a name that is no mode. */
    public static ModeSwitchType getModeSwitchType(String mode) {
        // Trims and upper-cases in the root locale, so " Editor " maps to EDITOR; a null mode
        // throws NullPointerException.
        return valueOf(mode.trim().toUpperCase(Locale.ROOT));
    }
}
