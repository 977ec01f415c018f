/*
 * A callable that builds a c from the Firebase messaging objects it holds, together with a
 * process-wide TopicOperationStore. The store is cached through a weak reference under the class
 * lock. Concurrent calls therefore share one store while it is reachable. Once it has been
 * collected, a new store backed by shared preferences is built.
 */
package com.instabug.library;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

public final class TopicOperationCallable implements Callable {
    public final Context context;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging firebaseMessaging;
    public final TopicStore topicStore;
    public final DataStore dataStore;
    public final SyncHelper syncHelper;


    public TopicOperationCallable(
        final Context context,
        final ScheduledExecutorService executor,
        final FirebaseMessaging firebaseMessaging,
        final TopicStore topicStore,
        final DataStore dataStore,
        final SyncHelper syncHelper
    ) {
        super();
        this.context = context;
        this.executor = executor;
        this.firebaseMessaging = firebaseMessaging;
        this.topicStore = topicStore;
        this.dataStore = dataStore;
        this.syncHelper = syncHelper;
    }

    @Override
    public final Object call() {
        final Context context = this.context;
        final ScheduledExecutorService executor = this.executor;
        TopicOperationStore store;
        // Reuses the cached store, or creates one backed by shared preferences.
        synchronized (TopicOperationStore.class) {
            WeakReference<TopicOperationStore> reference = TopicOperationStore.instanceRef;
            if (reference != null) {
                store = reference.get();
            } else {
                store = null;
            }
            if (store == null) {
                // Mode 0 is Context.MODE_PRIVATE. The store and its persisted queue both use this
                // preferences file and the given executor.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new TopicOperationStore(sharedPreferences, executor);
                // The queue is set under the store's own lock while the class lock is still held,
                // so the store is published only after its queue is set.
                synchronized (store) {
                    store.queue = PersistedQueue.create(sharedPreferences, "topic_operation_queue", executor);
                }
                TopicOperationStore.instanceRef = new WeakReference<>(store);
            }
        }
        // Every call builds a new c; only the store is shared between calls.
        return new com.google.firebase.messaging.c(this.firebaseMessaging, this.topicStore, this.dataStore, store, this.syncHelper, context, executor);
    }

}
