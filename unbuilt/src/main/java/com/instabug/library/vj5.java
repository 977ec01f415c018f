/*
 * Presents the entries of a wj5 map as a Set. size and clear go straight to the map, and iteration
 * uses uj5 over the map. An entry counts as contained when the map holds the same or an equal
 * value under its key. add puts the pair only when it is not already contained, remove deletes the
 * key only when the pair matches, and each returns whether the map changed.
 */
package com.instabug.library;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class vj5 extends AbstractSet {
    public final wj5 q;

    @Override
    public final void clear() {
        this.q.clear();
    }

    @Override
    public final boolean contains(Object entryObj) {
        Map.Entry entry = (Map.Entry)entryObj;
        Object current = this.q.get(entry.getKey());
        Object entryValue = entry.getValue();
        // The same reference counts as a match, so an absent key paired with a null entry value is
        // reported as contained.
        if(current != entryValue) {
            if(current == null) {
                return false;
            }

            if(!current.equals(entryValue)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean add(Object v) {
        Map.Entry entry = (Map.Entry)v;
        if(!this.contains(entry)) {
            // The key is cast to Comparable, so adding an entry whose key is not Comparable throws
            // ClassCastException.
            this.q.put((Comparable)entry.getKey(), entry.getValue());
            return true;
        }

        return false;
    }

    @Override
    public final int size() {
        return this.q.size();
    }

    @Override
    public final Iterator<Map.Entry> iterator() {
        return new uj5(this.q);
    }

    @Override
    public final boolean remove(Object v) {
        Map.Entry entry = (Map.Entry)v;
        if(this.contains(entry)) {
            this.q.remove(entry.getKey());
            return true;
        }

        return false;
    }

    public vj5(wj5 map) {
        super();
        this.q = map;
    }
}
