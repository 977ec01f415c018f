/*
 * Generated message type with a level field and a repeated list of ItemEntryMessage. dynamicMethod
 * answers the message runtime's requests for a memoized flag, schema info, a new instance, a
 * builder and the shared default instance.
 */
package com.instabug.library;

public final class ItemListMessage2 extends GeneratedMessage<ItemListMessage2, ItemListMessageBuilder> implements MessageLiteOrBuilder2 {
    private static final ItemListMessage2 DEFAULT_INSTANCE = new ItemListMessage2();
    private int bitField0;
    /**
     * level_ starts at 1, not 0.
     */
    private int level_ = 1;
    /**
     * The list starts as the shared empty list.
     */
    private MessageList<ItemEntryMessage> items_ = (MessageList<ItemEntryMessage>) (MessageList) MessageArrayList.EMPTY;

    static {
        // The default instance is registered while the class loads, so the runtime can find it by
        // class.
        GeneratedMessage.registerDefaultInstance(ItemListMessage2.class, DEFAULT_INSTANCE);
    }

    public static ItemListMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Requests are numbered from 1, so case k serves request k + 1; request 2 and any unknown
        // request return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", LevelVerifier.INSTANCE, "", ItemEntryMessage.class});
            case 3:
                return new ItemListMessage2();
            case 4:
                return new ItemListMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
