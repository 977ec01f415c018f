/*
 * Message class in the protocol-buffer-lite style that holds a Settings value and an int version.
 * One default instance is created and registered when the class loads. newBuilder and parseFrom
 * both start from that instance. Static setters write fields directly on a given message.
 * getSettings substitutes Settings' default for an unset field. dynamicMethod answers the numbered
 * requests of the GeneratedMessage base.
 */
package com.instabug.library;

import java.util.Objects;

public final class SettingsMessage extends GeneratedMessage<SettingsMessage, SettingsMessageBuilder> implements MessageLiteOrBuilder {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private Settings settings;
    private int version;
    private int bitField0;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        // Registration runs before any caller can reach newBuilder or parseFrom, which both depend
        // on DEFAULT_INSTANCE.
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    public static SettingsMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as defaultInstance.
     */
    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static SettingsMessage parseFrom(CodedInput codedInput, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        // Delegates to parsePartialFrom with the default instance as the prototype.
        return GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }

    public static void setSettings(SettingsMessage message, Settings settings) {
        // A null Settings is rejected here, so the field holds null only while it is unset.
        Objects.requireNonNull(settings);
        message.settings = settings;
    }

    public static void setVersion(SettingsMessage message, int version) {
        message.version = version;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Dispatches on i minus one: 0 gives the byte 1, 2 gives a RawMessageInfo on the default
        // instance, 3 a new message, 4 a new builder and 5 the default instance; 1 and anything
        // else give null. For example, i=4 gives i2=3 and a fresh SettingsMessage.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", ""};
            SettingsMessage settingsMessage = DEFAULT_INSTANCE;
            return new RawMessageInfo(settingsMessage, "", objArr);
        }
        if (i2 == 3) {
            return new SettingsMessage();
        }
        if (i2 == 4) {
            return new SettingsMessageBuilder(null);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public final Settings getSettings() {
        Settings settings = this.settings;
        // Callers never see null; an unset field reads as Settings.getDefaultInstance().
        return settings == null ? Settings.getDefaultInstance() : settings;
    }

    public final int getVersion() {
        return this.version;
    }
}
