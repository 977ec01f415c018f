package com.instabug.library;

/** The bound of {@link BoundedType2}'s type argument; it declares no members. */
public interface TypeBound {
}
