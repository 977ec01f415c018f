/*
 * A lite message wrapping one Settings value and an int mode held in bitField0. Instances come
 * from dynamicMethod, newBuilder or parseFrom, each based on the registered default instance.
 * getSettings falls back to the Settings default when none is set, and the static setters write
 * the fields directly.
 */
package com.instabug.library;

import java.util.Objects;

public final class SettingsMessage2 extends ProtoMessageBase<SettingsMessage2, SettingsMessage2Builder> implements MessageContract {
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    private int bitField0;
    private Settings settings;

    // Runtime dispatch: initialization check, schema info, new instance, builder and default instance.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Same dispatch as the list message: 1 gives 1, 3 the schema data, 4 a new message, 5 a
        // builder and 6 the default instance; all other values give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] o = {"", ""};
                final SettingsMessage2 defaultInstance = SettingsMessage2.DEFAULT_INSTANCE;
                return new MessageInfoData(defaultInstance, "", o);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsMessage2Builder(null);
            case 5:
                return SettingsMessage2.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final Settings getSettings() {
        Settings defaultInstance = this.settings;
        if (defaultInstance == null) {
            defaultInstance = Settings.getDefaultInstance();
        }
        return defaultInstance;
    }

    public static SettingsMessage2Builder newBuilder() {
        return (SettingsMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage2 getDefaultInstance() {
        return SettingsMessage2.DEFAULT_INSTANCE;
    }

    public static SettingsMessage2 parseFrom(CodedInput byteBuffer, ExtensionLookup extensionRegistryLite) throws ProtoParseException {
        return ProtoMessageBase.parseFrom(SettingsMessage2.DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static void setSettings(SettingsMessage2 this2, Settings settings) {
        // A null settings throws NullPointerException and leaves the field unchanged.
        Objects.requireNonNull(settings);
        this2.settings = settings;
    }

    public static void setDefaultMode(SettingsMessage2 this2) {
        // Overwrites all of bitField0 with 32, which getMode then returns as it is.
        this2.bitField0 = 32;
    }

    public final int getMode() {
        return this.bitField0;
    }

    static {
        ProtoMessageBase.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }
}
