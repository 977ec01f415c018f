/*
 * A marker read at runtime that gives a screen class its toolbar title resource.
 */
package com.instabug.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The string resource shown as toolbar title for a screen ({@code @i34(R.string.x)}).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface i34 {
    /**
     * A string resource id, such as R.string.x.
     */
    int value();
}
