/*
 * An empty marker interface that declares no methods.
 */
package com.instabug.library;

public interface Marker {
}
