/*
 * Holds only a constant, and the private constructor keeps the class from being instantiated.
 */
package com.instabug.library;

/**
 * The additive chooser's top row marker: a row whose view is tagged with this class's name
 * ("com.instabug.library.zf3") keeps its height when the list is replaced; [a] is its view type.
 */
public final class zf3 {
    public static final int a = 0;

    private zf3() {
    }
}
