/*
 * Single-method contract that turns one input object into another.
 */
package com.instabug.library;

public interface ValueMapper {
    Object map(Object input);
}
