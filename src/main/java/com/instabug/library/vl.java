/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.instabug.library;

public interface vl {
}
