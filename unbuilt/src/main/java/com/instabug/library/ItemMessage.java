/*
 * Generated message with name, description, long, float and double fields and a repeated list of
 * nested ItemMessage. Presence of each scalar field is kept as one bit of bitField0: name 1,
 * description 2, long 4, float 8 and double 16. The static setters set a field's bit together with
 * its value, the clear methods reset both, and the has methods test the bit. So a field explicitly
 * set to its default value still reports as present.
 */
package com.instabug.library;

import java.util.List;
import java.util.Objects;

public final class ItemMessage extends GeneratedMessage<ItemMessage, ItemMessageOrBuilder> implements MessageLiteOrBuilder2 {
    private static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();
    private int bitField0;
    /**
     * Starts as the shared immutable empty list; addItems and addAllItems swap in a mutable copy
     * before the first change.
     */
    private MessageList<ItemMessage> items = (MessageList<ItemMessage>) (MessageList) MessageArrayList.EMPTY;
    private long longValue;
    private float floatValue = 0.0f;
    private double doubleValue = 0.0d;
    private String name = "";
    private String description = "";

    static {
        GeneratedMessage.registerDefaultInstance(ItemMessage.class, DEFAULT_INSTANCE);
    }

    public static ItemMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemMessageOrBuilder newBuilder() {
        return (ItemMessageOrBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(ItemMessage itemMessage, String str) {
        // A null name throws before any state changes, so the bit is never set without a value.
        Objects.requireNonNull(str);
        itemMessage.bitField0 |= 1;
        itemMessage.name = str;
    }

    public static void clearDescription(ItemMessage itemMessage) {
        // -3 is every bit except 2, so only the description bit is cleared; for example bitField0
        // 3 becomes 1.
        itemMessage.bitField0 &= -3;
        // The value is reset to the default instance's description, the same value a fresh message
        // starts with.
        itemMessage.description = DEFAULT_INSTANCE.description;
    }

    public static void setDescription(ItemMessage itemMessage, String str) {
        Objects.requireNonNull(str);
        itemMessage.bitField0 |= 2;
        itemMessage.description = str;
    }

    public static void setLongValue(ItemMessage itemMessage, long j) {
        itemMessage.bitField0 |= 4;
        itemMessage.longValue = j;
    }

    public static void clearLongValue(ItemMessage itemMessage) {
        // -5 clears only bit 4.
        itemMessage.bitField0 &= -5;
        itemMessage.longValue = 0L;
    }

    public static void setDoubleValue(ItemMessage itemMessage, double d) {
        itemMessage.bitField0 |= 16;
        itemMessage.doubleValue = d;
    }

    public static void clearDoubleValue(ItemMessage itemMessage) {
        // -17 clears only bit 16.
        itemMessage.bitField0 &= -17;
        itemMessage.doubleValue = 0.0d;
    }

    public static void addItems(ItemMessage itemMessage, ItemMessage itemMessage2) {
        MessageList<ItemMessage> messageList = itemMessage.items;
        // If the current list cannot be modified, for example the shared EMPTY list, it is
        // replaced by a mutable copy before adding, so the shared list itself never changes.
        if (!messageList.isModifiable()) {
            itemMessage.items = GeneratedMessage.mutableCopy(messageList);
        }
        itemMessage.items.add(itemMessage2);
    }

    public static void addAllItems(ItemMessage itemMessage, Iterable iterable) {
        MessageList<ItemMessage> messageList = itemMessage.items;
        if (!messageList.isModifiable()) {
            itemMessage.items = GeneratedMessage.mutableCopy(messageList);
        }
        // The same copy-on-first-change rule applies before every element of iterable is appended.
        MessageLite.addAll(iterable, itemMessage.items);
    }

    public static void clearItems(ItemMessage itemMessage) {
        // The list is replaced by the shared empty list rather than emptied in place, so the next
        // add copies again.
        itemMessage.items = (MessageList<ItemMessage>) (MessageList) MessageArrayList.EMPTY;
    }

    public final List<ItemMessage> getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final double getDoubleValue() {
        return this.doubleValue;
    }

    public final long getLongValue() {
        return this.longValue;
    }

    public final float getFloatValue() {
        return this.floatValue;
    }

    public final boolean hasDoubleValue() {
        // Bit 16 is set by setDoubleValue and cleared by clearDoubleValue.
        return (this.bitField0 & 16) != 0;
    }

    public final boolean hasFloatValue() {
        // Bit 8 is tested here, but none of the setters shown here set it.
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasLongValue() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasDescription() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasName() {
        return (this.bitField0 & 1) != 0;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Uses the same numbering of requests as ItemListMessage2: case k answers request k + 1,
        // and request 2 or unknown requests return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ItemMessage.class});
            case 3:
                return new ItemMessage();
            case 4:
                return new ItemMessageOrBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
