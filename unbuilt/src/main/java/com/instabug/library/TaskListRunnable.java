/*
 * Hands its stored list to TaskListProcessor.process when run, so that processing can be posted to
 * any executor or handler.
 */
package com.instabug.library;

import java.util.List;

public class TaskListRunnable implements Runnable {
    public final List tasks;

    public TaskListRunnable(List list) {
        this.tasks = list;
    }

    @Override // java.lang.Runnable
    public void run() {
        TaskListProcessor.process(this.tasks);
    }
}
