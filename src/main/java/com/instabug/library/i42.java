package com.instabug.library;

import kotlin.jvm.functions.Function0;

/** The mix chooser screen (MixChooserFragment): its list, and the loading indicator's error and loading states. */
public interface i42 {
    /** The load failed: the error with [retry], shown at once. */
    void M0(Function0 retry);

    /** The load failed: the error with [retry], shown after the indicator's delay. */
    void C0(Function0 retry);

    /** Loading. */
    void Y0();
}
