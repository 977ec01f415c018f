/*
 * Measurement flag view in which isEnabled always returns true, while the other two answers read
 * boolean flags. Those flags are built once, in the static block, from a URI-based provider for a
 * fixed package.
 */
package com.instabug.library;

public final class MeasurementFlags3 implements MeasurementFlags {

    public static final BooleanFlag<Boolean> LOGGING_ENABLED;
    public static final BooleanFlag<Boolean> AUTOMATIC_REPORTING_DISABLED;

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isScreenViewLoggingEnabled() {
        // Each call reads the flag again through get() and unboxes the Boolean.
        return LOGGING_ENABLED.get().booleanValue();
    }

    @Override
    public final boolean isAutomaticReportingDisabled() {
        return AUTOMATIC_REPORTING_DISABLED.get().booleanValue();
    }

    static {
        UriFlagProvider p  = new UriFlagProvider(FlagUris.forPackage("com.google.android.gms.measurement"));
        LOGGING_ENABLED = p.getBooleanFlag("measurement.sdk.screen.manual_screen_view_logging", true);
        AUTOMATIC_REPORTING_DISABLED = p.getBooleanFlag("measurement.sdk.screen.disabling_automatic_reporting", true);
    }
}
