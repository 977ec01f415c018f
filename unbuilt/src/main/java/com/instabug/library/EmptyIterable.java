/*
 * Stateless empty sequence: iterator always returns the shared empty iterator and drop returns
 * INSTANCE for any count, so one instance serves all uses.
 */
package com.instabug.library;

import java.util.Iterator;

public final class EmptyIterable implements DroppableSequence, ElementSequence {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override // com.instabug.library.DroppableSequence
    public DroppableSequence drop(int i) {
        return INSTANCE;
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        return NoElementsIterator.INSTANCE;
    }
}
