/*
 * Interface with no methods; implementing it adds no behavior.
 */
package com.instabug.library;

public interface EmptyMarker5 {}
