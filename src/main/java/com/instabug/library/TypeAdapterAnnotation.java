/*
 * Runtime-visible annotation for classes or fields that names an adapter class in value; nullSafe
 * defaults to true.
 */
package com.instabug.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeAdapterAnnotation {
    boolean nullSafe() default true;

    Class<?> value();
}
