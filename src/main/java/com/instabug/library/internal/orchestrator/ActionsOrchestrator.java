/*
 * Collects actions, then runs them as one task on a single-thread executor. They run in insertion
 * order, and one action's failure does not stop the others.
 */
package com.instabug.library.internal.orchestrator;

import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Runs the actions added to it one after another on the SDK's orchestrator thread, in the order they were added. */
public class ActionsOrchestrator {
    final Executor executor = PoolProvider.getSingleThreadExecutor("actions-orchestrator");
    /**
     * A plain ArrayList, read later on the executor's thread, so add every action before calling
     * orchestrate.
     */
    final List<Action> actions = new ArrayList<>();

    /**
     * Each call returns a new orchestrator with an empty action list.
     */
    public static ActionsOrchestrator obtainOrchestrator() {
        return new ActionsOrchestrator();
    }

    public ActionsOrchestrator addWorkerThreadAction(Action action) {
        actions.add(action);
        return this;
    }

    public void orchestrate() {
        // The whole list runs as one task, so the actions run one after another, never in
        // parallel.
        executor.execute(() -> {
            for (Action action : actions) {
                try {
                    action.run();
                } catch (Exception e) {
                    // The failure is logged and the loop goes on to the next action. Only
                    // Exception is caught.
                    InstabugSDKLogger.e("ActionsOrchestrator", "action failed", e);
                }
            }
        });
    }
}
