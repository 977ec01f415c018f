/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.instabug.library;

public interface EmptyContract {
}
