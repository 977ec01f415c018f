/*
 * View is generic over the context it returns; Presenter is an empty marker.
 */
package com.instabug.library.core.ui;

/** The SDK's screen contracts: a view gives its presenter the object it lives in (a fragment, ...). */
public interface BaseContract {
    interface View<T> {
        T getViewContext();
    }

    interface Presenter {
    }
}
