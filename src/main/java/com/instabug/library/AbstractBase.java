/*
 * Abstract base type that implements BaseContract and declares no members of its own.
 */
package com.instabug.library;

import com.instabug.library.core.ui.BaseContract;

public abstract class AbstractBase implements BaseContract {
}
