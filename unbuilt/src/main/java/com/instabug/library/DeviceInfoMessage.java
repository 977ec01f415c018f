/*
 * Message class with int fields number_ and state_, built on GeneratedMessage around one
 * DEFAULT_INSTANCE. That instance is created and registered at class load and is the prototype for
 * newBuilder and parseFrom. dynamicMethod supplies instances, builders and schema info on request.
 */
package com.instabug.library;

public final class DeviceInfoMessage extends
        GeneratedMessage<DeviceInfoMessage,
                DeviceInfoBuilder> implements
        MessageLiteOrBuilder {
    private static final DeviceInfoMessage DEFAULT_INSTANCE =
            new DeviceInfoMessage();
    private int number_;
    private int state_;

    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {

        // The index is shifted by one before matching: i = 1 gives the byte 1, 3 the schema info,
        // 4 a new message, 5 a new builder, 6 the default instance, and any other i, including 2,
        // gives null.
        switch (i - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                Object[] newMessageInfoParams = {"", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", newMessageInfoParams);
            case 3:
                return new DeviceInfoMessage();
            case 4:
                return new DeviceInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }


    public static DeviceInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceInfoMessage parseFrom(CodedInput codedInput,
                                          ExtensionRegistry extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseMessage(DEFAULT_INSTANCE,
                codedInput,
                extensionRegistryLite);
    }

    static {
        registerDefaultInstance(DeviceInfoMessage.class, DEFAULT_INSTANCE);
    }

    public final int getNumber() {
        return this.number_;
    }

    /**
     * Writes number_ in place on the given message instead of returning a copy.
     */
    public static void setNumber(DeviceInfoMessage message, int value) {
        message.number_ = value;
    }
}
