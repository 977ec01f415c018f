/*
 * Runtime-visible annotation for method parameters, carrying one flag, encoded, which is false
 * unless set.
 */
package com.instabug.library;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Encoded {

	boolean encoded() default false;

}
