package com.instabug.library;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Static utility methods that operate on or return objects of type {@link Iterator}.
 */
public final class Iterators {

    /**
     * Adds all remaining elements of the iterator to the collection and returns whether the
     * collection changed.
     */
    public static <T> boolean addAll(Collection<T> addTo, Iterator<? extends T> iterator) {
        // Fails on a null iterator even when the collection is never touched.
        Objects.requireNonNull(iterator);
        boolean wasModified = false;
        while (iterator.hasNext()) {
            // The OR keeps the result true once any add has changed the collection, and draining
            // continues after that.
            wasModified |= addTo.add(iterator.next());
        }
        return wasModified;
    }

    /**
     * An iterator that combines multiple iterators, in order, as if they were all part of one larger
     * iterator.
     */
    public static class ConcatenatedIterator<T> implements Iterator<T> {
        /* The last iterator to return an element.  Calls to remove() go to this iterator. */
        public Iterator<? extends T> current;

        /*
         * The currently-active iterator.  The hasNext() method ensures that currentIterator.hasNext()
         * is true if any iterator has another element.
         */
        @SuppressWarnings("unchecked")
        public Iterator<? extends T> currentIterator = (Iterator<? extends T>) (Iterator<?>) ArrayBackedList.EMPTY;

        /*
         * We track the "meta iterators," the iterators-of-iterators, below.  Usually, topMetaIterator
         * is the only one in use, but if we encounter nested concatenations, we start a deque of
         * meta-iterators rather than letting the nesting get arbitrarily deep.  This keeps each
         * operation O(1).
         */

        public Iterator<? extends Iterator<? extends T>> metaIterator;

        public Deque<Iterator<? extends Iterator<? extends T>>> fallbackStack;

        public ConcatenatedIterator(Iterator<? extends Iterator<? extends T>> metaIterator) {
            this.metaIterator = Objects.requireNonNull(metaIterator);
        }

        /**
         * Returns the first iterator in metaIterator that actually has elements
         */

        private Iterator<? extends Iterator<? extends T>> topMetaIterator() {
            // Skips exhausted meta iterators, popping saved ones from the front of the stack until
            // one has more iterators or none remain.
            while (metaIterator == null || !metaIterator.hasNext()) {
                if (fallbackStack != null && !fallbackStack.isEmpty()) {
                    metaIterator = fallbackStack.removeFirst();
                } else {
                    return null;
                }
            }
            return metaIterator;
        }

        @Override
        public boolean hasNext() {
            // Loops until the active iterator has an element, because the next inner iterator may
            // itself be empty.
            while (!Objects.requireNonNull(currentIterator).hasNext()) {
                // Iterators should continue to return false after hasNext returns false, but we don't
                // count on that. Instead, we check both for the end of the queue and the end of the
                // iterators themselves.

                metaIterator = topMetaIterator();

                if (metaIterator == null) {
                    return false;
                }

                currentIterator = metaIterator.next();

                if (currentIterator instanceof ConcatenatedIterator) {
                    // Instead of taking linear time in the number of nested iterators, flatten
                    // our nested iterator.
                    ConcatenatedIterator<? extends T> topConcat =
                            (ConcatenatedIterator<? extends T>) currentIterator;

                    // Takes over the nested concatenation's current position instead of wrapping
                    // it, so nesting never deepens.
                    currentIterator = topConcat.currentIterator;

                    // lazily create the fallback stack
                    if (fallbackStack == null) {
                        fallbackStack = new ArrayDeque<>();
                    }
                    // Stick the current metaIterator on the top of the fallback stack, and
                    // pull any of topConcat's metaIterators and fallbacks onto our stack.
                    fallbackStack.addFirst(metaIterator);
                    if (topConcat.fallbackStack != null){
                        while (!topConcat.fallbackStack.isEmpty()){
                            // Taking from the nested stack's tail and pushing each onto our head
                            // keeps the nested stack's original order on top of ours.
                            fallbackStack.addFirst(topConcat.fallbackStack.removeLast());
                        }
                    }
                    // The nested concatenation's iterators are now ours. The nested object must
                    // not be used independently afterwards.
                    metaIterator = topConcat.metaIterator;
                }
            }
            return true;
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // The source of this element is remembered for remove(), because hasNext() may advance
            // currentIterator later.
            current = currentIterator;
            return currentIterator.next();
        }

        @Override
        public void remove() {
            Preconditions.checkState(current != null, "no calls to next() since the last call to remove()");
            current.remove();
            // Cleared so that a second remove() without a next() in between fails the state check.
            current = null;
        }

    }

    /**
     * An indexed iterator over a slice of an array.
     */
    public static final class ArrayBackedList<T> extends IndexedListIterator<T> {

        /**
         * A shared empty iterator used as the starting currentIterator of every concatenation.
         */
        public static final IndexedListIterator<Object> EMPTY = new ArrayBackedList<Object>(new Object[0], 0, 0, 0);

        public final T[] array;
        public final int offset;

        public ArrayBackedList(T[] array, int offset, int length , int index) {
            super(length , index);
            this.array = array;
            this.offset = offset;
        }

        @Override
        public T get(int index) {
            // The index is relative to the slice, so offset 3 and index 2 read array[5].
            return array[offset + index];
        }
    }

}
