/*
 * Pairs a char with the index that is passed to the yj0 superclass constructor.
 */
package com.instabug.library;

public final class vj0 extends yj0
{
    public final char b;

    public vj0(int index, char symbol) {
        super(index);
        this.b = symbol;
    }
}
