/*
 * Declares an interface with no members, so implementing it only marks a type.
 */
package com.instabug.library;

public interface PlaceholderInterface {
}
