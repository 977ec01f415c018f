/*
 * Interface with a single no-argument void method for implementers to supply.
 */
package com.instabug.library;

public interface vj1 {
   void a();
}
