/*
 * A single-method contract, so implementations can be given as lambdas.
 */
package com.instabug.library.util.filters;

/** Turns a value into the part of it that is kept. */
public interface Filter {
    Object apply(Object value);
}
