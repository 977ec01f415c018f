/*
 * Iterates over a zj6 in two stages: first the list t.r by index, then the entries of the map t.s
 * through an iterator that is created lazily. q is the index of the last element returned,
 * starting at -1. r is set by next and cleared by remove, so remove works only once per next.
 */
package com.instabug.library;

import java.util.Iterator;
import java.util.Map;

public final class vj6 implements Iterator {
    public boolean r;
    public Iterator<Map.Entry> s;
    public int q;
    public final zj6 t;

    public final Iterator<Map.Entry> b() {
        // Created on first use, so a walk that never leaves the list never touches the map's entry
        // set.
        if(this.s == null) {
            this.s = this.t.s.entrySet().iterator();
        }

        return this.s;
    }

    @Override
    public final boolean hasNext() {
        boolean booleanValue;
        // For example, with three list items, once q reaches 2 further elements can come only from
        // the map, and an empty map ends iteration without creating its iterator.
        if(this.q + 1 >= this.t.r.size()) {
            if(!this.t.s.isEmpty()) {
                booleanValue = this.b().hasNext();
            }
            else {
                booleanValue = false;
            }
        }
        else {
            booleanValue = true;
        }

        return booleanValue;
    }

    @Override
    public final void remove() {
        if(this.r) {
            this.r = false;
            zj6 owner = this.t;
            int fieldValue = zj6.w;
            owner.g();
            // When q is below the list size, the last element came from the list; q steps back
            // one, so the following next reuses that index.
            if(this.q < this.t.r.size()) {
                owner = this.t;
                int index = this.q;
                this.q = index - 1;
                owner.e(index);
            }
            else {
                this.b().remove();
            }

            return;
        }

        throw new IllegalStateException("remove() was called before next()");
    }

    @Override
    public final Object next() {
        this.r = true;
        // Pre-increments q, so once q reaches the list size every further call reads from the map
        // iterator.
        return ++this.q < this.t.r.size() ? (Map.Entry)this.t.r.get(this.q) : (Map.Entry)this.b().next();
    }

    public vj6(zj6 owner) {
        this.t = owner;
        this.q = -1;
    }
}
