/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package com.instabug.library;

public interface MarkerInterface4 {

}
