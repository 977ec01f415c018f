/*
 * Specializes TypeTokens.Capture to Object and adds no members of its own.
 */
package com.instabug.library;

public class TypeCapture extends TypeTokens.Capture<Object> {
}
