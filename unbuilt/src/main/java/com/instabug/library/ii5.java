/*
 * Ensures that the list field at a given offset of a message can be modified, freezes it, or
 * merges into it from another message. Each read and write goes through pk5 at that offset.
 * ensureMutableList is the shared step: when the stored list cannot be changed safely, it puts a
 * mutable replacement back into the field. The other operations build on that step.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ii5 extends ki5 {

    /**
     * This is the runtime class of the wrappers that Collections.unmodifiableList returns, used to
     * recognise lists that must be copied rather than changed.
     */
    public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    public static <L> List<L> ensureMutableList(Object message, long offset, int extraCapacity) {
        List newList;
        List list = (List) pk5.getObject(message, offset);
        // An empty field is replaced by a new list of extraCapacity whose kind follows the old
        // one: gi5 for hi5, a mutable copy for ai5, and ArrayList otherwise.
        if (list.isEmpty()) {
            if (list instanceof hi5) {
                newList = new gi5(extraCapacity);
            } else if ((list instanceof ij5) && (list instanceof ai5)) {
                newList = ((ai5) list).mutableCopyWithCapacity(extraCapacity);
            } else {
                newList = new ArrayList(extraCapacity);
            }
            pk5.accessor.putObject(message, offset, newList);
            return newList;
        }
        // An unmodifiable wrapper is copied into an ArrayList with room for extraCapacity more
        // elements.
        if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            ArrayList arrayList = new ArrayList(list.size() + extraCapacity);
            arrayList.addAll(list);
            pk5.accessor.putObject(message, offset, arrayList);
            return arrayList;
        }
        if (list instanceof lk5) {
            gi5 lazyList = new gi5(list.size() + extraCapacity);
            lazyList.addAll(lazyList.size(), (lk5) list);
            pk5.accessor.putObject(message, offset, lazyList);
            return lazyList;
        }
        // A modifiable ai5 is returned in place. A frozen one is replaced by a mutable copy that
        // has the extra capacity.
        if ((list instanceof ij5) && (list instanceof ai5)) {
            ai5 protobufList = (ai5) list;
            if (protobufList.isModifiable()) {
                return list;
            }
            ai5 copy = protobufList.mutableCopyWithCapacity(list.size() + extraCapacity);
            pk5.accessor.putObject(message, offset, copy);
            return copy;
        }
        return list;
    }

    @Override
    public final <L> List<L> mutableListAt(Object message, long offset) {
        return ensureMutableList(message, offset, 10);
    }

    @Override
    public final void makeImmutableListAt(Object message, long offset) {
        List list = (List) pk5.getObject(message, offset);
        List immutableList;
        if (list instanceof hi5) {
            immutableList = ((hi5) list).getUnmodifiableView();
        } else {
            // A list that is already wrapped as unmodifiable is left as it is, and an ai5 is
            // frozen in place instead of being wrapped.
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                return;
            }
            if ((list instanceof ij5) && (list instanceof ai5)) {
                ai5 protobufList = (ai5) list;
                if (protobufList.isModifiable()) {
                    protobufList.makeImmutable();
                }
                return;
            }
            immutableList = Collections.unmodifiableList(list);
        }
        pk5.accessor.putObject(message, offset, immutableList);
    }

    @Override
    public final <E> void mergeListsAt(Object message, Object other, long offset) {
        List otherList = (List) pk5.getObject(other, offset);
        // The field is made mutable first, with room for all of otherList.
        List mutableList = ensureMutableList(message, offset, otherList.size());
        int size = mutableList.size();
        int otherSize = otherList.size();
        // For example, [a] merged with [b, c] becomes [a, b, c] in the message's own list.
        if (size > 0 && otherSize > 0) {
            mutableList.addAll(otherList);
        }
        // If the message's list was empty, it is replaced by other's list object itself, so both
        // messages then share that one instance.
        if (size > 0) {
            otherList = mutableList;
        }
        pk5.accessor.putObject(message, offset, otherList);
    }
}
