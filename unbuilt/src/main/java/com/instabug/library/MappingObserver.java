/*
 * Maps each observed value in a task posted to the Executor held in field a of executor, and
 * passes the result to target.j only when it differs from the last value passed on. The shared
 * lock makes the compare and the store of lastValue one step relative to other tasks that take
 * that lock.
 */
package com.instabug.library;

public class MappingObserver implements qf2<Object> {
    public final ww3 executor;
    public Object lastValue;
    public final Object lock;
    public final na1 mapper;
    public final b22 target;

    public MappingObserver(ww3 executor, Object lock, na1 mapper, b22 target) {
        this.executor = executor;
        this.lock = lock;
        this.mapper = mapper;
        this.target = target;
        this.lastValue = null;
    }

    @Override
    public void onChanged(Object input) {
        ww3 executor = this.executor;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                synchronized (MappingObserver.this.lock) {
                    Object mappedValue = MappingObserver.this.mapper.apply(input);
                    Object previous = MappingObserver.this.lastValue;
                    // Nothing is passed on until the first non-null mapping; after that, a change
                    // to null is passed on and puts the state back where it started.
                    if (previous == null && mappedValue != null) {
                        MappingObserver.this.lastValue = mappedValue;
                        MappingObserver.this.target.j(mappedValue);
                    } else if (previous != null && !previous.equals(mappedValue)) {
                        MappingObserver.this.lastValue = mappedValue;
                        MappingObserver.this.target.j(mappedValue);
                    }
                }
            }
        };
        ((jj4) executor).a.execute(task);
    }
}
