/*
 * Implementers supply an AndroidInjector typed over Object.
 */
package com.instabug.library;

public interface HasAndroidInjector {
    AndroidInjector<Object> androidInjector();
}
