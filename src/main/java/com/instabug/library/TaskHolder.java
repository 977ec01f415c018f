package com.instabug.library;

/**
 * Holds one task spec along with its options type.
 */
public final class TaskHolder<O extends TaskOptions> {
    public final TaskSpec<O> task;

    public TaskHolder(TaskSpec<O> task) {
        this.task = task;
    }
}
