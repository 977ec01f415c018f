/*
 * Lifecycle listener whose start, stop and destroy callbacks all do nothing.
 */
package com.instabug.library;

public class NoOpLifecycleObserver implements LifecycleListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStop() {

    }
}
