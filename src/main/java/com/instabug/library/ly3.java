/*
 * Extends SpinnerAdapter so its drop-down views can have a Resources.Theme read and set.
 */
package com.instabug.library;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

public interface ly3 extends SpinnerAdapter {

    Resources.Theme getDropDownViewTheme();

    void setDropDownViewTheme(Resources.Theme theme);
}
