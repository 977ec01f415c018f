/*
 * Pairs a context wrapper with a build wrapper in final fields; the constructor throws on a null
 * argument, so both fields are non-null.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class ContextBuildHolder {


    public final ContextWrapper contextWrapper;

    public final BuildWrapper buildWrapper;

    public ContextBuildHolder(ContextWrapper contextWrapper, BuildWrapper buildWrapper) {
        Intrinsics.checkNotNullParameter(contextWrapper, "contextWrapper");
        Intrinsics.checkNotNullParameter(buildWrapper, "buildWrapper");

        this.contextWrapper = contextWrapper;
        this.buildWrapper = buildWrapper;
    }
}
