/*
 * Declares a single callback that receives an ix value.
 */
package com.instabug.library;

public interface lx {


    public void a(ix view);
}
