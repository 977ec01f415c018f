package com.instabug.library;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Compares each event's task against the task held in the first slot of a shared array. When a
 * different task fires, it logs at FINE and invokes the wrapped callback with no arguments.
 */
public class RaceAbortListener
implements EventDispatcher.Listener {
    public final Task[] tasks;
    public final EventDispatcher.Listener callback;

    public RaceAbortListener(MessageChannel messageChannel, Task[] tasks, EventDispatcher.Listener listener) {
        this.tasks = tasks;
        this.callback = listener;
    }

    @Override
    public void onEvent(Object ... args) {
        Task task = (Task)args[0];
        // Nothing happens while the slot is empty or when the event comes from the same task,
        // matched by name. The first event argument must be a Task.
        if (this.tasks[0] != null && !task.name.equals(this.tasks[0].name)) {
            Logger logger = MessageChannel.LOGGER;
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(String.format("'%s' works - aborting '%s'", task.name, this.tasks[0].name));
            }
            this.callback.onEvent(new Object[0]);
        }
    }
}
