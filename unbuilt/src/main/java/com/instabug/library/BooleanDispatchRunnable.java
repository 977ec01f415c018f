/*
 * Runnable that delivers a boolean to one of three target types. Which constructor built it
 * decides the value of kind, and run casts target according to kind. Kinds 0 and 2 enable or
 * disable a toggle. Kind 1 stores the flag on a RefreshScheduler and, if it is running,
 * reschedules its refresh task.
 */
package com.instabug.library;

public final class BooleanDispatchRunnable implements Runnable {
    /**
     * 0 means ToggleController, 1 means RefreshScheduler.Listener and 2 means ToggleClient; run
     * relies on target having the matching type.
     */
    public final int kind;
    public final Object target;
    public final boolean enabled;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ToggleController controller = (ToggleController) this.target;
                boolean value = this.enabled;
                controller.toggle.setEnabled(value);
                return;
            }
            case 1: {
                RefreshScheduler.Listener listener = (RefreshScheduler.Listener) this.target;
                boolean value = this.enabled;
                RefreshScheduler scheduler = listener.this$0;
                // The flag is stored even when the scheduler is not running, so a later start sees
                // the new value.
                scheduler.enabled = value;
                if (scheduler.running) {
                    // Passing null removes every pending callback and message on the handler, so
                    // no earlier refresh stays queued; if the flag is false, nothing new is
                    // posted.
                    scheduler.handler.removeCallbacksAndMessages(null);
                    if (scheduler.enabled) {
                        // 300000 ms is five minutes from now.
                        scheduler.handler.postDelayed(scheduler.refreshTask, 300000L);
                    }
                }
                return;
            }
            // Reached only for kind 2, built by the ToggleClient constructor.
            default: {
                ToggleClient client = (ToggleClient) this.target;
                boolean value = this.enabled;
                client.toggle.setEnabled(value);
                return;
            }
        }
    }

    public BooleanDispatchRunnable(RefreshScheduler.Listener target, boolean enabled) {
        this.kind = 1;
        this.target = target;
        this.enabled = enabled;
    }

    public BooleanDispatchRunnable(ToggleController target, boolean enabled) {
        this.kind = 0;
        this.target = target;
        this.enabled = enabled;
    }

    public BooleanDispatchRunnable(ToggleClient target, boolean enabled) {
        this.kind = 2;
        this.target = target;
        this.enabled = enabled;
    }
}
