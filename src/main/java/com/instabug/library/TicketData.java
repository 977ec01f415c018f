/*
 * Holds six final references describing one ticket, with field-by-field value equality. equals
 * compares each field with the null-safe Intrinsics.areEqual, and hashCode and toString visit the
 * fields in that same order.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class TicketData {
    public final Payload payload;
    public final List<OrderItemDetails> products;
    public final Order order;
    public final Jobsite jobSite;
    /**
     * plant shares the Jobsite type with jobSite, but equals treats them as separate fields, so
     * swapping the two values breaks equality.
     */
    public final Jobsite plant;
    public final Vehicle vehicle;

    public TicketData(Payload payload, List<OrderItemDetails> products, Order order, Jobsite jobSite,
            Jobsite plant, Vehicle vehicle) {
        this.payload = payload;
        this.products = products;
        this.order = order;
        this.jobSite = jobSite;
        this.plant = plant;
        this.vehicle = vehicle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TicketData)) {
            return false;
        }
        TicketData that = (TicketData) o;
        if (!Intrinsics.areEqual(payload, that.payload)) {
            return false;
        }
        if (!Intrinsics.areEqual(products, that.products)) {
            return false;
        }
        if (!Intrinsics.areEqual(order, that.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(jobSite, that.jobSite)) {
            return false;
        }
        if (!Intrinsics.areEqual(plant, that.plant)) {
            return false;
        }
        if (!Intrinsics.areEqual(vehicle, that.vehicle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // payload, products and order are dereferenced directly and must be non-null, while
        // jobSite, plant and vehicle add 0 when null. With hashes 1, 0 and 0 for the first three
        // and the rest null, the steps give 31, 961, 29791, 923521 and 28629151, which is
        // returned; larger values wrap on int overflow.
        int result = payload.hashCode() * 31;
        int withProducts = (result + products.hashCode()) * 31;
        int withOrder = (order.hashCode() + withProducts) * 31;
        Jobsite jobSite = this.jobSite;
        int withJobSite = (withOrder + (jobSite == null ? 0 : jobSite.hashCode())) * 31;
        Jobsite plant = this.plant;
        int withPlant = (withJobSite + (plant == null ? 0 : plant.hashCode())) * 31;
        Vehicle vehicle = this.vehicle;
        return withPlant + (vehicle != null ? vehicle.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("TicketData(payload=").append(payload).append(", products=").append(products)
                .append(", order=").append(order).append(", jobSite=").append(jobSite).append(", plant=")
                .append(plant).append(", vehicle=").append(vehicle).append(')').toString();
    }
}
