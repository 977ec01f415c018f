/*
 * Holds a clock, a mutex and public nanosecond fields for start, pause, resume, end and total
 * time. The constructor stores only the clock, so every time field starts at zero. DEFAULT_OPTIONS
 * wraps the system clock.
 */
package com.instabug.library;

public final class TraceSession {

    public static final Options DEFAULT_OPTIONS;

    public final Mutex lock = Mutexes.newMutex();
    public final Clock clock;

    static {
        Clock SYSTEM = Clock.SYSTEM;
        DEFAULT_OPTIONS = new Options(SYSTEM);
    }

    public long startNanos;
    public long pausedNanos;
    public long resumedNanos;
    public long endNanos;
    public long totalNanos;

    public TraceSession(Clock clock, TraceTimer.Builder builder) {
        this.clock = clock;
    }

    public static final class Options {

        public final Clock clock;

        public Options(Clock clock) {
            this.clock = clock;
        }
    }
}
