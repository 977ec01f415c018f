/*
 * Exposes whether redundant engagement removal is on. It uses a flag read from the measurement
 * package's flag URI, with a default of false.
 */
package com.instabug.library;

public final class EngagementFlags implements EngagementRemovalFlag {
   public static final FlagValue<Boolean> redundantEngagementRemoval;

   static {
      UriFlagProvider flags = new UriFlagProvider(FlagUris.forPackage("com.google.android.gms.measurement"));
      flags.getBooleanFlag("measurement.collection.efficient_engagement_reporting_enabled_2", true);
      redundantEngagementRemoval = flags.getBooleanFlag("measurement.collection.redundant_engagement_removal_enabled", false);
      flags.getLongFlag("measurement.id.collection.redundant_engagement_removal_enabled", 0L);
   }

   @Override
   public final boolean isEnabled() {
      // Reads the flag's current value on every call instead of caching it.
      return redundantEngagementRemoval.get().booleanValue();
   }
}
