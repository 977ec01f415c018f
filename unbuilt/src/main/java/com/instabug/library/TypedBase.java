/*
 * Abstract extension of GenericBase<T> that declares no members.
 */
package com.instabug.library;

public abstract class TypedBase<T> extends GenericBase<T> {
}
