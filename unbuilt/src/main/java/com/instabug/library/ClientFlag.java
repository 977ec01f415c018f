/*
 * Singleton FlagSupplier whose get returns the value held by the object that FlagStore.supplier
 * currently provides.
 */
package com.instabug.library;

public final class ClientFlag implements FlagSupplier {

    public static final FlagSupplier INSTANCE = new ClientFlag();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigKeys.longFlag;
        return FlagStore.supplier.get().getValue();
    }
}
