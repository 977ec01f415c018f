/*
 * Holds one VehicleRepository. Kotlin's parameter check rejects null with an exception before the
 * field is set.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleRepositoryHolder {
   public final VehicleRepository vehicleRepository;

   public VehicleRepositoryHolder(VehicleRepository vehicleRepository) {
      Intrinsics.checkNotNullParameter(vehicleRepository, "vehicleRepository");
      this.vehicleRepository = vehicleRepository;
   }
}
