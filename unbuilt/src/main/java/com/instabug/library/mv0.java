/*
 * Holds one final field a, set to w62.e on construction.
 */
package com.instabug.library;

public final class mv0 {
    public final w62 a = w62.e;
}
