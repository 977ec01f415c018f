/*
 * Fixes the value wrapper's type parameter to String and adds no members.
 */
package com.instabug.library;

public final class StringWrapper extends ValueWrapper<String> {
}
