package com.instabug.library;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class lw1<E> {
    public static final AtomicReferenceFieldUpdater a =
            AtomicReferenceFieldUpdater.newUpdater(lw1.class, Object.class, "_cur");
    private volatile Object _cur;

    /**
     * The first core always holds 8 slots; the flag is passed on unchanged to every core made from
     * it.
     */
    public lw1(boolean singleConsumer) {
        _cur = new mw1<E>(8, singleConsumer);
    }

    /**
     * Tries to add an element, moving on to the next core whenever the current one asks for it.
     *
     * @return `true` if the element was added, `false` if the current core rejected it.
     */
    public final boolean a(E element) {
        // Result 1 means the core is closed to new elements, so swap in its successor and retry
        // the add.
        while (true) {
            mw1 queue = (mw1) _cur;
            int result = queue.a(element);
            switch (result) {
                case 0:
                    return true;
                case 1:
                    // A failed compareAndSet means another thread already swapped the core, and
                    // the loop just rereads _cur.
                    a.compareAndSet(this, queue, queue.e());
                    break;
                case 2:
                    // Result 2 gives up without moving on, so the caller sees false.
                    return false;
            }
        }
    }

    /**
     * Repeats on the current core, moving on to the next one, until the core reports success.
     */
    public final void b() {
        while (true) {
            mw1 queue = (mw1) _cur;
            if (queue.b()) return;
            a.compareAndSet(this, queue, queue.e());
        }
    }

    public final int c() {
        return ((mw1) _cur).c();
    }

    /**
     * Takes an element from the current core, moving on to the next core
     * while it returns the {@code mw1.g} marker.
     */
    public final E d() {
        // The marker is compared by identity, so a real element is never mistaken for it.
        while (true) {
            mw1<E> q = (mw1<E>) _cur;
            Object result = q.f();
            if (result != mw1.g) return (E) result;
            a.compareAndSet(this, q, q.e());
        }
    }
}
