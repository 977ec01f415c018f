/*
 * Iterates map entries by handing out each list node itself as the entry.
 */
package com.instabug.library;

public class EntrySetIterator extends AvlTreeMap.NodeIterator {
    public EntrySetIterator(AvlTreeMap map) {
        map.super();
    }

    @Override
    public Object next() {
        return super.nextNode();
    }
}
