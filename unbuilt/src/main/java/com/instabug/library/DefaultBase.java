/*
 * Final BaseContainer whose protected constructor passes 0 to the superclass.
 */
package com.instabug.library;

public final class DefaultBase extends BaseContainer {
    protected DefaultBase() {
        super(0);
    }
}
