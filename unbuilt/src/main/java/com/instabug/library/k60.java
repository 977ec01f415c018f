/*
 * Returns the result of a three-step call chain starting at the given holder.
 */
package com.instabug.library;

public final class k60 {

    public static Object a(i70 holder) {
        return holder.a().k5().d();
    }
}
