/*
 * Bundles many unrelated deferred actions into one Runnable: each constructor fixes taskKind and
 * stores a target and a payload, and run() switches on taskKind, casts both back to the types that
 * kind expects and performs the matching action. The actions include finishing a scheduled job,
 * completing optional and lazy dependency providers, Firestore credential, local-store and stream
 * callbacks, executor bookkeeping, saving non-fatal reports, returning a barcode scan result and
 * several list scroll and expand steps. All three fields are final, so each run of one instance
 * repeats the same action on the same objects.
 */
package com.instabug.library;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.core.ActivityScope;
import com.google.firebase.firestore.core.SyncEngine;
import com.journeyapps.barcodescanner.CaptureManager;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.calendar.CalendarFragment;
import com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment;
import com.eltara.k.customer.orders.ui.list.OrderListAdapter;
import com.eltara.k.customer.standalone.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import javax.inject.Provider;

// Runs one of several small tasks; taskKind selects which one and how target and payload are read.
public final class TaskRunnable implements Runnable {
    /**
     * Picks the switch branch in run(); the constructors set kinds 0 to 3 and 6 to 23, and any
     * value without its own case falls to the default branch, which treats target and payload as
     * the kind-23 pair.
     */
    public final int taskKind;
    /**
     * Data the chosen branch acts on; its runtime type must match the cast in that branch, or
     * run() fails with ClassCastException.
     */
    public final Object payload;
    /**
     * Object the branch acts on or through, such as a service, store, stream observer, executor or
     * fragment; cast by the branch just like payload.
     */
    public final Object target;

    public TaskRunnable(JobInfoSchedulerService service, JobParameters jobParameters) {
        this.taskKind = 0;
        this.target = service;
        this.payload = jobParameters;
    }

    public TaskRunnable(com.google.firebase.firestore.core.FirestoreClient client, AuthUser user) {
        this.taskKind = 6;
        this.target = client;
        this.payload = user;
    }

    public TaskRunnable(LazySet lazySet, Provider provider) {
        this.taskKind = 2;
        this.target = lazySet;
        this.payload = provider;
    }

    public TaskRunnable(OptionalProvider optionalProvider, Provider provider) {
        this.taskKind = 1;
        this.target = optionalProvider;
        this.payload = provider;
    }

    public TaskRunnable(ThrottlingExecutor executor, Runnable runnable) {
        this.taskKind = 13;
        this.target = executor;
        this.payload = runnable;
    }

    public TaskRunnable(AbstractStream.StreamObserver observer, io.grpc.Metadata metadata) {
        this.taskKind = 10;
        this.target = observer;
        this.payload = metadata;
    }

    public TaskRunnable(AbstractStream.StreamObserver observer, io.grpc.Status status) {
        this.taskKind = 11;
        this.target = observer;
        this.payload = status;
    }

    public TaskRunnable(AbstractStream.StreamObserver observer, Object message) {
        this.taskKind = 9;
        this.target = observer;
        this.payload = message;
    }

    public TaskRunnable(LocalStore localStore, com.google.protobuf.h streamToken) {
        this.taskKind = 8;
        this.target = localStore;
        this.payload = streamToken;
    }

    public TaskRunnable(LocalStore localStore, List viewChanges) {
        this.taskKind = 7;
        this.target = localStore;
        this.payload = viewChanges;
    }

    public TaskRunnable(BooleanHolder startedAnimation, RootBinding rootBinding) {
        this.taskKind = 21;
        this.target = startedAnimation;
        this.payload = rootBinding;
    }

    public TaskRunnable(BooleanHolder startedAnimation, ExpandableBinding expandableBinding) {
        this.taskKind = 23;
        this.target = startedAnimation;
        this.payload = expandableBinding;
    }

    public TaskRunnable(NonFatalsSaver saver, PreferenceEditorHolder editorHolder) {
        this.taskKind = 16;
        this.target = saver;
        this.payload = editorHolder;
    }

    public TaskRunnable(TimestampedExecutor executor, Runnable runnable) {
        this.taskKind = 14;
        this.target = executor;
        this.payload = runnable;
    }

    public TaskRunnable(BoundedExecutor executor, Runnable runnable) {
        this.taskKind = 15;
        this.target = executor;
        this.payload = runnable;
    }

