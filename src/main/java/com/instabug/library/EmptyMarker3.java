/*
 * Declares an empty public class with no fields or methods.
 */
package com.instabug.library;

public class EmptyMarker3 {
}
