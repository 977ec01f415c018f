/*
 * A view contract over a Fragment that takes a label and hint, a list of tz4 items, and a single
 * tz4 placed at a position.
 */
package com.instabug.library;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

import java.util.ArrayList;

public interface g75 extends BaseContract.View<Fragment> {
    void L0(String label, String hint);
    void T(ArrayList<tz4> items);
    void X0(int position, tz4 item);
    void a();
    void b();
}
