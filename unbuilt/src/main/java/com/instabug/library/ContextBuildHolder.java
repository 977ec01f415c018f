package com.instabug.library;

public final class ContextBuildHolder {


    public final ContextWrapper contextWrapper;

    public final BuildWrapper buildWrapper;

    /**
     * Both wrappers are required; null for either one throws before any field is set.
     */
    public ContextBuildHolder(ContextWrapper contextWrapper, BuildWrapper buildWrapper) {
        NullChecks.checkNotNullParameter(contextWrapper, "contextWrapper");
        NullChecks.checkNotNullParameter(buildWrapper, "buildWrapper");

        this.contextWrapper = contextWrapper;
        this.buildWrapper = buildWrapper;
    }
}
