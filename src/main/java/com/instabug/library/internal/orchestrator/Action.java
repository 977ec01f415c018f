/*
 * A unit of work that may throw any exception; the orchestrator logs the exception and continues.
 */
package com.instabug.library.internal.orchestrator;

/** A step that {@link ActionsOrchestrator} runs. */
public interface Action {
    void run() throws Exception;
}
