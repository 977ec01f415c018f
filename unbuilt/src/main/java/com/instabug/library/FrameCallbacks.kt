/*
 * Runs work in step with main-thread frames. An async Handler on the main looper is wrapped into a
 * dispatcher once, when the file loads, and a cached Choreographer takes frame callbacks that wrap
 * a suspended continuation. awaitNextFrame posts straight to the cached Choreographer once one
 * exists. Before that it first dispatches to Dispatchers.Main, where postFrameCallback looks up
 * and caches the main thread's Choreographer.
 */
package com.instabug.library

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

// Built eagerly on the main looper; null if creating it fails
private val mainHandlerDispatcher: HandlerDispatcher? = runCatching {
    HandlerContext(createHandler(Looper.getMainLooper(), true), null, false)
}.getOrNull()

/**
 * Volatile so a Choreographer cached on the main thread is seen by awaitNextFrame calls on other
 * threads.
 */
@Volatile
private var choreographer: Choreographer? = null

fun postFrameCallback(cont: CancellableContinuation<Long>) {
    // Choreographer.getInstance returns the calling thread's instance, so this must run on a
    // looper thread; awaitNextFrame reaches it through Dispatchers.Main.
    val cachedChoreographer = choreographer ?: Choreographer.getInstance()!!.also { choreographer = it }
    cachedChoreographer.postFrameCallback(FrameCallbackAdapter(cont))
}

fun createHandler(looper: Looper, async: Boolean): Handler {
    // Non-async requests get a plain Handler.
    if (!async) return Handler(looper)
    // From API 28 the public static Handler.createAsync exists, and it is called here by
    // reflection.
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    }
    // Older platforms only expose the async flag through a hidden constructor
    val constructor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
    } catch (ignored: NoSuchMethodException) {
        // Without the hidden constructor this falls back to a plain, non-async Handler.
        return Handler(looper)
    }
    return constructor.newInstance(looper, null, true)
}

internal suspend fun awaitNextFrame(): Long {
    val cachedChoreographer = choreographer
    if (cachedChoreographer != null) {
        return suspendCancellableCoroutine { cont ->
            cachedChoreographer.postFrameCallback(FrameCallbackAdapter(cont))
        }
    }
    // Dispatching to Main first makes the Choreographer lookup happen on the main thread, whatever
    // thread the caller is on.
    return suspendCancellableCoroutine { cont ->
        Dispatchers.Main.dispatch(EmptyCoroutineContext, Runnable {
            postFrameCallback(cont)
        })
    }
}
