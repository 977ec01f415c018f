/*
 * A mutable, serializable box for one int whose string form is just that number.
 */
package com.instabug.library;

import java.io.Serializable;

public final class IntHolder implements Serializable {

    public int value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
