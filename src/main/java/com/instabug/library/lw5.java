/*
 * Declares an Android binder interface that adds nothing to IInterface.
 */
package com.instabug.library;

import android.os.IInterface;

public interface lw5 extends IInterface {


}
