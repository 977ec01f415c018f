/*
 * Lets an implementer produce a copy of itself, typed as Copyable.
 */
package com.instabug.library;

public interface Copyable {
    Copyable copy();
}
