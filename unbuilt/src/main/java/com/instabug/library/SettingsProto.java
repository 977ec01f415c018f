/*
 * Protobuf-lite style message holding a ProtoConfig settings field and an int value. A single
 * default instance is built and registered in the static initializer, and both newBuilder and
 * parseFrom start from it. The field setters are static and write directly into the message they
 * are given.
 */
package com.instabug.library;

import java.util.Objects;

public final class SettingsProto extends GeneratedMessage<SettingsProto, SettingsProtoBuilder> implements MessageLiteOrBuilder {
    private static final SettingsProto DEFAULT_INSTANCE;
    private ProtoConfig settings_;
    private int value_;

    public static SettingsProtoBuilder newBuilder() {
        return (SettingsProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsProto parseFrom(CodedInputStream
                                                  stream, ExtensionRegistryLite2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    /**
     * A null config is rejected here, so settings_ is null only when it was never set.
     */
    public static void setSettings(SettingsProto settingsProto, ProtoConfig builder) {
        Objects.requireNonNull(builder);
        settingsProto.settings_ = builder;
    }

    @Override
    public final Object dynamicMethod(
            int dispatch,
            Object param,
            Object param2
    ) {
        // The dispatch code is shifted down by one before matching, so dispatch 4 hits case 3 and
        // returns a new SettingsProto, while a code with no case, such as 2, returns null.
        switch (dispatch - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                Object[] objects = {"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsProto();
            case 4:
                return new SettingsProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public final ProtoConfig getSettings() {
        ProtoConfig settings = settings_;
        // An unset field reads as ProtoConfig.getInstance() rather than null.
        return settings == null ? ProtoConfig.getInstance() : settings;
    }

    static {
        SettingsProto defaultInstance;
        DEFAULT_INSTANCE = defaultInstance = new SettingsProto();
        GeneratedMessage.registerDefaultInstance(SettingsProto.class, defaultInstance);
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(SettingsProto settingsProto, int n) {
        settingsProto.value_ = n;
    }

    public final int getValue() {
        return value_;
    }
}
