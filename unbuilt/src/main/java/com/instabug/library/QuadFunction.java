/*
 * Function type that takes four arguments and returns an R.
 */
package com.instabug.library;

public interface QuadFunction<P1, P2, P3, P4, R> extends ThunkFunction<R> {
    R invoke(P1 p, P2 p2, P3 p3, P4 p4);
}
