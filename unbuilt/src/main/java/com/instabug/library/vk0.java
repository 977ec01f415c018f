/*
 * A single shared ThreadFactory that names every thread it creates heartbeat-information-executor
 * and gives it the supplied runnable.
 */
package com.instabug.library;

import java.util.concurrent.ThreadFactory;

public final class vk0 implements ThreadFactory {
    public static final vk0 q;

    @Override
    public final Thread newThread(Runnable runnable) {
        int fieldValue = wk0.b;
        Thread thread = new Thread(runnable, "heartbeat-information-executor");
        return thread;
    }

    static {
        q = new vk0();
    }
}
