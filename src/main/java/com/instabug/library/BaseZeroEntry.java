/*
 * Abstract EntryBase subclass whose only constructor always passes 0 to the parent constructor.
 */
package com.instabug.library;

public abstract class BaseZeroEntry extends EntryBase {
    public BaseZeroEntry() {
        super(0);
    }
}
