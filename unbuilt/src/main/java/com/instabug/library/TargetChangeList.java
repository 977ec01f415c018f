/*
 * Lite message holding a repeated list of TargetChangeEntry items, with a shared default instance
 * that is registered with LiteMessageBase when the class loads.
 */
package com.instabug.library;

import java.util.List;

public final class TargetChangeList extends LiteMessageBase<TargetChangeList, MessageBuilder> implements LiteMessageOrBuilder {
    private static final TargetChangeList DEFAULT_INSTANCE = new TargetChangeList();
    private LiteList<TargetChangeEntry> items_ = (LiteList<TargetChangeEntry>) (LiteList) LiteArrayList.EMPTY;

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The method code is shifted down by one before the switch. Code 1 yields byte 1, 3 the
        // schema info naming TargetChangeEntry, 4 a new empty instance, 5 a builder and 6 the
        // default instance; 2 or any other code yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", TargetChangeEntry.class});
            case 3:
                return new TargetChangeList();
            case 4:
                return new MessageBuilder(1);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Returns the list field directly. A new instance starts with LiteArrayList.EMPTY.
     */
    public final List<TargetChangeEntry> getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public static TargetChangeList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TargetChangeList getDefault() {
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is declared above this block, so it is already built when it is
        // registered.
        LiteMessageBase.registerDefaultInstance(TargetChangeList.class, DEFAULT_INSTANCE);
    }
}
