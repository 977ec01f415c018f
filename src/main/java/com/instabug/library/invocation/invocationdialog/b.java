/*
 * A plain holder with one public, mutable View field and no behaviour.
 */
package com.instabug.library.invocation.invocationdialog;

import android.view.View;

/** The invocation dialog, with its scrolling list of options (w). */
public class b {
    public View w;
}
