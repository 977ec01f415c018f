/*
 * A lite message with a version, two flags and two repeated lists of ListItem and ListElement; a
 * presence bit in bitField0 tracks the version. Runtime code gets the schema, instances and
 * builders through dynamicMethod. The static setters change the lists copy-on-write.
 */
package com.instabug.library;

import java.util.List;

public final class ProtoListMessage extends LiteMessageBase<ProtoListMessage, ProtoListMessageBuilder> implements MessageLiteOrBuilder2 {
    private static final ProtoListMessage DEFAULT_INSTANCE = new ProtoListMessage();
    private int bitField0;
    private boolean active;
    private boolean enabled;
    private int version;

    /**
     * Both lists start out sharing ProtoArrayList.EMPTY. The setters copy a list before writing
     * whenever it reports itself as not modifiable.
     */
    private MessageList<ListItem> items = (MessageList<ListItem>) (MessageList) ProtoArrayList.EMPTY;
    private MessageList<ListElement> elements = (MessageList<ListElement>) (MessageList) ProtoArrayList.EMPTY;

    // Runtime dispatch: initialization check, schema info, new instance, builder and default instance.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // methodToInvoke 1 gives 1, 3 the schema table, 4 a fresh message, 5 a builder and 6 the
        // default instance. 2 and any other value give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = {"", "", "", ListItem.class, "", ListElement.class, "", ""};
                ProtoListMessage defaultInstance = ProtoListMessage.DEFAULT_INSTANCE;
                return new MessageInfoTable(defaultInstance, "", objects);
            case 3:
                return new ProtoListMessage();
            case 4:
                return new ProtoListMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getItemsCount() {
        return items.size();
    }

    public final ListItem getItem(int n) {
        return items.get(n);
    }

    public final int getElementsCount() {
        return elements.size();
    }

    public final ListElement getElement(int n) {
        return elements.get(n);
    }

    public static ProtoListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setItems(ProtoListMessage this2, int n, ListItem item) {
        final MessageList items = this2.items;
        // set replaces an existing position, so n must already index an element. After a copy, a
        // list returned earlier by getItemsList is no longer the message's list.
        if (!items.isModifiable()) this2.items = LiteMessageBase.mutableCopy(items);
        this2.items.set(n, item);
    }

    public static void setElements(ProtoListMessage this2, int n, ListElement element) {
        final MessageList elements = this2.elements;
        if (!elements.isModifiable()) this2.elements = LiteMessageBase.mutableCopy(elements);
        this2.elements.set(n, element);
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual
        // order.
        LiteMessageBase.registerDefaultInstance(ProtoListMessage.class, DEFAULT_INSTANCE);
    }

    public final boolean hasVersion() {
        // Bit 0x1 of bitField0 records whether version is set. getVersion returns the field either
        // way, which is 0 if it was never assigned.
        return (bitField0 & 0x1) != 0x0;
    }

    public final int getVersion() {
        return this.version;
    }

    public final List<ListItem> getItemsList() {
        return items;
    }

    public final List<ListElement> getElementsList() {
        return elements;
    }
}