    public TaskRunnable(TaskSource taskSource, Callable callable) {
        this.taskKind = 12;
        this.target = taskSource;
        this.payload = callable;
    }

    public TaskRunnable(CaptureManager.a callback, ScanResult scanResult) {
        this.taskKind = 17;
        this.target = callback;
        this.payload = scanResult;
    }

    public TaskRunnable(BaseFragment fragment, View view) {
        this.taskKind = 18;
        this.target = fragment;
        this.payload = view;
    }

    public TaskRunnable(CalendarFragment fragment, SuspendFunction1 onItemsCounted) {
        this.taskKind = 19;
        this.target = fragment;
        this.payload = onItemsCounted;
    }

    public TaskRunnable(CreateOrderCustomOrderFieldsFragment fragment, View view) {
        this.taskKind = 20;
        this.target = fragment;
        this.payload = view;
    }

    /**
     * Kind 22; the Runnable goes into target and may be null, which the branch checks before
     * calling it.
     */
    public TaskRunnable(Runnable runnable, OrderListAdapter orderListAdapter) {
        this.taskKind = 22;
        this.target = runnable;
        this.payload = orderListAdapter;
    }

    /**
     * Kind 3; only the entry's key is used when running, the entry's value is never read.
     */
    public TaskRunnable(Map.Entry entry, Event event) {
        this.taskKind = 3;
        this.target = entry;
        this.payload = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.taskKind;
        // Shared counter: case 16 uses it to pair saved ids with reports and case 17 to number
        // byte segments; each run executes exactly one case, so it starts at 0 for both.
        int index = 0;
        // Stays null unless case 19 finds a GridLayoutManager on the calendar list.
        GridLayoutManager gridLayoutManager = null;
        switch (kind) {
            case 0:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.payload;
                // Passing false to jobFinished tells the job scheduler the job does not need
                // rescheduling.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 1:
                OptionalProvider optionalProvider = (OptionalProvider) this.target;
                Provider provider = (Provider) this.payload;
                // Only a provider still holding EMPTY_PROVIDER may be completed; any later call on
                // the same provider reaches the IllegalStateException below.
                if (optionalProvider.delegate == OptionalProvider.EMPTY_PROVIDER) {
                    Deferred.Handler handler;
                    // The handler is taken and cleared and the delegate swapped while holding the
                    // provider's monitor; the handler is invoked only after the lock is released,
                    // so its code runs without holding that monitor.
                    synchronized (optionalProvider) {
                        handler = optionalProvider.handler;
                        optionalProvider.handler = null;
                        optionalProvider.delegate = provider;
                    }
                    handler.handle(provider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 2:
                LazySet lazySet = (LazySet) this.target;
                Provider lazyProvider = (Provider) this.payload;
                synchronized (lazySet) {
                    // While values is null the provider is queued in providers; once values exists
                    // the provider is resolved at once with get() and its result added. Both paths
                    // run under the set's monitor.
                    if (lazySet.values == null) {
                        lazySet.providers.add(lazyProvider);
                    } else {
                        lazySet.values.add(lazyProvider.get());
                    }
                }
                return;
            case 3:
                Map.Entry entry = (Map.Entry) this.target;
                ((EventHandler) entry.getKey()).handle((Event) this.payload);
                return;
            case 4:
                Activity activity = (Activity) this.target;
                Runnable stopCallback = (Runnable) this.payload;
                // Looks up the observer fragment by its tag; a fragment that is absent or already
                // being removed is replaced with a new one added under the same tag.
                ActivityScope.StopListenerFragment stopListenerFragment = ActivityScope.castFragment(ActivityScope.StopListenerFragment.class, activity.getFragmentManager().findFragmentByTag("FirestoreOnStopObserverFragment"), "FirestoreOnStopObserverFragment");
                if (stopListenerFragment == null || stopListenerFragment.isRemoving()) {
                    stopListenerFragment = new ActivityScope.StopListenerFragment();
                    activity.getFragmentManager().beginTransaction().add(stopListenerFragment, "FirestoreOnStopObserverFragment").commitAllowingStateLoss();
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state, and executePendingTransactions applies it immediately so
                    // the fragment is attached before the callback is registered.
                    activity.getFragmentManager().executePendingTransactions();
                }
                ActivityScope.CallbackList callbackList = stopListenerFragment.q;
                // The callback is added to the fragment's callback list while holding that list's
                // monitor.
                synchronized (callbackList) {
                    callbackList.a.add(stopCallback);
                }
                return;
            case 5:
                androidx.fragment.app.FragmentActivity fragmentActivity = (androidx.fragment.app.FragmentActivity) this.target;
                Runnable supportStopCallback = (Runnable) this.payload;
                // Same flow as case 4 for a support FragmentActivity, using the support fragment
                // manager and its own tag.
                ActivityScope.StopListenerSupportFragment stopListenerSupportFragment = ActivityScope.castFragment(ActivityScope.StopListenerSupportFragment.class, fragmentActivity.getSupportFragmentManager().K("FirestoreOnStopObserverSupportFragment"), "FirestoreOnStopObserverSupportFragment");
                if (stopListenerSupportFragment == null || stopListenerSupportFragment.isRemoving()) {
                    stopListenerSupportFragment = new ActivityScope.StopListenerSupportFragment();
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                    transaction.k(0, stopListenerSupportFragment, "FirestoreOnStopObserverSupportFragment", 1);
                    transaction.g();
                    fragmentActivity.getSupportFragmentManager().G();
                }
                ActivityScope.CallbackList supportCallbackList = stopListenerSupportFragment.q;
                synchronized (supportCallbackList) {
                    supportCallbackList.a.add(supportStopCallback);
                }
                return;
            case 6:
                com.google.firebase.firestore.core.FirestoreClient firestoreClient = (com.google.firebase.firestore.core.FirestoreClient) this.target;
                AuthUser user = (AuthUser) this.payload;
                // Fails fast when the sync engine field is still null, since everything below
                // dereferences it.
                Assert.hardAssert(firestoreClient.f != null, "SyncEngine not yet initialized");
                Logger.log(1, "FirestoreClient", "Credential changed. Current user: %s", user.uid);
                SyncEngine syncEngine = firestoreClient.f;
                // userChanged is computed before the new user is stored, so a repeat of the same
                // user only updates the field, skips the reset block and still reaches the network
                // check below.
                boolean userChanged = !syncEngine.m.equals(user);
                syncEngine.m = user;
                if (userChanged) {
                    // Every waiting 'waitForPendingWrites' task is failed with CANCELLED, then the
                    // whole map is cleared.
                    Iterator<Map.Entry<Integer, List<TaskSource<Void>>>> pendingWriteEntries = syncEngine.k.entrySet().iterator();
                    while (pendingWriteEntries.hasNext()) {
                        for (TaskSource<Void> pendingWrite : pendingWriteEntries.next().getValue()) {
                            pendingWrite.task.setException(new FirebaseFirestoreException("'waitForPendingWrites' task is cancelled due to User change.", FirebaseFirestoreException.Code.CANCELLED));
                        }
                    }
                    syncEngine.k.clear();
                    LocalStore localStore = syncEngine.a_4;
                    // Batches are read from the old queue before it is replaced and from the new
                    // user's queue after the start transaction has run, so the mutated keys of
                    // both users are known.
                    List<MutationBatch> oldBatches = localStore.mutationQueue.getAllMutationBatches();
                    localStore.mutationQueue = localStore.persistence.getMutationQueue(user);
                    localStore.persistence.runTransaction("Start MutationQueue", new MutationQueueStartTask(localStore));
                    List<MutationBatch> newBatches = localStore.mutationQueue.getAllMutationBatches();
                    // The documents view is rebuilt around the new mutation queue and handed to
                    // the query engine, so later queries through it read the new user's queue.
                    LocalDocumentsView localDocumentsView = localStore.localDocuments = new LocalDocumentsView(localStore.remoteDocuments, localStore.mutationQueue, localStore.persistence.getIndexManager());
                    ((DefaultQueryEngine) localStore.queryEngine).localDocumentsView = localDocumentsView;
                    // Collects every key touched by a mutation in either user's batches; example:
                    // old batches touching A and B and a new batch touching C give {A, B, C},
                    // whose documents are fetched and passed to h.
                    ImmutableSortedSet<DocumentKey> changedKeys = DocumentKey.EMPTY_KEY_SET;
                    Iterator batchLists = Arrays.asList(oldBatches, newBatches).iterator();
                    while (batchLists.hasNext()) {
                        Iterator<MutationBatch> batches = ((List) batchLists.next()).iterator();
                        while (batches.hasNext()) {
                            Iterator<Mutation> mutations = batches.next().mutations.iterator();
                            while (mutations.hasNext()) {
                                changedKeys = changedKeys.insert(mutations.next().key);
                            }
                        }
                    }
                    syncEngine.h(localStore.localDocuments.getDocuments(changedKeys), null);
                }
                RemoteStore remoteStore = syncEngine.b_3;
                // Streams are restarted only while the network is enabled, whether or not the user
                // changed.
                if (remoteStore.networkEnabled) {
                    Logger.log(1, "RemoteStore", "Restarting streams for new credential.");
                    remoteStore.restartNetwork();
                    return;
                }
                return;
            case 7:
                LocalStore viewChangesStore = (LocalStore) this.target;
                List viewChanges = (List) this.payload;
                Iterator viewChangeIterator = viewChanges.iterator();
                while (viewChangeIterator.hasNext()) {
                    LocalViewChanges viewChange = (LocalViewChanges) viewChangeIterator.next();
                    int targetId = viewChange.targetId;
                    // For each view change, added keys get references under its target id; each
                    // removed key is first released through the persistence reference delegate and
                    // then dropped from localViewReferences for that target.
                    viewChangesStore.localViewReferences.addReferences(viewChange.added, targetId);
                    ImmutableSortedSet<DocumentKey> removed = viewChange.removed;
                    Iterator<DocumentKey> removedIterator = removed.iterator();
                    while (true) {
                        ImmutableSortedSet.SetIterator keyIterator = (ImmutableSortedSet.SetIterator) removedIterator;
                        if (keyIterator.hasNext()) {
                            viewChangesStore.persistence.getReferenceDelegate().removeReference((DocumentKey) keyIterator.next());
                        } else {
                            break;
                        }
                    }
                    viewChangesStore.localViewReferences.removeReferences(removed, targetId);
                    // Changes not served from cache rebuild the target's TargetData with its
                    // snapshotVersion passed in two argument positions and every other field kept;
                    // an unknown target id fails the hard assert.
                    if (!viewChange.fromCache) {
                        TargetData targetData = viewChangesStore.targetDataByTarget.get(targetId);
                        Assert.hardAssert(targetData != null, "Can't set limbo-free snapshot version for unknown target: %s", Integer.valueOf(targetId));
                        SnapshotVersion snapshotVersion = targetData.snapshotVersion;
                        viewChangesStore.targetDataByTarget.put(targetId, new TargetData(targetData.target, targetData.targetId, targetData.sequenceNumber, targetData.purpose, snapshotVersion, snapshotVersion, targetData.resumeToken));
                    }
                }
                return;
            case 8:
                LocalStore tokenStore = (LocalStore) this.target;
                com.google.protobuf.h streamToken = (com.google.protobuf.h) this.payload;
                // The token goes to whichever mutation queue the store holds now, which after a
                // credential change in case 6 is the new user's queue.
                tokenStore.mutationQueue.setLastStreamToken(streamToken);
                return;
            case 9:
                AbstractStream.StreamObserver streamObserver = (AbstractStream.StreamObserver) this.target;
                Object message = this.payload;
                // The format call runs only at debug level; %x prints the stream's identity hash
                // in hex so log lines from different stream instances can be told apart. The
                // message reaches onNext either way.
                if (Logger.isDebugEnabled()) {
                    Logger.log(1, streamObserver.this$0.getClass().getSimpleName(), "(%x) Stream received: %s", Integer.valueOf(System.identityHashCode(streamObserver.this$0)), message);
                }
                streamObserver.this$0.onNext(message);
                return;
            case 10:
                AbstractStream.StreamObserver headersObserver = (AbstractStream.StreamObserver) this.target;
                io.grpc.Metadata metadata = (io.grpc.Metadata) this.payload;
                // This branch only logs, so with debug logging off the metadata is not examined at
                // all.
                if (Logger.isDebugEnabled()) {
                    HashMap map = new HashMap();
                    Set keys;
                    if (metadata.e()) {
                        keys = Collections.emptySet();
                    } else {
                        // Each name comes from g(i) for i below b; the String(byte[], int)
                        // constructor with 0 makes every byte one char with a zero high byte.
                        HashSet hashSet = new HashSet(metadata.b);
                        for (int i = 0; i < metadata.b; i++) {
                            hashSet.add(new String(metadata.g(i), 0));
                        }
                        keys = Collections.unmodifiableSet(hashSet);
                    }
                    Iterator headerIterator = keys.iterator();
                    while (headerIterator.hasNext()) {
                        String header = (String) headerIterator.next();
                        // Only names in Datastore.WHITELISTED_HEADERS, matched after English
                        // lowercasing so locale rules cannot change letters, have their values
                        // read; when none match nothing is logged.
                        if (Datastore.WHITELISTED_HEADERS.contains(header.toLowerCase(Locale.ENGLISH))) {
                            map.put(header, (String) metadata.get(io.grpc.Metadata.Key.of(header, io.grpc.Metadata.c)));
                        }
                    }
                    if (!map.isEmpty()) {
                        Logger.log(1, headersObserver.this$0.getClass().getSimpleName(), "(%x) Stream received headers: %s", Integer.valueOf(System.identityHashCode(headersObserver.this$0)), map);
                        return;
                    }
                    return;
                }
                return;
            case 11:
                AbstractStream.StreamObserver closeObserver = (AbstractStream.StreamObserver) this.target;
                io.grpc.Status status = (io.grpc.Status) this.payload;
                // A status for which e() is true is logged briefly at level 1; any other is logged
                // at level 2 with the status included.
                if (status.e()) {
                    Logger.log(1, closeObserver.this$0.getClass().getSimpleName(), "(%x) Stream closed.", Integer.valueOf(System.identityHashCode(closeObserver.this$0)));
                } else {
                    Logger.log(2, closeObserver.this$0.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", Integer.valueOf(System.identityHashCode(closeObserver.this$0)), status);
                }
                AbstractStream stream = closeObserver.this$0;
                // Whatever the status, the stream must already be started, and it is then closed
                // in the Error state carrying this status.
                Assert.hardAssert(stream.isStarted(), "Can't handle server close on non-started stream!");
                stream.close(StreamState.Error, status);
                return;
            case 12:
                TaskSource taskSource = (TaskSource) this.target;
                Callable callable = (Callable) this.payload;
                try {
                    // The callable's value completes the task; on failure the exception is set on
                    // the task and also rethrown wrapped in RuntimeException, so whatever runs
                    // this Runnable sees it too.
                    taskSource.task.setResult(callable.call());
                    return;
                } catch (Exception e) {
                    taskSource.task.setException(e);
                    throw new RuntimeException(e);
                }
            case 13:
                ThrottlingExecutor throttlingExecutor = (ThrottlingExecutor) this.target;
                Runnable throttledTask = (Runnable) this.payload;
                // The task runs first, and the executor's permit is released only once run()
                // returns.
                throttledTask.run();
                throttlingExecutor.permits.release();
                return;
            case 14:
                TimestampedExecutor timestampedExecutor = (TimestampedExecutor) this.target;
                Runnable timedTask = (Runnable) this.payload;
                // The timestamp is taken before the task runs, so lastRunTime records when the
                // latest task started.
                timestampedExecutor.lastRunTime = new Date().getTime();
                timedTask.run();
                return;
            case 15:
                BoundedExecutor boundedExecutor = (BoundedExecutor) this.target;
                Runnable boundedTask = (Runnable) this.payload;
                boundedTask.run();
                boundedExecutor.permits.release();
                return;
            case 16:
                NonFatalsSaver nonFatalsSaver = (NonFatalsSaver) this.target;
                PreferenceEditorHolder editorHolder = (PreferenceEditorHolder) this.payload;
                // Saved ids are matched to reports by list index: with ids [7, 9] and two reports,
                // each occurrence of the first report gets nonFatalId 7 and of the second 9; an id
                // past the end of the report list is skipped by the inner bound check.
                List<NonFatal> nonFatals = nonFatalsSaver.getNonFatals();
                if (!nonFatals.isEmpty()) {
                    List<Long> ids = nonFatalsSaver.cacheManager.saveNonFatals(nonFatals);
                    while (index < ids.size()) {
                        if (index < nonFatals.size()) {
                            for (Occurrence occurrence : nonFatals.get(index).occurrences) {
                                occurrence.nonFatalId = ids.get(index).longValue();
                                nonFatalsSaver.cacheManager.saveOccurrence(occurrence);
                            }
                        }
                        index++;
                    }
                }
                // The 'non-fatals' flag is written even when no reports were pending, as long as
                // the holder carries an editor; apply() stores it without waiting for the disk
                // write.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) editorHolder.editor;
                if (editor != null) {
                    editor.putBoolean("non-fatals", true).apply();
                    return;
                }
                return;
            case 17:
                CaptureManager.a captureCallback = (CaptureManager.a) this.target;
                ScanResult scanResult = (ScanResult) this.payload;
                CaptureManager captureManager = captureCallback.this$0;
                String imagePath = null;
                // The frame is saved as an image only when d is set on the capture manager;
                // otherwise imagePath stays null and no image path extra is added.
                if (captureManager.d) {
                    SourceFrame sourceFrame = scanResult.sourceFrame;
                    Rect rect = new Rect(0, 0, sourceFrame.image.width, sourceFrame.image.height);
                    RawImage rawImage = sourceFrame.image;
                    YuvImage yuvImage = new YuvImage(rawImage.data, sourceFrame.imageFormat, rawImage.width, rawImage.height, null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The whole frame is compressed to JPEG at quality 90 and decoded with
                    // inSampleSize 2, halving each side: a 1280x720 frame becomes a 640x360
                    // bitmap.
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    // A non-zero rotation is applied by copying the bitmap through a Matrix
                    // rotated by that many degrees.
                    if (sourceFrame.rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate((float) sourceFrame.rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                    try {
                        // The bitmap is written at JPEG quality 100 to a new temp file in the
                        // cache directory; on IOException only a warning is logged and imagePath
                        // stays null.
                        File tempFile = File.createTempFile("barcodeimage", ".jpg", captureManager.a.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        imagePath = tempFile.getAbsolutePath();
                    } catch (IOException e2) {
                        Log.w("b", "Unable to create temporary file and store bitmap! " + e2);
                    }
                }
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                // Text and format are always added; raw bytes only when present and non-empty.
                intent.putExtra("SCAN_RESULT", scanResult.result.text);
                intent.putExtra("SCAN_RESULT_FORMAT", scanResult.result.format.toString());
                byte[] rawBytes = scanResult.result.rawBytes;
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map<ResultMetadataKey, Object> resultMetadata = scanResult.result.resultMetadata;
                if (resultMetadata != null) {
                    ResultMetadataKey upcEanExtension = ResultMetadataKey.UPC_EAN_EXTENSION;
                    if (resultMetadata.containsKey(upcEanExtension)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", resultMetadata.get(upcEanExtension).toString());
                    }
                    // Each optional metadata entry becomes an extra only when present; ORIENTATION
                    // is read as a Number and stored as an int.
                    Number number = (Number) resultMetadata.get(ResultMetadataKey.ORIENTATION);
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                    }
                    String errorCorrectionLevel = (String) resultMetadata.get(ResultMetadataKey.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    Iterable iterable = (Iterable) resultMetadata.get(ResultMetadataKey.BYTE_SEGMENTS);
                    if (iterable != null) {
                        for (byte[] segment : (Iterable<byte[]>) iterable) {
                            // Segments are numbered from 0 using index: two segments give
                            // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + index, segment);
                            index++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                captureManager.a.setResult(-1, intent);
                captureManager.a();
                return;
            case 18:
                BaseFragment.showKeyboardForFocusedView((BaseFragment) this.target, (View) this.payload);
                return;
            case 19:
                CalendarFragment calendarFragment = (CalendarFragment) this.target;
                final SuspendFunction1 suspendFunction1 = (SuspendFunction1) this.payload;
                // The callback is invoked only when the calendar list exists and uses a
                // GridLayoutManager; it receives W0() minus V0() from that manager.
                RecyclerView recyclerView = (RecyclerView) calendarFragment._$_findCachedViewById(R.id.calendarRecyclerView);
                RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    gridLayoutManager = (GridLayoutManager) layoutManager;
                }
                if (gridLayoutManager != null) {
                    suspendFunction1.invoke(gridLayoutManager.W0() - gridLayoutManager.V0());
                    return;
                }
                return;
            case 20:
                CreateOrderCustomOrderFieldsFragment createOrderCustomOrderFieldsFragment = (CreateOrderCustomOrderFieldsFragment) this.target;
                View view = (View) this.payload;
                // Walk up to the ancestor that is a direct child of a RecyclerView, or null if there is none.
                while (true) {
                    ViewParent viewParent = view == null ? null : view.getParent();
                    if (viewParent == null) {
                        view = null;
                        break;
                    } else if (view.getParent() instanceof RecyclerView) {
                        break;
                    } else {
                        ViewParent parent = view.getParent();
                        // A parent that is not a View ends the walk: view becomes null, and the
                        // next pass finds no parent and breaks.
                        if (!(parent instanceof View)) {
                            view = null;
                        } else {
                            view = (View) parent;
                        }
                    }
                }
                if (view != null) {
                    RecyclerView fieldsList = (RecyclerView) createOrderCustomOrderFieldsFragment._$_findCachedViewById(R.id.customOrderFields);
                    // The position comes from K(view) on the fields list; a missing list or a
                    // negative value ends the branch without scrolling.
                    Integer position = fieldsList == null ? null : Integer.valueOf(fieldsList.K(view));
                    if (!(position == null || position.intValue() < 0)) {
                        // A PositionSmoothScroller is prepared for that position and started only
                        // when the list's layout manager is a LinearLayoutManager.
                        RecyclerView.SmoothScroller smoothScroller = new PositionSmoothScroller(createOrderCustomOrderFieldsFragment.getContext());
                        smoothScroller.a = position.intValue();
                        RecyclerView.LayoutManager fieldsLayoutManager = ((RecyclerView) createOrderCustomOrderFieldsFragment._$_findCachedViewById(R.id.customOrderFields)).getLayoutManager();
                        LinearLayoutManager linearLayoutManager = null;
                        if (fieldsLayoutManager instanceof LinearLayoutManager) {
                            linearLayoutManager = (LinearLayoutManager) fieldsLayoutManager;
                        }
                        if (linearLayoutManager != null) {
                            linearLayoutManager.startSmoothScroll(smoothScroller);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 21:
                BooleanHolder booleanHolder = (BooleanHolder) this.target;
                RootBinding rootBinding = (RootBinding) this.payload;
                // The holder's value is set to true before the root layout is made visible and
                // expanded with ViewExpander.
                booleanHolder.value = true;
                LinearLayout linearLayout = rootBinding.root;
                linearLayout.setVisibility(0);
                LinearLayout linearLayout2 = rootBinding.root;
                ViewExpander.expand(linearLayout2, 0, 0, true, 75L, null, 19);
                return;
            case 22:
                Runnable doneCallback = (Runnable) this.target;
                final OrderListAdapter orderListAdapter = (OrderListAdapter) this.payload;
                // The done callback may be null; in either case the adapter then launches
                // OrderListSubmitAction in its own coroutine scope, so the launch happens after
                // the callback returns.
                if (doneCallback != null) {
                    doneCallback.run();
                }
                kotlinx.coroutines.BuildersKt.launch$default(orderListAdapter.scope, null, null, new OrderListSubmitAction(orderListAdapter, null), 3, null);
                return;
            default:
                // Default handles kind 23: like case 21, but it shows and expands the binding's
                // expandable layout, passing the marginMedium dimension in pixels from the root's
                // resources as the first size argument.
                BooleanHolder booleanHolder2 = (BooleanHolder) this.target;
                ExpandableBinding expandableBinding = (ExpandableBinding) this.payload;
                booleanHolder2.value = true;
                LinearLayout linearLayout3 = expandableBinding.expandable;
                linearLayout3.setVisibility(0);
                LinearLayout linearLayout4 = expandableBinding.expandable;
                int dimensionPixelSize = expandableBinding.root.getResources().getDimensionPixelSize(R.dimen.marginMedium);
                ViewExpander.expand(linearLayout4, dimensionPixelSize, 0, true, 75L, null, 18);
                return;
        }
    }
}
