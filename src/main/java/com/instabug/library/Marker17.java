/*
 * Empty marker interface: it declares no methods or constants.
 */
package com.instabug.library;

public interface Marker17 {
}
