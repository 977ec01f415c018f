package com.instabug.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives a field a name and an optional alternate name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface k55 {

  String name();

  /**
   * An empty string means there is no alternate name.
   */
  String alternate() default "";
}
