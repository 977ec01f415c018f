package com.instabug.library;

import kotlin.Function;
/**
 * A function type with 12 parameters.
 *
 * @param <P1> the type of parameter 1 of the function
 * @param <P2> the type of parameter 2 of the function
 * @param <P3> the type of parameter 3 of the function
 * @param <P4> the type of parameter 4 of the function
 * @param <P5> the type of parameter 5 of the function
 * @param <P6> the type of parameter 6 of the function
 * @param <P7> the type of parameter 7 of the function
 * @param <P8> the type of parameter 8 of the function
 * @param <P9> the type of parameter 9 of the function
 * @param <P10> the type of parameter 10 of the function
 * @param <P11> the type of parameter 11 of the function
 * @param <P12> the type of parameter 12 of the function
 * @param <R> the return type of the function
 */
public interface Function12<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> extends Function<R> {
}
