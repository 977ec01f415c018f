/*
 * Unbounded linked queue. Producers atomically swap producerNode to their new node and then link
 * the previous node to it. The consumer starts from a stub node in consumerNode, takes the next
 * node's value and makes that node the new stub. poll updates consumerNode with lazySet and no
 * compare-and-set, so only one thread may consume at a time.
 */
package com.instabug.library;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class LinkedMpscQueue<T> implements BoundedQueueContract<T> {
    public final AtomicReference<LinkedNode<T>> producerNode = new AtomicReference<>();
    public final AtomicReference<LinkedNode<T>> consumerNode = new AtomicReference<>();

    /**
     * Each node is itself the reference to its successor, and its value is cleared once consumed.
     */
    public static final class LinkedNode<E> extends AtomicReference<LinkedNode<E>> {
        public E value;

        public LinkedNode() {
        }

        public LinkedNode(E e2) {
            this.value = e2;
        }
    }

    /**
     * Both ends start on one empty stub node, so the queue begins empty.
     */
    public LinkedMpscQueue() {
        LinkedNode<T> linkedNode = new LinkedNode<>();
        this.consumerNode.lazySet(linkedNode);
        this.producerNode.getAndSet(linkedNode);
    }

    @Override
    public void clear() {
        while (poll() != null && !isEmpty()) {
        }
    }

    @Override
    public boolean isEmpty() {
        return this.consumerNode.get() == this.producerNode.get();
    }

    @Override
    public T poll() {
        LinkedNode<T> linkedNode = this.consumerNode.get();
        LinkedNode<T> linkedNode2 = (LinkedNode) linkedNode.get();
        if (linkedNode2 != null) {
            T t = linkedNode2.value;
            linkedNode2.value = null;
            this.consumerNode.lazySet(linkedNode2);
            return t;
        }
        // Both ends on the same node means the queue is truly empty, not just briefly unlinked.
        if (linkedNode == this.producerNode.get()) {
            return null;
        }
        // A producer has swapped the head but not yet linked its node; wait for the link.
        do {
            linkedNode2 = (LinkedNode) linkedNode.get();
        } while (linkedNode2 == null);
        T t2 = linkedNode2.value;
        linkedNode2.value = null;
        this.consumerNode.lazySet(linkedNode2);
        return t2;
    }

    @Override
    public boolean offer(T t) {
        // Null is refused because poll uses null to signal an empty queue.
        Objects.requireNonNull(t, "Null is not a valid element");
        LinkedNode<T> linkedNode = new LinkedNode<>(t);
        // getAndSet claims the previous node in one atomic step; the later link is what poll's
        // spin waits for.
        this.producerNode.getAndSet(linkedNode).lazySet(linkedNode);
        return true;
    }
}
