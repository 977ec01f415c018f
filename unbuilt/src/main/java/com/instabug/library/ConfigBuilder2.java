/*
 * Builds a ConfigMessage starting from its default instance; the tag constructor ignores its
 * argument.
 */
package com.instabug.library;

public final class ConfigBuilder2 extends MessageBuilder<ConfigMessage, ConfigBuilder2> {

    public ConfigBuilder2() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ConfigBuilder2(ConstructorTag tag) {
        super(ConfigMessage.getDefaultInstance());
    }
}
