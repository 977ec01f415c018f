/*
 * Keeps the view only through a WeakReference, so view.get() returns null once the view has been
 * collected, and callers must check for that.
 */
package com.instabug.library.core.ui;

import java.lang.ref.WeakReference;

/** A presenter holds its view weakly, so a closed screen is not kept alive by it. */
public class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter {
    protected WeakReference<V> view;

    public BasePresenter(V view) {
        this.view = new WeakReference<>(view);
    }
}
