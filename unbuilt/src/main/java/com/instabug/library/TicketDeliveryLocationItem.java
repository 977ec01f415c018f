/*
 * Describes a detail item for a delivery location: map markers, a LatLng, address text and an
 * optional navigate action. Equality and hashing use those four fields and leave out the mutable
 * action. The nested delegate, shared as FACTORY, binds an item to its view binding. It resolves a
 * map reference tied to a lifecycle owner and registers a map-ready callback. It then shows or
 * hides the navigation button, depending on navigateToAddressAction, and sets the address text.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.order.map.LifecycleFriendlyMapReferenceWithOwner;
import com.eltara.k.common.order.map.TouchInterceptingMapView;

import java.util.List;
import java.util.Objects;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class TicketDeliveryLocationItem implements DetailItem {
    /**
     * The single shared binder, built through the marker constructor with a null argument.
     */
    public static final TicketDeliveryLocationDelegate FACTORY = new TicketDeliveryLocationDelegate(null);
    public static final Class<TicketDeliveryLocationItem> ITEM_CLASS = TicketDeliveryLocationItem.class;
    public final String address;
    /**
     * The constructor never sets this field, so it must be assigned before getAction is called.
     */
    public LocationParams action;
    public final List<MapMarker> markers;
    public final LocationParams.LocationEntry navigateToAddressAction;
    public final LatLng location;

    public TicketDeliveryLocationItem(List<? extends MapMarker> list, LatLng latLng, String str, LocationParams.LocationEntry locationEntry) {
        // The cast keeps the caller's list instance, so later changes to that list show through
        // markers and equals.
        this.markers = (List<MapMarker>) list;
        this.location = latLng;
        this.address = str;
        this.navigateToAddressAction = locationEntry;
    }

    @Override
    public LocationParams getAction() {
        LocationParams locationParams = this.action;
        if (locationParams != null) {
            return locationParams;
        }

        // This call throws UninitializedPropertyAccessException naming "action", so the throw
        // below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("action");
        throw null;
    }

    @Override
    public boolean isSameItem(Matchable matchable) {
        Intrinsics.checkNotNullParameter(matchable, "other");
        // Any two instances of this class count as the same item; content differences are left to
        // equals.
        return matchable instanceof TicketDeliveryLocationItem;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketDeliveryLocationItem)) {
            return false;
        }
        TicketDeliveryLocationItem ticketDeliveryLocationItem = (TicketDeliveryLocationItem) obj;

        // Fields are compared in order with null-tolerant areEqual; action is not compared.
        if (!Intrinsics.areEqual(markers, ticketDeliveryLocationItem.markers)) {
            return false;
        }
        if (!Intrinsics.areEqual(location, ticketDeliveryLocationItem.location)) {
            return false;
        }

        if (!Intrinsics.areEqual(address, ticketDeliveryLocationItem.address)) {
            return false;
        }
        return Intrinsics.areEqual(navigateToAddressAction, ticketDeliveryLocationItem.navigateToAddressAction);
    }

    public int hashCode() {
        // Uses a 31-multiplier polynomial, with each null field adding 0. With markers hashing to
        // 1 and the rest null: (1*31+0)*31 = 961, then 961*31 = 29791, plus 0 gives 29791.
        int hashCode = markers.hashCode() * 31;

        LatLng latLng = location;
        int hashCode2 = (hashCode + (latLng == null ? 0 : latLng.hashCode())) * 31;
        String str = address;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;

        LocationParams.LocationEntry locationEntry = navigateToAddressAction;
        return hashCode3 + (locationEntry != null ? locationEntry.hashCode() : 0);
    }

    public String toString() {
        // Produces data-class style text, e.g. "TicketListDeliveryLocation(markers=[],
        // location=null, address=x, navigateToAddressAction=null)".
        StringBuilder sb = new StringBuilder("TicketListDeliveryLocation(markers=");
        sb.append(markers);
        sb.append(", location=");
        sb.append(location);
        sb.append(", address=");
        sb.append(address);
        sb.append(", navigateToAddressAction=");
        sb.append(navigateToAddressAction);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Supplies the inflater, the model class and the bind step for this item type.
     */
    public static final class TicketDeliveryLocationDelegate implements ViewBinder {
        public static final PropertyMetadata[] PROPERTIES;

        public TicketDeliveryLocationDelegate() {
        }

        /**
         * The marker argument is ignored; FACTORY uses this constructor.
         */
        public TicketDeliveryLocationDelegate(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemDeliveryLocationBinding> getInflater() {
            return TicketDeliveryLocationBindingInflater.INSTANCE;
        }

        @Override
        public Class<TicketDeliveryLocationItem> getModelClass() {
            return TicketDeliveryLocationItem.ITEM_CLASS;
        }

        @Override
        public void bind(ViewHolder viewHolder, Matchable matchable, Object obj, LifecycleOwner lifecycleOwner, boolean flag) {
            // The casts require the view holder to be this binding and the matchable to be this
            // item; otherwise they throw ClassCastException. obj is cast to ItemListener and is
            // not null-checked.
            ViewHolderTicketItemDeliveryLocationBinding binding = (ViewHolderTicketItemDeliveryLocationBinding) viewHolder;
            TicketDeliveryLocationItem ticketDeliveryLocationItem = (TicketDeliveryLocationItem) matchable;
            ItemListener itemListener = (ItemListener) obj;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(ticketDeliveryLocationItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");

            TouchInterceptingMapView addressMap = binding.addressMap;
            Intrinsics.checkNotNullExpressionValue(addressMap, "addressMap");
            // The map reference is tied to lifecycleOwner. It is read as a delegated property,
            // using PROPERTIES[0] as the metadata for "map".
            MapReference mapReference = MapLifecycle.mapReference(addressMap, lifecycleOwner);
            PropertyMetadata property = PROPERTIES[0];
            MapHolder map = (MapHolder) ((LifecycleFriendlyMapReferenceWithOwner) mapReference).getValue(null, property);
            // The callback receives flag, the item, the listener and the binding, so map setup
            // runs once the map is ready.
            MapLifecycle.onMapReady(map, lifecycleOwner, new DeliveryMapReadyCallback(flag, ticketDeliveryLocationItem, itemListener, binding));

            LocationParams.LocationEntry locationEntry = ticketDeliveryLocationItem.navigateToAddressAction;
            // unit stays null only when there is no navigate action, and that selects the hide
            // branch below.
            Unit unit = null;
            if (locationEntry != null) {
                MaterialButton materialButton = binding.navigationButton;
                Intrinsics.checkNotNullExpressionValue(materialButton, "navigationButton");
                // 0 is View.VISIBLE.
                materialButton.setVisibility(0);
                MaterialButton materialButton2 = binding.navigationButton;
                Intrinsics.checkNotNullExpressionValue(materialButton2, "navigationButton");
                ExtensionKt.setOnClick(materialButton2, new NavigateToAddressListener(ticketDeliveryLocationItem, locationEntry, itemListener));
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                MaterialButton materialButton3 = binding.navigationButton;
                Intrinsics.checkNotNullExpressionValue(materialButton3, "navigationButton");
                // 8 is View.GONE. Clearing the listener keeps a rebound view from running a click
                // handler set by an earlier bind.
                materialButton3.setVisibility(8);
                binding.navigationButton.setOnClickListener(null);
            }
            binding.addressText.setText(ticketDeliveryLocationItem.address);
        }

        static {
            // Builds the reference for the "map" property on the delegate class and stores it as
            // PROPERTIES[0] for bind. requireNonNull throws if the reflection factory is null.
            PropertyReferenceImpl mapProperty = new PropertyReferenceImpl(TicketDeliveryLocationDelegate.class, "map", "", 0);
            Objects.requireNonNull(ReflectionFactoryHolder.FACTORY);
            PROPERTIES = new PropertyMetadata[]{mapProperty};
        }
    }
}
