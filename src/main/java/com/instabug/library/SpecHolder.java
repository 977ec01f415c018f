/*
 * Holds three display texts, an enabled flag and a level as final fields; the constructor accepts
 * a builder argument but does not store it.
 */
package com.instabug.library;

public class SpecHolder {
    public final boolean enabled;

    public final String primaryText;
    public final int level;

    public final String secondaryText;

    public final String tertiaryText;

    public SpecHolder(String primaryText, String secondaryText, String tertiaryText, boolean enabled, int level, SpecHolderBuilder builder) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.enabled = enabled;
        this.level = level;
    }
}
