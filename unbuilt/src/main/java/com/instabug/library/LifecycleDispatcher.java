/*
 * Holds started and paused flags and forwards pause, start and stop events to registered
 * callbacks, replaying the current state to each new callback.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tracks start, stop and pause state and forwards lifecycle events to attached observers.
 */
public class LifecycleDispatcher implements LifecycleSource {

    /**
     * Backed by a WeakHashMap, so callbacks are held weakly and drop out once nothing else
     * references them.
     */
    public final Set<LifecycleCallback> observers = Collections.newSetFromMap(new WeakHashMap<LifecycleCallback, Boolean>());
    public boolean started;
    public boolean paused;

    @Override
    public void removeObserver(LifecycleCallback observer) {
        observers.remove(observer);
    }

    @Override
    public void addObserver(LifecycleCallback observer) {
        observers.add(observer);

        // Paused wins over started: a new callback gets onPause once dispatchPause has run,
        // otherwise onStart while started, otherwise onStop.
        if (paused) {
            observer.onPause();
        } else if (started) {
            observer.onStart();
        } else {
            observer.onStop();
        }
    }

    public void dispatchPause() {
        paused = true;
        // Loops over the result of CollectionUtils.snapshot rather than over the live set.
        for (LifecycleCallback observer : (ArrayList<LifecycleCallback>) (ArrayList) CollectionUtils.snapshot(observers)) {
            observer.onPause();
        }
    }

    public void dispatchStart() {
        started = true;
        for (LifecycleCallback observer : (ArrayList<LifecycleCallback>) (ArrayList) CollectionUtils.snapshot(observers)) {
            observer.onStart();
        }
    }

    public void dispatchStop() {
        started = false;
        for (LifecycleCallback observer : (ArrayList<LifecycleCallback>) (ArrayList) CollectionUtils.snapshot(observers)) {
            observer.onStop();
        }
    }

}
