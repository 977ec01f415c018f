/*
 * Stores an int type fixed at construction; subclasses pass it up.
 */
package com.instabug.library;

/** An entry of a given type (the parent of {@link BaseZeroEntry}, which gives 0). */
public abstract class EntryBase {
    public final int type;

    public EntryBase(int type) {
        this.type = type;
    }
}
