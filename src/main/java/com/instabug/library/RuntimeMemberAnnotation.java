/*
 * Member-less marker annotation kept at runtime, so reflection can detect it on fields and
 * methods.
 */
package com.instabug.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, java.lang.annotation.ElementType.METHOD})
public @interface RuntimeMemberAnnotation {
}
