/*
 * Adds an int to a Number's int value and boxes the sum as an Integer.
 */
package com.instabug.library;

public final class NumberMath {
    public static Integer add(Number number, int i) {
        return Integer.valueOf(number.intValue() + i);
    }
}
