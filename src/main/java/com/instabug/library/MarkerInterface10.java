/*
 * Declares an empty interface; implementing it adds no methods or behaviour.
 */
package com.instabug.library;

public interface MarkerInterface10 {}
