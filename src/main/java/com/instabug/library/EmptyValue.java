/*
 * A single-constant enum, so every use shares one EMPTY instance.
 */
package com.instabug.library;

/** The empty value that {@link EmptyInstanceProvider} gives. */
public enum EmptyValue {
    EMPTY
}
