/*
 * Adapts a BackgroundTarget to Callable: call() passes the target to BackgroundTarget.process and
 * returns null.
 */
package com.instabug.library;

import java.util.concurrent.Callable;

public class BackgroundCallable implements Callable {
    public final BackgroundTarget target;

    public BackgroundCallable(BackgroundTarget target) {
        this.target = target;
    }

    @Override
    public Object call() throws Exception {
        BackgroundTarget.process(this.target);
        return null;
    }
}
