/*
 * Walks a ViewGroup's children by position. hasNext reads the child count anew each time, so
 * removals made through remove stay in step with the cursor.
 */
package com.instabug.library;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupIterator implements Iterator, ChildIterator {
    public int index;

    public final ViewGroup viewGroup;

    public ViewGroupIterator(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.index < this.viewGroup.getChildCount();
    }

    @Override // java.util.Iterator
    public Object next() {
        ViewGroup viewGroup = this.viewGroup;
        int i10 = this.index;
        this.index = i10 + 1;
        View childAt = viewGroup.getChildAt(i10);
        // getChildAt gives null past the last child, which becomes IndexOutOfBoundsException;
        // index has been advanced all the same.
        if (childAt != null) {
            return childAt;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override // java.util.Iterator
    public void remove() {
        ViewGroup viewGroup = this.viewGroup;
        // Stepping index back first keeps the next call to next on the child that shifts into the
        // removed slot.
        int i10 = this.index - 1;
        this.index = i10;
        viewGroup.removeViewAt(i10);
    }
}
