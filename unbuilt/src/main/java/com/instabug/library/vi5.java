/*
 * Interface extending cj5 that adds five no-argument methods, one returning a byte array and one
 * an int.
 */
package com.instabug.library;

public interface vi5 extends cj5
{
    ty6 d();

    byte[] e();

    ty6 l();

    ez6 n();

    int zzs();
}
