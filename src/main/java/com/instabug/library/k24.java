/*
 * Contract for a source of two nullable Integer values, read through a() and b().
 */
package com.instabug.library;

public interface k24 {

    Integer a();

    Integer b();
}
