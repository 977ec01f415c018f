/*
 * Empty marker interface; implementing it adds no methods or state.
 */
package com.instabug.library;

public interface LocationMarker {
}
