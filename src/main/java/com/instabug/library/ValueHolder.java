/*
 * A Flow that also exposes its current value directly through getValue.
 */
package com.instabug.library;

import kotlinx.coroutines.flow.Flow;

public interface ValueHolder<T> extends Flow {
    T getValue();
}
