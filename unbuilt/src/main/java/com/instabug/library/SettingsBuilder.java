/*
 * Builds Settings messages, starting every builder from the default Settings instance, whichever
 * constructor is used.
 */
package com.instabug.library;

/**
 * Builder for {@link Settings} messages.
 */
public final class SettingsBuilder extends MessageBuilder<Settings, SettingsBuilder> {
    public SettingsBuilder(AccessMarker accessMarker) {
        super(Settings.getDefaultInstance());
    }

	public SettingsBuilder() {
        super(Settings.getDefaultInstance());
	}
}
