/*
 * Protobuf-lite message with one int field, built around a single shared default instance that the
 * static block registers with the base class. dispatch answers the runtime's requests by code, and
 * newBuilder derives builders from the default instance.
 */
package com.instabug.library;

public final class ProtoConfig extends ProtoMessageBase<ProtoConfig, MessageBuilder> implements MessageLiteOrBuilder {
    private static final ProtoConfig defaultInstance;
    private int zze;

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Switches on i minus 1: 1 returns the byte 1, 3 the message info, 4 a new message, 5 a
        // new builder and 6 the default instance; any other code returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {""};
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new ProtoConfig();
            case 4:
                return new MessageBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static ProtoConfig getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns the same shared default object as getDefaultInstance.
     */
    public static ProtoConfig getEmptyInstance() {
        return defaultInstance;
    }

    public static void setVersionTo16(ProtoConfig config) {
        // Writes straight into the passed message; no copy is made.
        config.zze = 16;
    }

    public final int getVersion() {
        return this.zze;
    }

    static {
        ProtoConfig protoConfig = new ProtoConfig();
        defaultInstance = protoConfig;
        // Registration happens at class load, before any builder or parse can ask for the default.
        ProtoMessageBase.registerDefaultInstance(ProtoConfig.class, protoConfig);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) defaultInstance.createBuilder();
    }
}
