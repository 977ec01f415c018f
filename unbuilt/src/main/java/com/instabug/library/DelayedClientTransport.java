/*
 * Client transport that holds new streams as PendingStreams until a load-balancer picker can
 * choose a real transport, then builds them on an executor. newStream picks directly when the
 * current picker yields a transport, reprocess installs a new picker and retries every pending
 * stream, and shutdown and shutdownNow stop new streams, with shutdownNow able to cancel pending
 * ones. The fields guarded by lock are shared across these paths; listener callbacks are handed to
 * syncContext and drain is called after the lock is released. start must run first, since the
 * runnables it creates are used by the other methods.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

import io.grpc.Context;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Queue;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedClientTransport implements ManagedClientTransport {
    public final LogId logId = LogId.create(DelayedClientTransport.class, null);
    /**
     * Guards pendingStreams, picker, pickerVersion, shutdownStatus and idleRunnable across
     * newStream, reprocess, shutdown and cancellation.
     */
    public final Object lock = new Object();
    public final Executor executor;
    public ManagedClientTransport.Listener listener;
    /**
     * Set by start; readyRunnable is posted when the first pending stream appears,
     * notReadyRunnable when the last one leaves.
     */
    public Runnable readyRunnable;
    public Runnable notReadyRunnable;
    /**
     * Every place that posts idleRunnable sets it to null under lock, so it is posted at most
     * once.
     */
    public Runnable idleRunnable;

    /**
     * A LinkedHashSet keeps insertion order for retries; shutdownNow may replace it with an
     * immutable empty list.
     */
    public Collection<PendingStream> pendingStreams = new LinkedHashSet<>();
    /**
     * 마지막 처리된 Picker.
     */
    public LoadBalancer.Picker picker;
    /**
     * 마지막 Picker의 버전.
     */
    public long pickerVersion;

    /**
     * Non-null once shutdown has run; newStream then returns a FailingClientStream carrying this
     * status.
     */
    public Status shutdownStatus;
    public final SynchronizationContext syncContext;

    public DelayedClientTransport(Executor executor, SynchronizationContext context) {
        this.executor = executor;
        syncContext = context;
    }

    @Override
    public final ClientStream newStream(MethodDescriptor<?, ?> method, Metadata headers, CallOptions callOptions) {
        try {
            LoadBalancer.Picker localPicker = null;
            // A null localPicker with version -1 makes the first loop pass take the current
            // picker.
            long localPickerVersion = -1;
            PickArgsImpl args = new PickArgsImpl(method, headers, callOptions);

            // The loop exits only by returning: a real stream from a pick, a pending stream when
            // there is no picker or the same picker version was already tried, or a failing stream
            // after shutdown. Example: picker version 3 yields no transport; on the next pass, if
            // reprocess has moved the version to 4, the stream retries with the new picker,
            // otherwise it is queued as pending.
            while (true) {
                synchronized (lock) {
                    if (shutdownStatus != null) {
                        return new FailingClientStream(shutdownStatus);
                    }

                    if (picker == null) {
                        return createPendingStream(args);
                    }

                    // 이미 시도한 picker가 그대로면 펜딩 스트림으로 기다림.
                    if (localPicker == null || localPickerVersion != pickerVersion) {
                        localPicker = picker;
                        localPickerVersion = pickerVersion;
                    } else {
                        return createPendingStream(args);
                    }
                }

                // Picking runs outside lock, so a slow picker does not hold up reprocess or
                // shutdown.
                LoadBalancer.PickResult pickResult = localPicker.pick(args);
                // A null factory means this pick gave nothing usable, so the loop re-checks the
                // picker version.
                StreamFactory transport = PickerUtils.getTransport(pickResult, callOptions.isWaitForReady());
                if (transport != null) {
                    return transport.newStream(args.method, args.headers, args.callOptions);
                }
            }
        } finally {
            // drain runs on every exit, including exceptions, so a readyRunnable handed over by
            // createPendingStream gets run.
            syncContext.drain();
        }
    }

    @Override
    public final Runnable start(final Listener masterListener) {
        this.listener = masterListener;
        this.readyRunnable = new Runnable() {
            @Override
            public void run() {
                masterListener.onInUse(true);
            }
        };

        this.notReadyRunnable = new Runnable() {
            @Override
            public void run() {
                masterListener.onInUse(false);
            }
        };

        this.idleRunnable = new Runnable() {
            @Override
            public void run() {
                masterListener.onIdle();
            }
        };
        return null;
    }

    @Override
    public final void shutdown(final Status status) {
        synchronized (lock) {
            // Repeated shutdown calls keep the first status and queue onShutdown only once.
            if (shutdownStatus != null) {
                return;
            }

            shutdownStatus = status;

            Runnable shutdownRunnable = new Runnable() {
                @Override
                public void run() {
                    listener.onShutdown(status);
                }
            };
            Queue<Runnable> queue = syncContext.queue;
            Intrinsics.checkNotNull(shutdownRunnable, "runnable is null");
            queue.add(shutdownRunnable);

            // With no pending streams the transport reports idle at once; otherwise the idle
            // callback waits until reprocess or cancellation empties the set.
            if (!hasPendingStreams() && idleRunnable != null) {
                syncContext.execute(idleRunnable);
                idleRunnable = null;
            }
        }

        syncContext.drain();
    }


    @Override
    public final void shutdownNow(final Status status) {
        shutdown(status);

        Collection<PendingStream> savedPendingStreams;
        Runnable savedIdleRunnable;

        synchronized (lock) {
            // The set and idle callback are saved under lock so the streams can be cancelled after
            // the lock is released; cancelStream takes lock itself.
            savedPendingStreams = pendingStreams;
            savedIdleRunnable = idleRunnable;
            idleRunnable = null;

            if (!pendingStreams.isEmpty()) {
                pendingStreams = Collections.emptyList();
            }
        }

        // Streams are cancelled and idle is posted here only when idleRunnable was still set at
        // the time of the snapshot.
        if (savedIdleRunnable != null) {
            for (PendingStream stream : savedPendingStreams) {
                stream.cancelStream(status);
            }

            Queue<Runnable> queue = syncContext.queue;
            Intrinsics.checkNotNull(savedIdleRunnable, "runnable is null");
            queue.add(savedIdleRunnable);
            syncContext.drain();
        }
    }

    @Override
    public LogId getLogId() {
        return logId;
    }

    public final PendingStream createPendingStream(LoadBalancer.PickArgs args) {
        PendingStream pendingStream = new PendingStream(args);
        pendingStreams.add(pendingStream);

        boolean isReady;
        synchronized (lock) {
            // A size of exactly 1 means this stream made the set non-empty: going from 0 to 1
            // posts readyRunnable, going from 1 to 2 posts nothing.
            isReady = pendingStreams.size() == 1;
        }

        if (isReady) {
            //외부처리중인 스트림이 생기면 트랜스포터에서 ready상태 업데이트
            syncContext.execute(readyRunnable);
        }
        return pendingStream;
    }

    /**
     * Java monitors are reentrant, so reprocess, shutdown and cancelStream can call this while
     * already holding lock.
     */
    public final boolean hasPendingStreams() {
        synchronized (lock) {
            return !pendingStreams.isEmpty();
        }
    }

    public final void reprocess(LoadBalancer.Picker picker) {
        ArrayList<PendingStream> streamsToRetry;
        synchronized (lock) {
            this.picker = picker;
            // The version is bumped even for a null picker, so a newStream call already in its
            // loop sees the change on its next pass.
            pickerVersion += 1;

            if (picker == null || !hasPendingStreams()) {
                return;
            }
            // The copy is taken under lock so the picks below run without holding it.
            streamsToRetry = new ArrayList<>(pendingStreams);
        }

        // 모든 펜딩 스트림에 새 picker를 적용하고, 트랜스포트가 정해진 스트림은 executor에서 생성.
        ArrayList<PendingStream> toRemove = new ArrayList<>();

        for (final PendingStream stream : streamsToRetry) {
            // Each stream is picked with its own args; a stream whose pick yields no transport
            // stays pending for the next reprocess.
            LoadBalancer.PickResult pickResult = picker.pick(stream.args);
            final CallOptions callOptions = ((PickArgsImpl) stream.args).callOptions;
            final StreamFactory streamFactory =
                    PickerUtils.getTransport(pickResult, callOptions.isWaitForReady());

            if (streamFactory != null) {
                Executor toUse = executor;
                // A CallOptions executor takes precedence over the transport's executor.
                if (callOptions.executor != null) {
                    // 콜 옵션에 executor가 있으면 그것을 사용.
                    toUse = callOptions.executor;
                }
                toUse.execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                // The Context captured when the stream was queued is attached
                                // while the real stream is built and detached in finally, so the
                                // build runs under the caller's context.
                                Context origContext = stream.context.attach();
                                ClientStream realStream;
                                try {
                                    PickArgsImpl args = (PickArgsImpl) stream.args;
                                    realStream =
                                            streamFactory.newStream(
                                                    args.method, args.headers, args.callOptions);
                                } finally {
                                    stream.context.detach(origContext);
                                }
                                stream.setStream(realStream);
                            }
                        });

                // Only streams handed to an executor are removed below; the rest stay pending.
                toRemove.add(stream);
            }
        }

        // 처리된 펜딩 스트림을 제거하고 드레인.
        synchronized (lock) {
            // If shutdownNow or cancellation emptied the set meanwhile, there is nothing to remove
            // and notReady is not posted again.
            if (!hasPendingStreams()) {
                return;
            }
            pendingStreams.removeAll(toRemove);
            if (pendingStreams.isEmpty()) {
                pendingStreams = new LinkedHashSet<>();
            }

            // 리프로세스 이후 펜딩 스트림이 남지 않은 경우
            if (!hasPendingStreams()) {
                syncContext.execute(notReadyRunnable);

                // After shutdown, the last stream leaving also lets the transport report idle.
                if (shutdownStatus != null && idleRunnable != null) {
                    Queue<Runnable> queue = syncContext.queue;
                    Intrinsics.checkNotNull(idleRunnable, "runnable is null");
                    queue.add(idleRunnable);
                    idleRunnable = null;
                }
            }
        }
        syncContext.drain();
    }

    public class PendingStream extends PendingStreamBase {
        /**
         * Captures the gRPC Context current when the stream is queued, for reprocess to attach
         * later.
         */
        public final Context context = Context.current();
        public final LoadBalancer.PickArgs args;

        public PendingStream(LoadBalancer.PickArgs args) {
            this.args = args;
        }

        @Override
        public void cancelStream(Status reason) {
            super.cancelStream(reason);

            synchronized (lock) {
                if (idleRunnable != null) {
                    boolean justRemovedAnElement = pendingStreams.remove(this);
                    // justRemovedAnElement keeps a stream that was cancelled twice, or already
                    // removed by reprocess, from posting notReady a second time.
                    if (!hasPendingStreams() && justRemovedAnElement) {
                        syncContext.execute(notReadyRunnable);

                        if (shutdownStatus != null) {
                            syncContext.execute(idleRunnable);
                            idleRunnable = null;
                        }
                    }
                }
            }

            // drain runs outside lock, so listener callbacks never run while it is held.
            syncContext.drain();
        }
    }
}
