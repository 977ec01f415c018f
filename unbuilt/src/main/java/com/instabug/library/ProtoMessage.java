/*
 * A protobuf-lite style message with an int count, two flags and a text field. Its single shared
 * default instance is created and registered when the class loads. dynamicMethod answers numbered
 * requests from the ProtoLiteMessage base, and setText is the writer here that records presence in
 * bitField.
 */
package com.instabug.library;

import java.util.Objects;

public final class ProtoMessage extends ProtoLiteMessage<ProtoMessage, ProtoMessageBuilder> implements MessageLiteOrBuilder2 {

    private static final ProtoMessage DEFAULT_INSTANCE;

    private int bitField;

    private int count;

    private boolean flag;

    private boolean secondFlag;

    /**
     * Starts empty and setText rejects null, so getText never returns null.
     */
    private String text_ = "";

    static {
        ProtoMessage messageLite = new ProtoMessage();
        DEFAULT_INSTANCE = messageLite;
        ProtoLiteMessage.registerDefaultInstance(ProtoMessage.class, messageLite);
    }

    @Override
    public final Object dynamicMethod(final int ordinal, final Object o, final Object o2) {
        // The switch is on ordinal minus 1. Ordinal 1 returns byte 1, 3 returns schema info, 4 a
        // new message, 5 a new builder and 6 the default instance, while 2 or any other value
        // returns null.
        switch (ordinal - 1) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = {"", "", "", "", ""};
                return new ProtoMessageInfo(ProtoMessage.DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoMessage getDefaultInstance() {
        return ProtoMessage.DEFAULT_INSTANCE;
    }

    public static void setText(final ProtoMessage messageLite, final String str) {
        Objects.requireNonNull(str);
        messageLite.bitField = 0x1 | messageLite.bitField;
        messageLite.text_ = str;
    }

    public final int getCount() {
        return count;
    }

    public final boolean getFlag() {
        return flag;
    }

    public final boolean getSecondFlag() {
        return secondFlag;
    }

    public final String getText() {
        return text_;
    }

    public final boolean hasOptionalField() {
        return (bitField & 8) != 0;
    }
}
