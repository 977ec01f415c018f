/*
 * Registration point for CallbackListener instances with matching K and V types.
 */
package com.instabug.library;

public interface Callback<K, V> {
    void register(CallbackListener<K, V> listener);
}
