/*
 * Empty marker interface with no methods.
 */
package com.instabug.library;

public interface Disposable2 {
}
