package com.instabug.library;

public final class TruckNumberProvider extends LambdaBase implements Supplier {
   public final Vehicle vehicle;
   public final TicketUiMapper mapper;

   @Override
   public Object get() {
      String truckNumber = this.vehicle.truckNumber;
      LabelValueItem item;
      // With no truck number the supplier returns null, so callers must handle a missing item.
      // Otherwise the item pairs the localized label with the number.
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
