/*
 * Declares an empty interface with no members of its own.
 */
package com.instabug.library;

public interface lw4 {

}
