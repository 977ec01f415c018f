/*
 * Pairs a view, cast from kx0, with a flag starting false and an int starting zero.
 */
package com.instabug.library;

import android.view.View;

public final class lx0 {
    public final View a ;
    public  boolean b= false;
    public int c =0 ;


    public lx0(kx0 view) {
        this.a = (View) view;
    }
}
