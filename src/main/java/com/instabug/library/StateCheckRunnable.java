/*
 * Task that restarts a state-aware component when the global state is enabled, and otherwise tells
 * it on the main thread that it is disabled.
 */
package com.instabug.library;

import com.instabug.library.util.threading.PoolProvider;

public class StateCheckRunnable implements Runnable {
    public final StateAwareComponent target;

    public StateCheckRunnable(StateAwareComponent target) {
        this.target = target;
    }

    @Override
    public void run() {
        if (InstabugStateProvider.getInstance().getState() == InstabugState.ENABLED) {
            // Stops before clearing the pending value and starting again, so the restart begins
            // from a stopped component with nothing pending.
            target.stop();
            target.pending = null;
            target.start();
        } else {
            PoolProvider.postMainThreadTask(new Runnable() {
                @Override
                public void run() {
                    StateAwareComponent component = StateCheckRunnable.this.target;
                    int state = StateAwareComponent.LAST_STATE;
                    component.onDisabled();
                }
            });
        }
    }
}
