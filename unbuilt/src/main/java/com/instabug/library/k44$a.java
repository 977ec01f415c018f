/*
 * Iterates lazily over sequence's field a, passing each element through the sequence's function b
 * only when next is called. Removal throws because the view is read-only.
 */
package com.instabug.library;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class k44$a implements Iterator, hq1 {
    public final k44 this$0;
    public final Iterator q;

    public k44$a(k44 sequence) {
        this.this$0 = sequence;
        // The underlying iterator is taken once, so each k44$a makes a single pass.
        this.q = sequence.a.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.q.hasNext();
    }

    @Override
    public Object next() {
        return ((Function1) this.this$0.b).invoke(this.q.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
