/*
 * Keeps the j46 given to the constructor in final field a and nothing more.
 */
package com.instabug.library;

public final class k46 {

  public final j46 a;

  public k46(j46 delegate) {
    this.a = delegate;
  }

}
