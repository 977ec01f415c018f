/*
 * Packs many unrelated deferred callbacks into one class. Each constructor stores a fixed kind
 * code and two captured objects in final fields. Each interface method casts target and argument
 * back to the types its kind expects and then runs one step. Several methods switch on kind, and
 * the default branch stands for one specific constructor, so an instance must only be called
 * through the method that matches its kind. The pairings are: handle for kind 1, onComplete for 2,
 * get for 3 or 4, then for 5 or 6, execute for 0 or 7, run for 8, 9 or 10, onSuccess for 12, and
 * onMapClick for 11 or 13.
 */
package com.instabug.library;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.google.android.gms.maps.model.LatLng;
import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.internal.utils.stability.execution.ReturnableExecutable;
import com.instabug.library.model.common.Session;
import com.eltara.app.customer.registration.AccountType;
import com.eltara.app.customer.registration.SignUpRequestApiObject;

import io.grpc.r;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CallbackTask implements AsyncResult.Callback, Deferred.Handler, SuccessListener, ValueSupplier, Transform, ReturnableExecutable, ReturnableRunnable, Guard.Section, MapClickListener {

    // Selects which of the captured operations this instance runs.
    public final int kind;
    /**
     * First captured value. Its type depends on kind: for example a CompletionSource for kind 2, a
     * LocalStore for kinds 3 and 4, and the item rather than the listener for kind 11.
     */
    public final Object target;
    /**
     * Second captured value, read together with target. For kind 11 it holds the listener, while
     * kind 13 keeps the listener in target and the item here.
     */
    public final Object argument;

    /**
     * Kind 10. run() passes this context and name to CoreServiceLocator.a and returns whatever
     * that call returns.
     */
    public CallbackTask(Context context, String name) {
        kind = 10;
        target = context;
        argument = name;
    }

    /**
     * Kind 6. then() uses this date as the last fetch time when the task it receives has
     * succeeded.
     */
    public CallbackTask(com.google.firebase.remoteconfig.internal.c remoteConfigComponent, Date fetchTime) {
        kind = 6;
        target = remoteConfigComponent;
        argument = fetchTime;
    }

    /**
     * Kind 13. The listener is stored first, and it may be null.
     */
    public CallbackTask(ItemActionCallback onItemActionListener, OrderDetailMapItem item) {
        kind = 13;
        target = onItemActionListener;
        argument = item;
    }

    /**
     * Kind 12. onSuccess compares this request with the records returned by a query result.
     */
    public CallbackTask(SignUpRequest signUpRequest, Owner owner) {
        kind = 12;
        target = signUpRequest;
        argument = owner;
    }

    /**
     * Kind 9. run() reports whether the reference is present in the set.
     */
    public CallbackTask(TicketReferenceSet ticketsList, String reference) {
        kind = 9;
        target = ticketsList;
        argument = reference;
    }

    /**
     * Kind 0. execute() loads the stored event batch for this context.
     */
    public CallbackTask(EventUploader transportRuntime, com.google.android.datatransport.runtime.c eventContext) {
        kind = 0;
        target = transportRuntime;
        argument = eventContext;
    }

    /**
     * Kind 4. get() applies this acknowledged write result to the local store.
     */
    public CallbackTask(LocalStore localStore, MutationBatchResult localWriteResult) {
        kind = 4;
        target = localStore;
        argument = localWriteResult;
    }

    /**
     * Kind 3. get() runs one garbage-collection pass with these parameters.
     */
    public CallbackTask(LocalStore localStore, TimerConfig lruParams) {
        kind = 3;
        target = localStore;
        argument = lruParams;
    }

    /**
     * Kind 8. run() removes this text from the store's entries.
     */
    public CallbackTask(SearchStore searchView, String text) {
        kind = 8;
        target = searchView;
        argument = text;
    }

    /**
     * Kind 5. then() opens a call for this request.
     */
    public CallbackTask(CallProvider endpoint, r request) {
        kind = 5;
        target = endpoint;
        argument = request;
    }

    /**
     * Kind 7. execute() stores this session as a new row.
     */
    public CallbackTask(ApmSessionStore sessionStore, Session session) {
        kind = 7;
        target = sessionStore;
        argument = session;
    }

    /**
     * Kind 11. The item comes first and the listener second, the reverse of kind 13.
     */
    public CallbackTask(TicketDeliveryLocationItem item, ItemActionCallback onItemActionListener) {
        kind = 11;
        target = item;
        argument = onItemActionListener;
    }

    /**
     * Kind 2. onComplete settles this completion source.
     */
    public CallbackTask(CompletionSource taskCompletionSource, Outcome task) {
        kind = 2;
        target = taskCompletionSource;
        argument = task;
    }

    /**
     * Kind 1. handle() forwards each value to both handlers.
     */
    public CallbackTask(Deferred.Handler first, Deferred.Handler second) {
        kind = 1;
        target = first;
        argument = second;
    }

    @Override
    public void onComplete(Exception exception) {
        CompletionSource taskCompletionSource = (CompletionSource) target;
        Outcome task = (Outcome) argument;
        CallbackHandler handler = CallbackRegistry.defaultHandler;
        if (exception != null) {
            taskCompletionSource.setException(exception);
        } else {
            taskCompletionSource.task.setResult(task);
        }
    }

    @Override
    public void handle(InstanceProvider task) {
        Deferred.Handler capturedPendingResult = (Deferred.Handler) this.target;
        Deferred.Handler closure = (Deferred.Handler) this.argument;
        Deferred.Handler<Object> resultCallback = OptionalProvider.NOOP_HANDLER;
        capturedPendingResult.handle(task);
        closure.handle(task);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        switch (kind) {
            case 11:
                TicketDeliveryLocationItem item = (TicketDeliveryLocationItem) this.target;
                ItemActionCallback onItemActionListener = (ItemActionCallback) this.argument;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(latLng, "it");
                // The item is marked for reset before notification, so the listener receives the
                // item with its updated action.
                item.action = LocationParams.Reset.INSTANCE;
                // A null listener is allowed; in that case the item is still reset but nobody is
                // notified.
                if (onItemActionListener != null) {
                    onItemActionListener.onItemAction(item);
                    break;
                }
                break;
            default:
                // Kind 13 reads the listener from target and the item from argument, swapped
                // compared with kind 11.
                ItemActionCallback onItemActionListener2 = (ItemActionCallback) this.target;
                OrderDetailMapItem item2 = (OrderDetailMapItem) this.argument;
                Intrinsics.checkNotNullParameter(item2, "$item");
                Intrinsics.checkNotNullParameter(latLng, "it");
                if (onItemActionListener2 != null) {
                    onItemActionListener2.onItemAction(item2);
                    break;
                }
                break;
        }
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 0:
                EventUploader transportRuntime = (EventUploader) this.target;
                com.google.android.datatransport.runtime.c eventContext = (com.google.android.datatransport.runtime.c) this.argument;
                // Kind 0: returns the event store's batch for the captured context as it is.
                return transportRuntime.eventStore.loadBatch(eventContext);
            default:
                ApmSessionStore newSessionEventProcessing = (ApmSessionStore) this.target;
                Session session = (Session) this.argument;
                Objects.requireNonNull(newSessionEventProcessing);
                // Kind 7: with no database manager, no row is written and null is returned, so
                // callers must cope with a null session.
                DatabaseManager databaseManager = ApmServiceLocator.getDatabaseManager();
                if (databaseManager == null) {
                    return null;
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("core_session_id", session.getId());
                contentValues.put("os", session.getOs());
                contentValues.put("uuid", session.getUuid());
                contentValues.put("app_version", session.getAppVersion());
                contentValues.put("started_at", Long.valueOf(session.getStartTimestampMicros()));
                // The database is opened only after the values are built, and it is closed in
                // finally even if the insert throws.
                SQLiteDatabaseWrapper sqLiteDatabaseWrapper = databaseManager.openDatabase();
                try {
                    // The value the insert returns becomes the session id as text; for example, a
                    // return of 42 gives "42".
                    String sessionId = String.valueOf(sqLiteDatabaseWrapper.insertWithOnConflict("apm_session_table", null, contentValues));
                    String id = session.getId();
                    String os = session.getOs();
                    // A null app version becomes an empty string in the returned session, while
                    // the stored row receives the value that was put, which may be null.
                    String appVersion = session.getAppVersion() != null ? session.getAppVersion() : "";
                    return new ApmSession(sessionId, id, os, appVersion, session.getUuid(), 0L, session.getStartTimestampMicros(), session.getStartNanoTime(), -1);
                } finally {
                    sqLiteDatabaseWrapper.close();
                }
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 3:
                // Kind 3: one LRU collection pass over the SQLite cache. It returns a
                // ConfigOptions that records whether the pass ran and how many sequence numbers,
                // targets and documents it handled.
                LocalStore mQueryEngine = (LocalStore) this.target;
                TimerConfig lruParams = (TimerConfig) this.argument;
                SparseArray<TargetData> queryData = mQueryEngine.activeTargets;
                long cacheFullSize = lruParams.params.cacheSizeThreshold;
                long mUpperBound = -1L;
                // A threshold of -1 skips the whole branch and falls through to the "disabled"
                // result below.
                if (cacheFullSize != -1L) {
                    SqlitePersistence mRemoteDocumentCache = ((LruReferenceDelegate) lruParams.delegate).persistence;
                    SQLiteDatabase pageDb = mRemoteDocumentCache.db;
                    LongColumnReader reader = LongColumnReader.INSTANCE;
                    // The database size is page_count times page_size. For example, 2,000 pages of
                    // 4,096 bytes give 8,192,000 bytes, and that total is compared with the
                    // threshold.
                    Cursor pageCountCursor = pageDb.rawQuery("PRAGMA page_count", null);
                    Object pageCount;
                    try {
                        pageCount = pageCountCursor.moveToFirst() ? reader.apply(pageCountCursor) : null;
                    } finally {
                        pageCountCursor.close();
                    }
                    long pageCountValue = (Long) pageCount;
                    Cursor pageSizeCursor = mRemoteDocumentCache.db.rawQuery("PRAGMA page_size", null);
                    Long pageSize;
                    try {
                        pageSize = pageSizeCursor.moveToFirst() ? Long.valueOf(pageSizeCursor.getLong(0)) : null;
                    } finally {
                        pageSizeCursor.close();
                    }
                    long currentCount = pageSize * pageCountValue;
                    // Below the threshold nothing is deleted, and every count in the result is
                    // zero.
                    if (currentCount < lruParams.params.cacheSizeThreshold) {
                        Logger.log(1, "LruGarbageCollector", "Garbage collection skipped; Cache size " + currentCount + " is lower than threshold " + lruParams.params.cacheSizeThreshold);
                        return new TimerConfig.ConfigOptions(false, 0, 0, 0);
                    }
                    // The timestamps taken between phases only feed the debug timing log.
                    long mCurrentTs = System.currentTimeMillis();
                    Objects.requireNonNull(lruParams.params);
                    SqlitePersistence persistence = ((LruReferenceDelegate) lruParams.delegate).persistence;
                    long targetCount = persistence.targetCache.targetCount;
                    SQLiteDatabase countDb = persistence.db;
                    // Counts the documents that are referenced by exactly one row, where that
                    // single row has target id 0.
                    Cursor countCursor = countDb.rawQuery("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)", null);
                    Long orphanedCount;
                    try {
                        orphanedCount = countCursor.moveToFirst() ? Long.valueOf(countCursor.getLong(0)) : null;
                    } finally {
                        countCursor.close();
                    }
                    // Collect ten percent of the known sequence numbers.
                    int mSequenceNumbersToCollect = (int) (10 / 100.0f * (orphanedCount + targetCount));
                    Objects.requireNonNull(lruParams.params);
                    // Worked example: 4,000 orphaned documents plus 1,000 targets give 500
                    // sequence numbers, while a total of 20,000 gives 2,000, which is capped here
                    // to 1,000.
                    if (mSequenceNumbersToCollect > 1000) {
                        StringBuilder sb = new StringBuilder("Capping sequence numbers to collect down to the maximum of ");
                        Objects.requireNonNull(lruParams.params);
                        sb.append(1000);
                        sb.append(" from ");
                        sb.append(mSequenceNumbersToCollect);
                        Logger.log(1, "LruGarbageCollector", sb.toString());
                        Objects.requireNonNull(lruParams.params);
                        mSequenceNumbersToCollect = 1000;
                    }
                    long mLeastRecentlyUsedTs = System.currentTimeMillis();
                    // When there is nothing to collect, the upper bound stays -1, so the removal
                    // queries below match only sequence numbers at or below -1.
                    if (mSequenceNumbersToCollect != 0) {
                        // Every target row and every orphaned document's sequence number is fed to
                        // this collector. The value at the head of its queue afterwards becomes
                        // the upper bound for removal.
                        TimerConfig.TopNCollector callback = new TimerConfig.TopNCollector(mSequenceNumbersToCollect);
                        ReferenceDelegate mLruDelegate = lruParams.delegate;
                        SequenceNumberConsumer consumer = new SequenceNumberConsumer(callback, 0);
                        SqliteTargetCache targetCache = ((LruReferenceDelegate) mLruDelegate).persistence.targetCache;
                        SQLiteDatabase targetDb = targetCache.persistence.db;
                        CursorRowHandler row = new CursorRowHandler(targetCache, consumer);
                        try (Cursor targetsCursor = targetDb.rawQuery("SELECT target_proto FROM targets", null)) {
                            while (targetsCursor.moveToNext()) {
                                row.accept(targetsCursor);
                            }
                        }
                        try (Cursor cursorC = ((LruReferenceDelegate) lruParams.delegate).persistence.db.rawQuery("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0", null)) {
                            while (cursorC.moveToNext()) {
                                callback.addElement(cursorC.getLong(0));
                            }
                        }
                        mUpperBound = callback.queue.peek().longValue();
                    }
                    long mUpperBoundDocVersion = System.currentTimeMillis();
                    SqliteTargetCache targetCache2 = ((LruReferenceDelegate) lruParams.delegate).persistence.targetCache;
                    int[] queryBoundArgs = new int[1];
                    SQLiteDatabase targetDb2 = targetCache2.persistence.db;

                    String mQuerySn = "SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?";
                    // Targets whose last listen sequence number is at or below the bound go to the
                    // remover. The remover receives the active targets and a one-element array
                    // that acts as its counter.
                    Object[] objArr = {mUpperBound};
                    CursorFactoryWithArgs factory = new CursorFactoryWithArgs(objArr);
                    TargetRowRemover row2 = new TargetRowRemover(targetCache2, queryData, queryBoundArgs);
                    try (Cursor targetIdCursor = targetDb2.rawQueryWithFactory(factory, mQuerySn, null, null)) {
                        while (targetIdCursor.moveToNext()) {
                            row2.accept(targetIdCursor);
                        }
                    }
                    // Target metadata is saved once, after all removals, rather than once per row.
                    targetCache2.saveMetadata();
                    // The number of removed targets is read back from the shared one-element
                    // array.
                    int mRemovedQueriesCount = queryBoundArgs[0];
                    long mRemovedQueriesEndTime = System.currentTimeMillis();
                    LruReferenceDelegate mRemoteDocumentCache22 = (LruReferenceDelegate) lruParams.delegate;
                    Objects.requireNonNull(mRemoteDocumentCache22);
                    int[] nDocumentRows = new int[1];
                    // Remove orphaned documents in pages of 100 until a page comes back short.
                    boolean hasMore = true;
                    while (hasMore) {
                        SQLiteDatabase documentsDb = mRemoteDocumentCache22.persistence.db;
                        // The query has no offset, so each pass starts from the beginning again.
                        // The loop ends only when a pass returns fewer than 100 paths. For
                        // example, 250 matches give passes of 100, 100 and 50, provided handled
                        // rows stop matching.
                        Object[] documentArgs = {mUpperBound, 100};
                        CursorFactoryWithArgs documentFactory = new CursorFactoryWithArgs(documentArgs);
                        // The one-element array is shared across passes, so it ends up holding the
                        // total number of removed documents.
                        CursorRowHandler documentRow = new CursorRowHandler(mRemoteDocumentCache22, nDocumentRows);
                        int nCurrentDocs = 0;
                        try (Cursor pathCursor = documentsDb.rawQueryWithFactory(documentFactory, "select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? LIMIT ?", null, null)) {
                            while (pathCursor.moveToNext()) {
                                ++nCurrentDocs;
                                documentRow.accept(pathCursor);
                            }
                        }
                        hasMore = nCurrentDocs == 100;
                    }
                    int removedDocuments = nDocumentRows[0];
                    long mRemovedDocumentsEndTime = System.currentTimeMillis();
                    // Each phase's duration is the gap between consecutive timestamps; for
                    // example, target removal takes mRemovedQueriesEndTime minus
                    // mUpperBoundDocVersion.
                    if (Logger.isDebugEnabled()) {
                        StringBuilder sb2 = new StringBuilder(StringConcat.concat("LRU Garbage Collection:\n", "\tCounted targets in ").append(mLeastRecentlyUsedTs - mCurrentTs).append("ms\n").toString());
                        Locale locale = Locale.ROOT;
                        StringBuilder sb1 = new StringBuilder(FormatHelper.appendFormatted(locale, "\tDetermined least recently used %d sequence numbers in %dms\n", new Object[]{mSequenceNumbersToCollect, mUpperBoundDocVersion - mLeastRecentlyUsedTs}, sb2));
                        StringBuilder sb3 = new StringBuilder(FormatHelper.appendFormatted(locale, "\tRemoved %d targets in %dms\n", new Object[]{mRemovedQueriesCount, mRemovedQueriesEndTime - mUpperBoundDocVersion}, sb1));
                        StringBuilder sb5 = new StringBuilder(FormatHelper.appendFormatted(locale, "\tRemoved %d documents in %dms\n", new Object[]{removedDocuments, mRemovedDocumentsEndTime - mRemovedQueriesEndTime}, sb3));
                        Logger.log(1, "LruGarbageCollector", FormatHelper.appendFormatted(locale, "Total Duration: %dms", new Object[]{mRemovedDocumentsEndTime - mCurrentTs}, sb5));
                    }
                    return new TimerConfig.ConfigOptions(true, mSequenceNumbersToCollect, mRemovedQueriesCount, removedDocuments);
                }
                // Reached only when the threshold is -1.
                Logger.log(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
                return new TimerConfig.ConfigOptions(false, 0, 0, 0);

            default:
                // Kind 4: applies the server's acknowledgement of a local write batch, then
                // returns freshly computed local views of the batch's documents.
                LocalStore localStore = (LocalStore) this.target;
                MutationBatchResult localWriteResult = (MutationBatchResult) this.argument;
                int nInitialSnapshots = LocalStore.DEFAULT_COUNT;
                Objects.requireNonNull(localStore);
                MutationBatch batch = (MutationBatch) localWriteResult.batch;
                // The batch is acknowledged with the stream token before any remote document is
                // touched.
                localStore.mutationQueue.acknowledgeBatch(batch, (com.google.protobuf.h) localWriteResult.streamToken);
                MutationBatch mutationBatch = (MutationBatch) localWriteResult.batch;
                HashSet<DocumentEntry> mDeletedDuringRollback = (HashSet<DocumentEntry>) mutationBatch.getKeys();
                for (DocumentEntry key : mDeletedDuringRollback) {
                    MutableDocument doc = localStore.remoteDocuments.get(key);
                    SnapshotVersion novSnapshot = (SnapshotVersion) ((VersionMap) localWriteResult.docVersions).get(key);
                    ViewFinder.checkState(novSnapshot != null, "docVersions should contain every doc in the write.");
                    // Mutation results are applied only to documents whose stored version is older
                    // than the acknowledged version; newer copies are left alone.
                    if (doc.version.compareTo(novSnapshot) < 0) {
                        int size = mutationBatch.mutations.size();
                        List mutationResults = (List) localWriteResult.mutationResults;
                        // Results line up with mutations by index, so the i-th result belongs to
                        // the i-th mutation, and a length mismatch fails the state check.
                        ViewFinder.checkState(mutationResults.size() == size, "Mismatch between mutations length (%d) and results length (%d)", size, mutationResults.size());
                        for (int i = 0; i < size; i++) {
                            Mutation mutation = mutationBatch.mutations.get(i);
                            // Only mutations for this document's key are applied, and they are
                            // applied in batch order.
                            if (mutation.key.equals(doc.key)) {
                                mutation.applyToRemoteDocument(doc, (MutationResult) mutationResults.get(i));
                            }
                        }
                        // A document that is invalid after the results are applied is not written
                        // back.
                        if (doc.isValidDocument()) {
                            localStore.remoteDocuments.add(doc, (SnapshotVersion) localWriteResult.commitVersion);
                        }
                    }
                }
                // The batch is removed from the queue only after every document has been updated,
                // and the queue's consistency is checked afterwards.
                localStore.mutationQueue.removeMutationBatch(mutationBatch);
                localStore.mutationQueue.performConsistencyCheck();
                LocalDocumentsView docsFindDeleted = localStore.localDocuments;
                Set<DocumentEntry> keysViewsChangedRefreshed = batch.getKeys();
                // Views are computed from the remote cache's current copies of the batch keys,
                // which now include any results written above.
                return docsFindDeleted.computeViews(docsFindDeleted.remoteDocumentCache.getAll(keysViewsChangedRefreshed));
        }
    }

    @Override
    public void onSuccess(Object results) {
        SignUpRequest signUpRequest = (SignUpRequest) this.target;
        Owner owner = (Owner) this.argument;
        com.google.firebase.firestore.h snapshot = (com.google.firebase.firestore.h) results;
        Intrinsics.checkNotNullParameter(signUpRequest, "$signUpRequest");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A null snapshot, or one reported as empty, starts a create task and the method returns.
        if (snapshot == null || snapshot.r.b.q.isEmpty()) {
            AppLogger.verbose("BUSINESS", "User with the phone number (" + signUpRequest.phoneNumber + ") doesn't exists in Firestore");
            owner.runAsync(new CreateRequestTask(owner, signUpRequest), null);
            return;
        }
        Unit resultUnit = null;
        AccountType requestedType = signUpRequest.type;
        // Without a requested type, nothing is created or updated; resultUnit stays null and only
        // the log line at the end runs.
        if (requestedType != null) {
            // Each returned document becomes a SignUpRequest keyed by its document id, and any
            // fields the document lacks become null.
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(snapshot, 10));
            Iterator<com.google.firebase.firestore.g> documents = snapshot.iterator();
            while (true) {
                com.google.firebase.firestore.h.a snapshotIterator = (com.google.firebase.firestore.h.a) documents;
                if (!snapshotIterator.hasNext()) {
                    break;
                }
                com.google.firebase.firestore.g document = (com.google.firebase.firestore.g) snapshotIterator.next();
                String queryResults = document.b.q.h();

                Intrinsics.checkNotNullExpressionValue(queryResults, "it.id");
                Object converted = document.b(SignUpRequestApiObject.class, com.google.firebase.firestore.b.a.DEFAULT);
                ViewFinder.checkState(converted != null, "Object in a QueryDocumentSnapshot should be non-null");
                SignUpRequestApiObject orderResult = (SignUpRequestApiObject) converted;

                Intrinsics.checkNotNullParameter(queryResults, "id");
                Timestamp createdAt;
                LocalDateTime at2 = null;
                String local = orderResult == null ? null : orderResult.getPhone_number();
                String mKey = orderResult == null ? null : orderResult.getRegion_code();
                AccountType oldKey = orderResult == null ? null : orderResult.getType();
                String oldId = orderResult == null ? null : orderResult.getName();
                String order2_k = orderResult == null ? null : orderResult.getPostal_code();
                String order1_k = orderResult == null ? null : orderResult.getEmail();
                // The creation stamp is built from seconds plus nanoseconds and read in UTC. A
                // missing stamp leaves the time null.
                if (orderResult != null && (createdAt = orderResult.getCreated_at()) != null) {
                    at2 = LocalDateTime.ofInstant(Instant.ofEpochSecond(createdAt.seconds, createdAt.nanoseconds), ZoneOffset.UTC);
                }
                arrayList.add(new SignUpRequest(queryResults, local, mKey, oldKey, oldId, order2_k, order1_k, at2));
            }
            // Pick the first stored request whose type matches or is not set.
            Iterator resultsDb2 = arrayList.iterator();
            Object match;
            AccountType path;
            do {
                if (!resultsDb2.hasNext()) {
                    match = null;
                    break;
                }
                match = resultsDb2.next();
                path = ((SignUpRequest) match).type;
            } while (path != requestedType && path != null);
            SignUpRequest res1 = (SignUpRequest) match;
            Unit res3;
            if (res1 == null) {
                res3 = null;
            } else {
                AppLogger.verbose("BUSINESS", "User with the phone number (" + signUpRequest.phoneNumber + ") exists in Firestore, will update the fields");
                // The update copies the incoming request but takes the matched record's id. In the
                // mask 254, binary 11111110, every bit is set except the first, which is the one
                // for the id.
                SignUpRequest updatedRequest = SignUpRequest.copy$default(signUpRequest, res1.id, null, null, null, null, null, null, null, 254);
                owner.runAsync(new UpdateRequestTask(owner, updatedRequest), null);
                res3 = Unit.INSTANCE;
            }
            // No match means stored records exist only with other types, so a new request is
            // created alongside them.
            if (res3 == null) {
                AppLogger.verbose("BUSINESS", "User with the phone number (" + signUpRequest.phoneNumber + ") exists in Firestore, but with different type, will create it");
                owner.runAsync(new CreateRequestTask(owner, signUpRequest), null);
            }
            resultUnit = Unit.INSTANCE;
        }
        if (resultUnit == null) {
            AppLogger.verbose("BUSINESS", "User type is not defined, but already has initial data, nothing to do.");
        }
    }

    @Override
    public Object run() {
        switch (this.kind) {
            case 8:
                SearchStore searchView = (SearchStore) this.target;
                String text = (String) this.argument;
                Intrinsics.checkNotNullParameter(searchView, "this$0");
                // Kind 8: removes the text and returns the store itself rather than the result of
                // the removal.
                searchView.entries.remove(text);
                return searchView;
            case 9:
                TicketReferenceSet ticketsList = (TicketReferenceSet) this.target;
                String reference = (String) this.argument;
                Intrinsics.checkNotNullParameter(ticketsList, "this$0");
                // Kind 9: returns the membership test as a boxed Boolean.
                return Boolean.valueOf(ticketsList.references.contains(reference));
            default:
                // Kind 10, and any kind other than 8 or 9, ends up here with target cast to
                // Context.
                return CoreServiceLocator.a((Context) this.target, (String) this.argument);
        }
    }

    @Override
    public Object then(PendingTask task) {
        switch (this.kind) {
            case 5:
                CallProvider endpoint = (CallProvider) this.target;
                r request = (r) this.argument;
                Objects.requireNonNull(endpoint);
                // Kind 5: the finished task's result is used as a ClientTransportProxy. A call is
                // made on it with the captured request and the endpoint's call options, and
                // wrapped in an already-completed result.
                ClientTransportProxy prx = (ClientTransportProxy) task.getResult();
                return TaskResults.forResult(prx.newCall(request, endpoint.callOptions));
            default:
                com.google.firebase.remoteconfig.internal.c remoteConfigComponent = (com.google.firebase.remoteconfig.internal.c) this.target;
                Date onSuccessHandler = (Date) this.argument;
                int[] values = com.google.firebase.remoteconfig.internal.c.j;
                Objects.requireNonNull(remoteConfigComponent);
                // Kind 6: records the fetch outcome in preferences and returns the same task, so
                // later continuations still see the original result.
                if (task.isSuccessful()) {
                    com.google.firebase.remoteconfig.internal.d metadata = remoteConfigComponent.g;
                    synchronized (metadata.b) {
                        // On success, status -1 is stored together with the captured date in
                        // milliseconds as the last fetch time.
                        metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", onSuccessHandler.getTime()).apply();
                    }
                } else {
                    Exception onFailureHandler = task.getException();
                    // A failed task with no exception leaves the stored status unchanged.
                    if (onFailureHandler != null) {
                        // Throttling is stored as status 2 and any other failure as status 1. The
                        // last fetch time is written only on success.
                        if (onFailureHandler instanceof FetchThrottledException) {
                            com.google.firebase.remoteconfig.internal.d metadata2 = remoteConfigComponent.g;
                            synchronized (metadata2.b) {
                                metadata2.a.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            com.google.firebase.remoteconfig.internal.d metadata2 = remoteConfigComponent.g;
                            synchronized (metadata2.b) {
                                metadata2.a.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                return task;
        }
    }
}
