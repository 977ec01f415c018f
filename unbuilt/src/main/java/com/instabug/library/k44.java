/*
 * Maps a source sequence lazily: iterating yields each source element passed through the
 * transformer, computed by a k44$a iterator.
 */
package com.instabug.library;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class k44<T, R> implements ng3<R> {
    public final ng3<T> a;
    public final Function1<T, R> b;

    /**
     * A lazy mapped sequence: nothing is transformed until iteration.
     */
    public k44(ng3<? extends T> source, Function1<? super T, ? extends R> transformer) {
        this.a = (ng3<T>) source;
        this.b = (Function1<T, R>) transformer;
    }

    @Override
    public Iterator<R> iterator() {
        // Each call asks the source for a new iterator, so every pass runs the transformer again.
        return new k44$a(this);
    }
}
