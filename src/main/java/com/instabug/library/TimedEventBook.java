/*
 * Holds a current timed event, a snapshot copy of it and a list of further events, and can
 * deep-copy the whole set.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.List;

public final class TimedEventBook {
    public TimedEvent current;
    public TimedEvent snapshot;

    public final List<TimedEvent> items;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The copy's snapshot comes from its constructor, so it clones the copied current rather
        // than this book's snapshot.
        TimedEventBook book = new TimedEventBook(this.current.clone());
        for (TimedEvent item : items) {
            book.items.add(item.clone());
        }
        return book;
    }

    public TimedEventBook(TimedEvent current) {
        this.current = current;
        this.snapshot = current.clone();
        this.items = new ArrayList<>();
    }

    public TimedEventBook() {
        this.current = new TimedEvent("", 0L, null);
        this.snapshot = new TimedEvent("", 0L, null);
        this.items = new ArrayList<>();
    }
}
