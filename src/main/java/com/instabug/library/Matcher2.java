/*
 * Pairs a value of type T with a test of whether another T matches.
 */
package com.instabug.library;

public interface Matcher2<T> {

    T getValue();

    boolean matches(T other);

}
