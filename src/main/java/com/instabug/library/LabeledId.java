/*
 * Pairs an int id with a label; both branches on variant store the same two values.
 */
package com.instabug.library;

public class LabeledId {
    public final int id;
    public final String label;

    public LabeledId(int id, String label, int variant) {
        if (variant != 1) {
            this.id = id;
            this.label = label;
            return;
        }
        this.id = id;
        this.label = label;
    }
}
