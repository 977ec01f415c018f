/*
 * Lets a value be decided once and then reused by every caller. resolve computes a candidate only
 * while the field still holds NO_DECISION. decide installs that candidate with a compare-and-set,
 * so concurrent callers all end up with the first value that got in. store is then handed the
 * agreed value along with the argument.
 */
package com.instabug.library;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class Consensus<T> extends Node {
    public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(
            Consensus.class, Object.class, "_consensus");
    private volatile Object _consensus = AtomicMarkers.NO_DECISION;

    @Override
    public final Object resolve(Object obj) {
        Object consensus = this._consensus;
        if (consensus == AtomicMarkers.NO_DECISION) {
            consensus = decide(compute((T) obj));
        }
        // store runs even when the value was decided earlier, so subclasses see every resolved
        // argument.
        store((T) obj, consensus);
        return consensus;
    }

    public long getDelay() {
        return 0L;
    }

    public final Object decide(Object obj) {
        Object consensus = this._consensus;
        Object noDecision = AtomicMarkers.NO_DECISION;
        if (consensus != noDecision) {
            return consensus;
        }
        // If the compare-and-set loses, another thread decided first; re-reading the field returns
        // that winner rather than obj.
        if (consensusUpdater.compareAndSet(this, noDecision, obj)) {
            return obj;
        }
        return this._consensus;
    }

    public abstract Object compute(T obj);

    public abstract void store(T t, Object obj);

    public final Object getConsensus() {
        return this._consensus;
    }

    public final boolean isDecided() {
        return this._consensus != AtomicMarkers.NO_DECISION;
    }

    @Override // com.instabug.library.Node
    public Consensus<?> self() {
        return this;
    }
}
