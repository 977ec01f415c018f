/*
 * An abstract coroutine event loop whose subclasses must expose the thread it runs on.
 */
package com.instabug.library;

import kotlinx.coroutines.EventLoop;
public abstract class ThreadTask extends EventLoop {

    public abstract Thread getWorkerThread();
}
