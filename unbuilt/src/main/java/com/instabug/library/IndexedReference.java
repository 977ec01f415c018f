/*
 * Immutable pair of a DocumentEntry and an int index; NONE is the constant 0.
 */
package com.instabug.library;

public class IndexedReference {
    public static final int NONE = 0;
    public final DocumentEntry source;
    public final int index;

    public IndexedReference(DocumentEntry source, int index) {
        this.source = source;
        this.index = index;
    }
}
