/*
 * RUNTIME retention keeps the annotation readable by reflection while the app runs, and the TYPE
 * target allows it only on classes.
 */
package com.instabug.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The layout resource a fragment or activity inflates as its content view
 * ({@code @ar1(R.layout.x)}, read with {@link d02#r(Object)}).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ar1 {
    int value();
}
