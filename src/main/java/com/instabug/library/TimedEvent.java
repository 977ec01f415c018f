/*
 * An immutable record of name, time and value that can be copied.
 */
package com.instabug.library;

/** A named event at a time, with a value, that a {@link TimedEventBook} keeps and copies. */
public class TimedEvent implements Cloneable {
    public final String name;
    public final long time;
    public final Object value;

    public TimedEvent(String name, long time, Object value) {
        this.name = name;
        this.time = time;
        this.value = value;
    }

    @Override
    public TimedEvent clone() {
        // A shallow copy: the event is new, but value is the same object.
        return new TimedEvent(name, time, value);
    }
}
