/*
 * Packs seven deferred tasks into one Runnable: each constructor records a kind from 0 to 6 and
 * three operands, and run() switches on that kind to cast the operands back and do the matching
 * work. The tasks are: passing an event to a listener unless it is muted; writing mutations
 * locally in one transaction and storing a completion sink for the new batch; giving a query a
 * fresh target id and caching its record; handing a key and container to a config listener;
 * posting non-fatal exceptions once the sync interval has passed; and delivering a failure or a
 * response to a callback. All fields are final and set only by the constructors, so each kind
 * stays tied to the operand types it was built with.
 */
package com.instabug.library;

import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;

import retrofit2.f$b$a;

/**
 * One Runnable type for several deferred calls. The kind set by the chosen constructor decides how
 * first, second and third are cast in run().
 */
public final class DispatchRunnable2 implements Runnable {
    // Selects which of the bundled tasks run() performs
    public final int kind;
    /**
     * The operands are typed Object and each branch of run() casts them back, so the constructor
     * signatures are what keep every kind paired with operands of the right types.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        // Kinds 0 to 5 have their own case labels. Kind 6, set only by the Response constructor,
        // is handled by the default branch.
        switch (kind) {
            case 0:
                {
                    MutableEventListener listener = (MutableEventListener) this.first;
                    Object value = this.second;
                    com.google.firebase.firestore.c error = (com.google.firebase.firestore.c) this.third;
                    // A muted listener drops the event silently and does not pass it on.
                    if (!listener.muted) {
                        listener.delegate.onEvent(value, error);
                    }
                    return;
                }
            case 1:
                {
                    com.google.firebase.firestore.core.j client = (com.google.firebase.firestore.core.j) this.first;
                    List mutations = (List) this.second;
                    TaskCompletionSink source = (TaskCompletionSink) this.third;
                    // The sync engine is read from the client when run() executes, not when the
                    // runnable is built.
                    com.google.firebase.firestore.core.w syncEngine = client.f;
                    // The "writeMutations" check runs before anything is written locally.
                    syncEngine.g("writeMutations");
                    LocalDocumentStore localStore = syncEngine.a_4;
                    WriteTimestamp timestamp = new WriteTimestamp(new Date());
                    HashSet keys = new HashSet<>();
                    // Keys go into a HashSet, so a key shared by several mutations is kept once,
                    // while the full mutation list is still passed to the write task.
                    for (PendingMutation mutation : (List<PendingMutation>) mutations) {
                        keys.add(mutation.key);
                    }
                    // The mutations are written locally in a single transaction, all stamped with
                    // the same timestamp.
                    LocalWriteResult result = (LocalWriteResult) localStore.persistence.runTransaction(
                            "Locally write mutations", new LocalWriteTask(localStore, keys, mutations, timestamp));
                    // The batch id comes from the transaction's result, so it is known only after
                    // the local write has finished.
                    int batchId = result.batchId;
                    // The sink is stored per batch id under the current m key, so the batch's
                    // later outcome can complete it.
                    Map<Integer, TaskCompletionSink<Void>> map = syncEngine.j.get(syncEngine.m);
                    // The inner map is created on first use for the current m key and reused after
                    // that; putting the same batch id twice would replace the earlier sink.
                    if (map == null) {
                        map = new HashMap<>();
                        syncEngine.j.put(syncEngine.m, map);
                    }
                    map.put(batchId, source);
                    // Local changes are passed on with a null remote event, before the c() call on
                    // b_3.
                    syncEngine.h(result.changes, null);
                    syncEngine.b_3.c();
                    return;
                }
            case 2:
                {
                    LocalDocumentStore localStore = (LocalDocumentStore) this.first;
                    LocalDocumentStore.TargetHolder holder = (LocalDocumentStore.TargetHolder) this.second;
                    com.google.firebase.firestore.core.x query = (com.google.firebase.firestore.core.x) this.third;
                    // The new id goes into the holder before the record is built, so callers can
                    // read both afterwards.
                    int targetId = holder.targetId = localStore.targetIdGenerator.next();
                    // The record takes the sequence number current in persistence at this moment
                    // and always has the LISTEN purpose.
                    TargetRecord record = holder.targetData = new TargetRecord(query, targetId,
                            localStore.persistence.sequenceSource().currentSequenceNumber(), TargetPurpose.LISTEN);
                    // The record reaches the target cache only after the holder has been filled,
                    // so if addTarget throws, the holder still carries the id and the record.
                    localStore.targetCache.addTarget(record);
                    return;
                }
            case 3:
                {
                    ConfigListener listener = (ConfigListener) this.first;
                    String key = (String) this.second;
                    com.google.firebase.remoteconfig.internal.b container = (com.google.firebase.remoteconfig.internal.b) this.third;
                    Pattern pattern = ParameterPatterns.VALUE_PATTERN;
                    // The key and container go to the listener unchanged; no value is matched
                    // against the pattern read just above.
                    listener.accept(key, container);
                    return;
                }
            case 4:
                {
                    NonFatalsSyncManager manager = (NonFatalsSyncManager) this.first;
                    List exceptions = (List) this.second;
                    Request.Callbacks callbacks = (Request.Callbacks) this.third;
                    boolean isSyncIntervalPassed;
                    // Diagnostics are only sent once the sync interval in minutes has passed since
                    // the last sync. An interval of 10 means 600000 ms.
                    if (manager.settings.enabled) {
                        int diagnosticsSyncInterval = SettingsManager.getInstance().getDiagnosticsSyncInterval();
                        long currentTimeMillis = System.currentTimeMillis();
                        // The test uses >=, so reaching the interval exactly counts as passed. The
                        // 60000L long literal makes the multiplication run in long arithmetic, so
                        // large intervals do not overflow int.
                        isSyncIntervalPassed = currentTimeMillis - SettingsManager.getInstance().getNonFatalsLastSyncTime()
                                >= diagnosticsSyncInterval * 60000L;
                    } else {
                        isSyncIntervalPassed = false;
                    }
                    // When the interval has not passed, callbacks are never invoked.
                    if (isSyncIntervalPassed) {
                        InstabugSDKLogger.d("NonFatalsSyncManagerImpl", "isSyncIntervalPassed syncing some exceptions");
                        try {
                            // Serialising is inside the try, so a failure while turning the
                            // exceptions into JSON goes to onFailed instead of escaping run().
                            JSONArray array = manager.serializer.toJsonArray(exceptions);
                            Request request = new Request.Builder()
                                    .url("https://monitoring.instabug.com/api/sdk/v3/diagnostics").method("POST")
                                    .addParameter(new RequestParameter<>("non_fatals", array)).shorten(false)
                                    .hasUuid(false).disableDefaultParameters(true).build();
                            // If the builder returns null, no request is sent and the callbacks
                            // get a SyncException instead.
                            if (request != null) {
                                // doRequest receives the caller's callbacks, so success or failure
                                // of the post is reported through the same object.
                                manager.networkManager.doRequest("CRASH", 1, request, callbacks);
                            } else {
                                callbacks.onFailed(new SyncException("Request object can't be null"));
                            }
                        } catch (Exception e) {
                            // The catch covers serialising, building and sending, so an exception
                            // from any of these steps is reported once through onFailed.
                            callbacks.onFailed(e);
                        }
                    }
                    return;
                }
            case 5:
                {
                    f$b$a callbackOwner = (f$b$a) this.first;
                    ResponseCallback callback = (ResponseCallback) this.second;
                    Throwable throwable = (Throwable) this.third;
                    // The throwable goes to the callback as it is, with the owner's this$0 passed
                    // as the first argument.
                    callback.onFailure(callbackOwner.this$0, throwable);
                    return;
                }
            default:
                {
                    f$b$a callbackOwner = (f$b$a) this.first;
                    ResponseCallback callback = (ResponseCallback) this.second;
                    retrofit2.Response response = (retrofit2.Response) this.third;
                    // The response is dropped in favour of a "Canceled" IOException once j()
                    // reports true.
                    if (callbackOwner.this$0.r.j()) {
                        callback.onFailure(callbackOwner.this$0, new IOException("Canceled"));
                    } else {
                        callback.onResponse(callbackOwner.this$0, response);
                    }
                    return;
                }
        }
    }

    /**
     * Kind 1: the client's sync engine writes the mutations, and the sink is completed later
     * through the batch it is stored under.
     */
    public DispatchRunnable2(com.google.firebase.firestore.core.j client, List mutations, TaskCompletionSink source) {
        kind = 1;
        this.first = client;
        this.second = mutations;
        this.third = source;
    }

