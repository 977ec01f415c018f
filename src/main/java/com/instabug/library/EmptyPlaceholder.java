/*
 * A final class with no fields or methods, holding no state.
 */
package com.instabug.library;

public final class EmptyPlaceholder {
}
