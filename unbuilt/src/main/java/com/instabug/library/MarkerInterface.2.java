/*
 * Empty interface with no members; implementing it only adds a type.
 */
package com.instabug.library;

public interface MarkerInterface {}
