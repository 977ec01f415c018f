/*
 * Bounded lock-free queue, correct only with one producer thread calling offer and one consumer
 * thread calling poll. Slots in the atomic array hand elements over: a non-null slot means data
 * ready, a null slot means free, and two atomic indices count offers and polls.
 */
package com.instabug.library;

import io.reactivex.internal.util.Pow2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements BoundedQueueContract<E> {
    public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public long producerLimit;
    public final AtomicLong producerIndex;
    public final int mask;
    public final AtomicLong consumerIndex;
    public final int lookaheadStep;

    public SpscArrayQueue(final int capacity) {
        // Capacity rounds up to a power of two so the mask can replace a modulo; requesting 5
        // gives 8 slots and mask 7.
        super(Pow2.roundToPowerOfTwo(capacity));
        this.mask = this.length() - 1;
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        // Uses the requested capacity, so 5 gives a step of 1; below 4 the step is 0 and each
        // offer checks its own slot.
        this.lookaheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
    }

    @Override
    public void clear() {
        // Polls until the indices match; call it only from the consumer thread.
        while (this.poll() != null || !this.isEmpty()) {
            // NOOP
        }
    }

    @Override
    public boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    @Override
    public boolean offer(final E e) {
        Objects.requireNonNull(e, "Null is not a valid element");
        final int mask = this.mask;
        final long producerIndex = this.producerIndex.get();
        int offset = (int) producerIndex & mask;
        // producerLimit caches an index known to be free; with capacity 16 and step 4, the offer
        // at index 0 finds slot 4 empty, sets the limit to 4, and offers at indices 1 through 3
        // skip the check.
        if (producerIndex >= this.producerLimit) {
            final long lookAheadElementOffset = producerIndex + this.lookaheadStep;
            if (null == this.get((int) lookAheadElementOffset & mask)) {
                this.producerLimit = lookAheadElementOffset;
            } else {
                // The slot a step ahead is taken, so only the current slot is checked; a taken
                // current slot means the queue is full.
                if (this.get(offset) != null) {
                    return false;
                }
            }
        }
        // The element is stored before the index advances; poll detects data by a non-null slot.
        this.lazySet(offset, e);
        this.producerIndex.lazySet(producerIndex + 1L);
        return true;
    }

    @Override
    public E poll() {
        final long myConsumerIndex = this.consumerIndex.get();
        final int offset = (int) myConsumerIndex & this.mask;
        final E e = this.get(offset);
        if (e == null) {
            return null;
        }
        this.consumerIndex.lazySet(myConsumerIndex + 1L);
        // Nulling the slot after advancing the index frees it for the producer's occupancy checks.
        this.lazySet(offset, null);
        return e;
    }
}
