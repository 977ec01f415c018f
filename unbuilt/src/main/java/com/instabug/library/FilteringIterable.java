package com.instabug.library;

import java.util.Iterator;

/**
 * Lazy view on an iterable that applies a function to each item during iteration.
 */
public final class FilteringIterable extends ChainableIterable<Object> {
    public final ElementFunction predicate;
    public final Iterable source;

    public FilteringIterable(Iterable itr, ElementFunction function) {
        this.source = itr;
        this.predicate = function;
    }

    @Override
    public Iterator<Object> iterator() {
        // Each call creates a new iterator over the source, so the function runs again on every
        // pass.
        return new MappingIterator(this.source.iterator(), this.predicate);
    }
}
