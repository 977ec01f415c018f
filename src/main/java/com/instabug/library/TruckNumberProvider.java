/*
 * Kotlin zero-argument lambda that builds a label/value item from a vehicle's truck number. The
 * label is read from the mapper's string provider. It returns null when the truck number is null,
 * while an empty string still yields an item.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TruckNumberProvider extends Lambda implements Function0 {
   public final Vehicle vehicle;
   public final TicketUiMapper mapper;

   @Override
   public Object invoke() {
      String truckNumber = this.vehicle.truckNumber;
      LabelValueItem item;
      if(truckNumber == null) {
         item = null;
      } else {
         TicketUiMapper mapper = this.mapper;
         item = new LabelValueItem(mapper.stringProvider.getString(com.eltara.k.customer.standalone.R.string.common_payloadDetail_truckNumber), truckNumber);
      }

      return item;
   }

   public TruckNumberProvider(Vehicle vehicle, TicketUiMapper mapper) {
      super(0);
      this.vehicle = vehicle;
      this.mapper = mapper;
   }
}
