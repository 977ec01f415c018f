/*
 * Message type with one int field, built on ProtoMessageBase. A static block creates and registers
 * the default instance, which newBuilder, parseFrom and dynamicMethod all use. setIntValue writes
 * the field of whichever instance it receives.
 */
package com.instabug.library;

public final class ProtoIntMessage extends ProtoMessageBase<ProtoIntMessage, Builder> implements ProtoMessageContract {
    private static final ProtoIntMessage DEFAULT_INSTANCE;
    private int intValue_;
    private int reservedValue_;

    static {
        ProtoIntMessage protoIntMessage = new ProtoIntMessage();
        DEFAULT_INSTANCE = protoIntMessage;
        ProtoMessageBase.registerDefaultInstance(ProtoIntMessage.class, protoIntMessage);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoIntMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoIntMessage parseFrom(ProtoInput protoInput, ProtoExtensionRegistry extensionRegistry) throws ProtoParseException {
        return ProtoMessageBase.parseFromInternal(DEFAULT_INSTANCE, protoInput, extensionRegistry);
    }

    public static void setIntValue(ProtoIntMessage protoIntMessage, int i) {
        protoIntMessage.intValue_ = i;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Dispatches on i - 1: 0 gives the byte 1, 2 gives schema info, 3 a new message, 4 a new
        // Builder, 5 the default instance, and anything else null; for example, i = 4 yields a
        // fresh ProtoIntMessage.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ProtoIntMessage();
            }
            if (i2 != 4) {
                return i2 != 5 ? null : DEFAULT_INSTANCE;
            }
            return new Builder(null);
        }
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
    }

    public final int getIntValue() {
        return this.intValue_;
    }
}
