/*
 * MessageInfo that reports fixed values: type 0, not enforced, and null as its default instance.
 */
package com.instabug.library;

public final class NoOpMessageInfo implements MessageInfo {
    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final boolean isEnforced() {
        return false;
    }

    @Override
    public final com.google.protobuf.h0 getDefaultInstance() {
        return null;
    }
}