    public DispatchRunnable2(ConfigListener listener, String key, com.google.firebase.remoteconfig.internal.b container) {
        kind = 3;
        this.first = listener;
        this.second = key;
        this.third = container;
    }

    /**
     * Kind 4: nothing is sent, and the callbacks are never invoked, unless the manager's settings
     * are enabled and the interval has passed.
     */
    public DispatchRunnable2(NonFatalsSyncManager manager, List exceptions, Request.Callbacks callbacks) {
        kind = 4;
        this.first = manager;
        this.second = exceptions;
        this.third = callbacks;
    }

    public DispatchRunnable2(LocalDocumentStore localStore, LocalDocumentStore.TargetHolder holder, com.google.firebase.firestore.core.x query) {
        kind = 2;
        this.first = localStore;
        this.second = holder;
        this.third = query;
    }

    public DispatchRunnable2(MutableEventListener listener, Object value, com.google.firebase.firestore.c error) {
        kind = 0;
        this.first = listener;
        this.second = value;
        this.third = error;
    }

    /**
     * This overload and the next differ only in the type of the third argument, so a bare null
     * there cannot be resolved between them and fails to compile.
     */
    public DispatchRunnable2(f$b$a callbackOwner, ResponseCallback callback, Throwable throwable) {
        kind = 5;
        this.first = callbackOwner;
        this.second = callback;
        this.third = throwable;
    }

    /**
     * Kind 6 has no case label of its own and reaches the default branch of run().
     */
    public DispatchRunnable2(f$b$a callbackOwner, ResponseCallback callback, retrofit2.Response response) {
        kind = 6;
        this.first = callbackOwner;
        this.second = callback;
        this.third = response;
    }
}
