/*
 * Array-backed random-access list with a size counter, where array slots past size are spare
 * capacity. Every mutator first calls ensureMutable and then increments modCount. Index checks use
 * size, not the array length. EMPTY is a shared zero-capacity instance that the static block marks
 * immutable.
 */
package com.instabug.library;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ElementList<E> extends AbstractList2<E> implements RandomAccess {
    public static final ElementList<Object> EMPTY;
    public E[] elements;
    public int size;

    static {
        ElementList<Object> arrayList = new ElementList<>(new Object[0], 0);
        EMPTY = arrayList;
        arrayList.isMutable = false;
    }

    public ElementList(E[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int i, E e) {
        ensureMutable();
        // Unlike checkIndex, this allows i equal to size, which appends the element.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        E[] eArr = this.elements;
        if (this.size < eArr.length) {
            // With room left, shifts the elements from i one slot right in place to free slot i.
            System.arraycopy(eArr, i, eArr, i + 1, this.size - i);
        } else {
            // Grows the backing array to size * 3 / 2 + 1.
            E[] grown = (E[]) new Object[MathUtil.mulDivAdd(this.size, 3, 2, 1)];
            // Copies the part before i, then the part from i shifted by one, leaving slot i for
            // the new element. For example, a full array of 4 grows to 4 * 3 / 2 + 1 = 7 slots.
            System.arraycopy(eArr, 0, grown, 0, i);
            System.arraycopy(this.elements, i, grown, i + 1, this.size - i);
            this.elements = grown;
        }
        this.elements[i] = e;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(E e) {
        ensureMutable();
        int i = this.size;
        E[] eArr = this.elements;
        if (i == eArr.length) {
            // A full array grows to i * 3 / 2 + 1 slots, so length 0 becomes 1 and a full 10
            // becomes 16.
            this.elements = (E[]) Arrays.copyOf(eArr, ((i * 3) / 2) + 1);
        }
        E[] current = this.elements;
        int index = this.size;
        this.size = index + 1;
        current[index] = e;
        this.modCount++;
        return true;
    }

    @Override
    public final E get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final CopyableList copyWithCapacity(int i) {
        // A capacity below size would drop elements, so it is rejected; the copy keeps the same
        // size and fills the extra slots with null.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new ElementList<>(Arrays.copyOf(this.elements, i), this.size);
    }

    @Override
    public final E remove(int i) {
        ensureMutable();
        checkIndex(i);
        E e = this.elements[i];
        if (i < this.size - 1) {
            // Shifts the tail left over slot i, and removing the last element needs no copy.
            System.arraycopy(this.elements, i + 1, this.elements, i, (this.size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return e;
    }

    @Override
    public final E set(int i, E e) {
        ensureMutable();
        checkIndex(i);
        E previous = this.elements[i];
        this.elements[i] = e;
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    public final void checkIndex(int i) {
        // Valid indexes run from 0 to size - 1, so spare slots beyond size are unreachable.
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    public final String outOfBoundsMessage(int i) {
        // For index 5 in a list of 3, this gives "Index:5, Size:3".
        return "Index:" + i + ", Size:" + this.size;
    }
}
