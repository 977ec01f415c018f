/*
 * Exposes a single shared DefaultStateHolder instance and adds nothing to StateHolder.
 */
package com.instabug.library;

public final class DefaultStateHolder extends StateHolder {
    public static final DefaultStateHolder INSTANCE = new DefaultStateHolder();
}
