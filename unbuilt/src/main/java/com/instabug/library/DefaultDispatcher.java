package com.instabug.library;

/**
 * The default dispatcher; it also backs the dispatcher for IO tasks.
 */
public final class DefaultDispatcher extends SchedulerDispatcher {
    /**
     * The shared instance; IO runs its work on this same pool.
     */
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    /**
     * Dispatcher for IO tasks.
     * By default, the limit of IO threads is 64, or the number of cores if it is larger.
     * The limit is read from the {@code kotlinx.coroutines.io.parallelism} system property.
     */
    public static final TaskDispatcher IO;

    static {
        int processors;
        // The system property overrides the IO limit. For example, 8 cores gives 64 and 96 cores
        // gives 96.
        IO = new LimitedParallelismDispatcher(INSTANCE,
                SystemProps.readInt("kotlinx.coroutines.io.parallelism",
                        64 < (processors = CpuInfo.availableProcessors) ? processors : 64, 0, 0, 12, null),
                "Dispatchers.IO", 1);
    }

    public DefaultDispatcher() {
        super(0, 0, null, 7);
    }

    @Override
    public void close() {
        // The default dispatcher is shared by the whole process, so closing it is always refused.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
