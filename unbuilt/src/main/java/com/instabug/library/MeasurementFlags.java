/*
 * Exposes two boolean flags from a URI-based provider for the package
 * "com.google.android.gms.measurement": frontend error logging defaults to false and upload error
 * logging to true. The flags are created once in the static initializer, and each getter reads its
 * flag's current value.
 */
package com.instabug.library;

public final class MeasurementFlags implements MeasurementFlagsContract {
   public static final FeatureFlag<Boolean> frontendErrorLogging;
   public static final FeatureFlag<Boolean> uploadErrorLogging;

   static {
      UriFlagProvider provider = new UriFlagProvider(FlagUris.forPackage("com.google.android.gms.measurement"));
      frontendErrorLogging = provider.getBooleanFlag("measurement.frontend.directly_maybe_log_error_events", false);
      uploadErrorLogging = provider.getBooleanFlag("measurement.upload.directly_maybe_log_error_events", true);
      provider.getLongFlag("measurement.id.frontend.directly_maybe_log_error_events", 0L);
   }

   @Override
   public final boolean isFrontendErrorLoggingEnabled() {
      return frontendErrorLogging.get().booleanValue();
   }

   @Override
   public final boolean isUploadErrorLoggingEnabled() {
      return uploadErrorLogging.get().booleanValue();
   }
}
