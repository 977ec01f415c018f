/*
 * Continuation that copies a finished task's outcome into a completion sink: its result on
 * success, otherwise its exception. It always returns null.
 */
package com.instabug.library;

public class TaskCompletionContinuation implements Transform {

    public final TaskCompletionSink taskSource;

    public TaskCompletionContinuation(TaskCompletionSink taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public Object then(TaskHandle task) throws Exception {
        if (task.isSuccessful()) {
            taskSource.setResult(task.getResult());
        } else {
            taskSource.setException(task.getException());
        }

        return null;
    }
}
