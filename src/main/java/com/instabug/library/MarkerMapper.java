/*
 * Builds the map markers for an order. The order's own location comes first, then one marker for
 * each payload vehicle that is active, was updated within the last 11 minutes and has a location,
 * and then the jobsite location. Vehicles are found by id in the vehicle repository's live data,
 * and the current time comes from the ZonedDateTimeWrapper passed to the constructor.
 */
package com.instabug.library;

import java.util.ArrayList;
import org.threeten.bp.Duration;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerMapper {
    public final VehicleRepository vehicleRepository;
    /**
     * Supplies now() for the freshness check on vehicle updates.
     */
    public final ZonedDateTimeWrapper orderMapper;

    public MarkerMapper(VehicleRepository vehicleRepository, ZonedDateTimeWrapper orderDisplayFormatter) {
        Intrinsics.checkNotNullParameter(vehicleRepository, "vehicleRepository");
        Intrinsics.checkNotNullParameter(orderDisplayFormatter, "orderWithPayloadDetailUiMapper");
        this.vehicleRepository = vehicleRepository;
        this.orderMapper = orderDisplayFormatter;
    }

    /**
     * jobsite may be null and order must not be; payloads is iterated directly, so it must be
     * non-null.
     */
    public final List<MapMarker> buildOrderPoints(Jobsite jobsite, Order order, List<PayloadModel> payloads) {
        Intrinsics.checkNotNullParameter(order, "order");
        ArrayList arrayList = new ArrayList();
        // Payloads with a null vehicleId, or an id with no matching vehicle, are dropped. No
        // deduplication is done, so two payloads that name the same vehicle produce two markers.
        for (PayloadModel payload : payloads) {
            String str = payload.vehicleId;
            Vehicle vehicle = null;
            if (str != null) {
                vehicle = LiveDataResultKt.findById(this.vehicleRepository.vehicleLiveData, str);
            }
            if (vehicle != null) {
                arrayList.add(vehicle);
            }
        }
        List<MapMarker> markers = ListFactory.createListBuilder();
        GeoPoint geoPoint = order.geoPoint;
        // An order without a geoPoint gets no order marker, but vehicle and jobsite markers are
        // still built.
        if (geoPoint != null) {
            MapMarker.OrderMarker orderMarker = new MapMarker.OrderMarker(order.id, geoPoint.toLatLng());
            markers.add(orderMarker);
        }
        ArrayList arrayList2 = new ArrayList();
        for (Vehicle vehicle2 : (ArrayList<Vehicle>) arrayList) {
            ZonedDateTimeWrapper orderDisplayFormatter = this.orderMapper;
            Objects.requireNonNull(orderDisplayFormatter);
            // Only active vehicles with an update in the last 11 minutes get a marker
            boolean hidden = true;
            if (vehicle2 != null && vehicle2.isActive) {
                ZonedDateTime lastUpdatedAt = vehicle2.lastUpdatedAt;
                boolean recent;
                if (lastUpdatedAt != null) {
                    // e.g. an update 12 minutes ago has expired, so the vehicle stays hidden. One 5
                    // minutes ago shows.
                    ZonedDateTime expiry = lastUpdatedAt.plus(Duration.of(11L, ChronoUnit.MINUTES));
                    Objects.requireNonNull(orderDisplayFormatter);
                    // isAfter is strict: at exactly 11 minutes, expiry equals now, so the vehicle
                    // counts as not recent.
                    recent = expiry.isAfter(orderDisplayFormatter.now());
                } else {
                    // With no lastUpdatedAt the vehicle counts as not recent, so it stays hidden.
                    recent = false;
                }
                if (recent) {
                    hidden = false;
                }
            }
            GeoPoint geoPoint2;
            MapMarker.VehicleMarker cVar;
            // A vehicle that is active and recent but has no location still gets no marker.
            if (!hidden && (geoPoint2 = vehicle2.location) != null) {
                cVar = new MapMarker.VehicleMarker(vehicle2.id, geoPoint2.toLatLng(), vehicle2.name);
            } else {
                cVar = null;
            }
            if (cVar != null) {
                arrayList2.add(cVar);
            }
        }
        List<MapMarker> builder = markers;
        // The final order is the order marker, then vehicle markers in payload order, then the
        // jobsite marker.
        builder.addAll(arrayList2);
        if (jobsite != null) {
            GeoPoint geoPoint3 = jobsite.location;
            if (geoPoint3 != null) {
                MapMarker.JobsiteMarker jobsiteMarker = new MapMarker.JobsiteMarker(jobsite.id, geoPoint3.toLatLng());
                builder.add(jobsiteMarker);
            }
        }
        return ListFactory.build(markers);
    }
}
