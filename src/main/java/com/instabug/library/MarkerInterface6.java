/*
 * Declares an empty interface that carries no methods or constants.
 */
package com.instabug.library;

public interface MarkerInterface6 {
}
