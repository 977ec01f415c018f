/*
 * A generated-style message with an int bits field and two message fields, metadata and settings.
 * It is built through newBuilder or parseFrom, both of which go through the shared default
 * instance. Fields are set by static methods that take the target instance, and the getters
 * substitute default instances for unset message fields. handleMethod answers the base class's
 * requests by number, and the static block registers the default instance when the class loads.
 */
package com.instabug.library;

public final class SessionConfig extends GeneratedMessage<SessionConfig, SessionConfigBuilder> implements MessageContract {
    private static final SessionConfig DEFAULT_INSTANCE = new SessionConfig();
    private int bits;
    private SessionMetadata metadata;
    private SessionSettings settings;

    public static SessionConfigBuilder newBuilder() {
        // Builders are created from the default instance, not from a new message.
        return (SessionConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object handleMethod(int i, Object obj, Object arg) {
        // Shifted by one: 1 returns byte 1, 3 returns message info, 4 a new message, 5 a new
        // builder and 6 the default instance. 2 and all other values return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldNames = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            case 3:
                return new SessionConfig();
            case 4:
                return new SessionConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SessionConfig parseFrom(ByteSequence byteString, ExtensionRegistry extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessage.parseMessage(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static SessionConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setMetadata(SessionConfig sessionConfig, SessionMetadata metadata) {
        // getClass throws NullPointerException for a null argument, so null is rejected before the
        // field is assigned.
        metadata.getClass();
        sessionConfig.metadata = metadata;
    }

    public final SessionMetadata getMetadata() {
        SessionMetadata metadata = this.metadata;
        // The getter never returns null; an unset field reads as SessionMetadata's default
        // instance.
        return metadata == null ? SessionMetadata.getDefaultInstance() : metadata;
    }

    public static void setBits(SessionConfig sessionConfig, int i) {
        sessionConfig.bits = i;
    }

    public final int getBits() {
        return this.bits;
    }

    public static void setSettings(SessionConfig sessionConfig, SessionSettings settings) {
        // As with metadata, null is rejected here through the NullPointerException thrown by
        // getClass.
        settings.getClass();
        sessionConfig.settings = settings;
    }

    public final SessionSettings getSettings() {
        SessionSettings settings = this.settings;
        return settings == null ? SessionSettings.getDefaultInstance() : settings;
    }

    static {
        // Registers the default instance with GeneratedMessage for this class.
        GeneratedMessage.registerDefaultInstance(SessionConfig.class, DEFAULT_INSTANCE);
    }

}
