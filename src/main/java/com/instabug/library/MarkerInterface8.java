/*
 * Declares no members; implementing it adds no behaviour.
 */
package com.instabug.library;

public interface MarkerInterface8 {
}
