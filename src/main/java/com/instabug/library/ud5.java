/*
 * Declares a Fragment-bound view contract extending BaseContract.View. Most of its callbacks take
 * no arguments; the others take an int, a boolean or an i0 value, and one returns a boolean.
 */
package com.instabug.library;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface ud5 extends BaseContract.View<Fragment> {
    void C();

    void M();

    void Q();

    void Q0();

    void R();

    void a();

    void b();

    boolean e1();

    void f();

    void f(int p0);

    void i();

    void o();

    void o1(com.instabug.featuresrequest.i0 p0);

    void p();

    void q();

    void s();

    void t();

    void u(boolean p0);
}
