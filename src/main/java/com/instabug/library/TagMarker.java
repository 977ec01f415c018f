/*
 * Declares an empty marker interface; implementing it adds no methods.
 */
package com.instabug.library;

public interface TagMarker {}
