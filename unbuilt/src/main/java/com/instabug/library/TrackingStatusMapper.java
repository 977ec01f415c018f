/*
 * Checks whether an integer is a known tracking authorization status code by mapping it to a
 * TrackingAuthorizationStatus and testing the result for null.
 */
package com.instabug.library;

public final class TrackingStatusMapper implements ItemFilter2 {
   public static final ItemFilter2 INSTANCE = new TrackingStatusMapper();

   @Override
   public final boolean isInRange(int value) {
      TrackingAuthorizationStatus defaultStatus = TrackingAuthorizationStatus.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_UNKNOWN;
      return (value != 0
            ? value != 1
            ? value != 2
            ? value != 3
            ? value != 4 ? value != 5 ? null : TrackingAuthorizationStatus.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_NOT_CONFIGURED
            : TrackingAuthorizationStatus.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_NOT_DETERMINED
            : TrackingAuthorizationStatus.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_AUTHORIZED
            : TrackingAuthorizationStatus.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_DENIED
            : TrackingAuthorizationStatus.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_RESTRICTED
            : TrackingAuthorizationStatus.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_UNKNOWN) != null;
   }
}
