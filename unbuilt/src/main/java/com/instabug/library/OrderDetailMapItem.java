/*
 * List item for an order's map section. It holds markers, an address and coordinates in
 * DataWrapper, and equality and hashing depend only on that data. The nested Companion acts as the
 * ViewBinder. Its MapBindingInflater inflates the layout and looks up the three child views. Its
 * bind method casts the generic holder, item and payload, gets a lifecycle-aware map reference
 * from the map view, and queues map callbacks through awaitWhenStarted. It then fills the address
 * and coordinates texts.
 */
package com.instabug.library;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.eltara.k.common.app.ui.OutlinedTextView;
import com.eltara.k.common.order.map.LifecycleFriendlyMapReferenceWithOwner;
import com.eltara.k.common.order.map.TouchInterceptingMapView;
import com.eltara.k.customer.standalone.R;

import java.util.List;
import java.util.Objects;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class OrderDetailMapItem implements OrderDetailsListItem {
    /**
     * Shared binder used for every item of this type.
     */
    public static final Companion Companion = new Companion(null);
    public final DataWrapper data;
    /**
     * Not part of equals or hashCode, so two items with equal data but different models compare
     * equal.
     */
    public final ModelOrderDetails orderDetailsModel;

    /**
     * Always ItemType.MapDetail.INSTANCE.
     */
    public final ItemType.MapDetail viewType;

    public OrderDetailMapItem(@NotNull ModelOrderDetails orderDetailsModel, @NotNull List<? extends MapMarker> markers, @NotNull String address, @NotNull String coordinates) {
        Intrinsics.checkNotNullParameter(orderDetailsModel, "orderDetailsModel");
        DataWrapper dataWrapper = new DataWrapper(markers, address, coordinates);
        this.data = dataWrapper;
        this.orderDetailsModel = orderDetailsModel;
        this.viewType = ItemType.MapDetail.INSTANCE;
    }

    /**
     * Returned by Companion.getModelClass.
     */
    public static final Class<OrderDetailMapItem> itemClass = OrderDetailMapItem.class;

    @Override
    public @NotNull ItemType viewType() {
        return this.viewType;
    }

    @Override
    public boolean equals(Object other) {
        // Compares only data; orderDetailsModel and viewType are ignored.
        return other instanceof OrderDetailMapItem && Intrinsics.areEqual(((OrderDetailMapItem) other).data, data);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only data.
        return data.hashCode();
    }

    @Override
    public boolean matches(@NotNull ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");

        // Checks only the type, so any two map items match whatever their data; content comparison
        // is left to equals.
        return other instanceof OrderDetailMapItem;
    }

    public static final class DataWrapper {
        public final List<MapMarker> markers;
        public final String address;
        public final String coordinates;

        public DataWrapper(List<? extends MapMarker> markers, String address, String coordinates) {
            // The list is stored as passed, not copied, so later changes to it show through equals
            // and hashCode.
            this.markers = (List<MapMarker>) markers;
            this.address = address;
            this.coordinates = coordinates;
        }

        @Override
        public boolean equals(Object other) {
            // Identity short-circuit before the field-by-field checks.
            if (this == other) {
                return true;
            }
            if (!(other instanceof DataWrapper)) {
                return false;
            }
            DataWrapper that = (DataWrapper) other;
            // Intrinsics.areEqual accepts nulls on either side.
            if (!Intrinsics.areEqual(markers, that.markers)) {
                return false;
            }
            if (!Intrinsics.areEqual(address, that.address)) {
                return false;
            }
            if (!Intrinsics.areEqual(coordinates, that.coordinates)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Starts from markers.hashCode() times 31 and folds in the address through
            // HashCodeCombiner.combine with multiplier 31. It then adds the coordinates hash, with
            // null coordinates adding 0.
            int result = markers.hashCode() * 31;
            int combined = HashCodeCombiner.combine(address, result, 31);
            String coordinatesValue = coordinates;
            return combined + (coordinatesValue == null ? 0 : coordinatesValue.hashCode());
        }

        @Override
        public String toString() {
            // Produces text such as DataWrapper(markers=[], address=A, coordinates=B).
            return new StringBuilder("DataWrapper(markers=").append(markers).append(", address=").append(address).append(", coordinates=").append(coordinates).append(')').toString();
        }
    }

    public static final class Companion implements ViewBinder {
        /**
         * One-element array whose property reference is the key for reading the delegated map
         * value in bind.
         */
        public static final KProperty[] properties;

        // reference to the locally delegated map property
        static {
            KProperty[] delegated = new KProperty[1];
            PropertyReference0Impl deferredMap = new PropertyReference0Impl(OrderDetailMapItem.Companion.class, "deferredMap", "<v#0>", 0);
            Objects.requireNonNull(Reflection.factory);
            delegated[0] = deferredMap;
            properties = delegated;
        }

        public Companion() {}

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, OrderDetailMapBinding> getInflater() {
            return MapBindingInflater.INSTANCE;
        }

        @Override
        public Class<OrderDetailMapItem> getModelClass() {
            return OrderDetailMapItem.itemClass;
        }

        @Override
        public void bind(@NotNull ViewHolder item, @NotNull ListItem oldItem, @Nullable Object payload, @NotNull LifecycleOwner lifecycleOwner, boolean newBinding) {
            // The generic parameters are cast to concrete types; passing another holder or item
            // type throws ClassCastException.
            OrderDetailMapBinding map = (OrderDetailMapBinding) item;
            OrderDetailMapItem model = (OrderDetailMapItem) oldItem;
            // The payload is treated as the item listener and may be null.
            ItemListener itemListener = (ItemListener) payload;

            Intrinsics.checkNotNullParameter(map, "<this>");
            Intrinsics.checkNotNullParameter(model, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");

            TouchInterceptingMapView mapView = map.mapView;
            Intrinsics.checkNotNullExpressionValue(mapView, "mapView");
            // The map reference ties the map view to the given lifecycle owner; both
            // awaitWhenStarted calls read the deferred map from it.
            MapReference mapReference = LifecycleFriendlyMapReferenceKt.obtainMapOwner(mapView, lifecycleOwner);

            // ItemListenerCallback is queued only when newBinding is true, while MapItemCallback
            // below is queued on every bind, so the map content tracks the current model.
            if (newBinding) {
                // The reference is cast to LifecycleFriendlyMapReferenceWithOwner and read through
                // getValue with properties[0]; the resulting DeferredMap and callback are handed
                // to awaitWhenStarted.
                LifecycleFriendlyMapReferenceKt.awaitWhenStarted((DeferredMap) ((LifecycleFriendlyMapReferenceWithOwner) mapReference).getValue(null, properties[0]), lifecycleOwner,
                    new ItemListenerCallback(map, lifecycleOwner, itemListener, model));
            }

            LifecycleFriendlyMapReferenceKt.awaitWhenStarted((DeferredMap) ((LifecycleFriendlyMapReferenceWithOwner) mapReference).getValue(null, properties[0]), lifecycleOwner,
                    new MapItemCallback(model, map));


            // setup other views
            map.addressView.setText(model.data.address);
            // The coordinates view gets its text plus a 2dp outline.
            OutlinedTextView coordinatesView = map.coordinatesView;
            coordinatesView.setText(model.data.coordinates);
            coordinatesView.setStrokeWidthDp(2f);
            // The color is resolved with a null theme; a null result leaves the stroke color as it
            // was.
            ColorStateList strokeColor = ResourcesCompat.getColorStateList(coordinatesView.getResources(), R.color.fontPrimaryLight, null);
            if (strokeColor != null) {
                coordinatesView.setStrokeColor(strokeColor);
            }
        }

        public Companion(DefaultConstructorMarker marker) {}

        public static final class MapBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, OrderDetailMapBinding> {
            /**
             * Stateless singleton returned by getInflater.
             */
            public static final MapBindingInflater INSTANCE = new MapBindingInflater();

            @Override
            public OrderDetailMapBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean aBoolean) {
                boolean attachToParent = aBoolean;
                Intrinsics.checkNotNullParameter(layoutInflater, "p0");
                // Inflates with the parent for layout parameters but does not attach; the view is
                // attached just below, and only when the flag is true.
                View view = layoutInflater.inflate(R.layout.view_holder_order_detail_map, viewGroup, false);
                if (attachToParent) {
                    viewGroup.addView(view);
                }
                // id of the child view being looked up, reported when it is missing
                int missingId = R.id.address;
                // Lookups run in the order address, coordinates, mapView, and missingId advances
                // before each one. If coordinates is absent, for example, missingId is
                // R.id.coordinates and the exception names that resource.
                TextView addressView = (TextView) ViewBindings.findChildViewById(view, R.id.address);
                if (addressView != null) {
                    missingId = R.id.coordinates;
                    OutlinedTextView coordinatesView = (OutlinedTextView) ViewBindings.findChildViewById(view, R.id.coordinates);
                    if (coordinatesView != null) {
                        missingId = R.id.mapView;
                        TouchInterceptingMapView mapView = (TouchInterceptingMapView) ViewBindings.findChildViewById(view,
                                R.id.mapView);
                        if (mapView != null) {
                            // The root view is cast to ConstraintLayout, so the layout's root must
                            // be one.
                            return new OrderDetailMapBinding((ConstraintLayout) view, addressView, coordinatesView, mapView);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                // Raised as NullPointerException carrying the missing view's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public MapBindingInflater() {
                super(3, OrderDetailMapBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderOrderDetailMapBinding;", 0);
            }
        }
    }
}
