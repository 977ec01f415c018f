/*
 * Protobuf-lite message holding an int version and a ProtoByteString payload, with a shared
 * default instance registered at class load. Static helpers change a given message's fields in
 * place. newBuilder derives builders from the default instance, and parseFrom decodes bytes
 * through the base class using that default as the prototype.
 */
package com.instabug.library;

public final class ProtoSettings extends ProtoMessageBase<ProtoSettings, ProtoSettingsBuilder> implements MessageLiteOrBuilder {
    private static final ProtoSettings defaultInstance;
    /**
     * The payload starts as ProtoByteString.EMPTY rather than null, so getPayload on a fresh
     * message returns the empty value.
     */
    private ProtoByteString zzf = ProtoByteString.EMPTY;
    private int zze;

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Switches on i minus 1: 1 gives the byte 1, 3 the message info, 4 a new message, 5 a new
        // builder and 6 the default; other codes give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static ProtoSettings getDefaultInstance() {
        return defaultInstance;
    }

    public static void clearVersion(ProtoSettings settings) {
        // Sets the int field back to 0, its proto default, on the passed message.
        settings.zze = 0;
    }

    public static void setPayload(ProtoSettings settings, ProtoByteString payload) {
        // Stores the given payload reference as is on the passed message.
        settings.zzf = payload;
    }

    public final int getVersion() {
        return this.zze;
    }

    public final ProtoByteString getPayload() {
        return this.zzf;
    }

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        defaultInstance = protoSettings;
        ProtoMessageBase.registerDefaultInstance(ProtoSettings.class, protoSettings);
    }

    public static ProtoSettingsBuilder newBuilder() {
        return (ProtoSettingsBuilder) defaultInstance.createBuilder();
    }

    public static ProtoSettings parseFrom(ProtoByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Malformed bytes raise InvalidProtocolBufferException instead of returning a partial
        // message.
        return ProtoMessageBase.parseFrom(defaultInstance, byteString, extensionRegistry);
    }
}
