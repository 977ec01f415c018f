/*
 * Stores each flag's state on its enum constant, so the state is process-wide and every reader
 * shares it.
 */
package sdk.whatfix.common.model;

import java.util.Locale;

/** Switches the host app sets through Whatfix.setFeatureFlag; all start off. */
public enum FeatureFlag {
    ENABLE_SAVE_INSTANCE_DESTROY,
    DISABLE_ALL_FRAGMENT,
    SOFT_INPUT_MODE,
    STATUS_BAR_THEME,
    STATUS_BAR_THEME_ACTUAL,
    ACTIONBAR_THEME,
    ACTIONBAR_THEME_ACTUAL,
    OVERLAY;

    private volatile boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    /** The label is the flag's name in any case; a label that names no flag is ignored. */
    public static void setFeatureFlag(String label, boolean enabled) {
        for (FeatureFlag flag : values()) {
            // The label is trimmed and upper-cased in the root locale, so " overlay " enables
            // OVERLAY; a null label throws.
            if (flag.name().equals(label.trim().toUpperCase(Locale.ROOT))) {
                flag.enabled = enabled;
            }
        }
    }
}
