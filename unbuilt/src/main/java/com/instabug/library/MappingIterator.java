/*
 * Iterator adapter that converts each element from the wrapped iterator with the stored
 * MapFunction through map.
 */
package com.instabug.library;

import java.util.Iterator;

public final class MappingIterator extends IteratorBase<Object, Object> {
    public final MapFunction mapper;

    public MappingIterator(Iterator iterator, MapFunction mapFunction) {
        super(iterator);
        this.mapper = mapFunction;
    }

    @Override
    public Object map(Object obj) {
        // Whatever the function returns, null included, is the mapped element.
        return this.mapper.apply(obj);
    }
}
