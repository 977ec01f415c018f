/*
 * Shows a Google map with an overlay of address controls and passes its lifecycle events to a
 * presenter. onAttach runs injection, and onCreateView inflates the overlay into the map's own
 * view and builds the l71 binding from the overlay root and eight child views. onViewCreated
 * styles the map toggle and location pin, and onViewStateRestored, onResume and onStop call into
 * the presenter cast to p5. Camera work goes through getGoogleMap and ct1.a with the view
 * lifecycle owner, so it is tied to the current view. Three lazily built c12 values read view
 * heights through the binding and are replaced in onDestroyView.
 */
package com.eltara.k.customer.orders.create.address.map;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.instabug.library.at1;
import androidx.core.content.ContextCompat;
import com.instabug.library.c12;
import com.instabug.library.ct1;
import com.instabug.library.dt1;
import com.instabug.library.e5;
import kotlin.jvm.internal.PropertyReference1Impl;
import com.instabug.library.f5;
import com.instabug.library.fa0;
import com.instabug.library.SnackbarUtils;
import com.instabug.library.g5;
import com.instabug.library.AlertDialogBuilderWrapper;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import com.instabug.library.j5;
import com.instabug.library.k5;
import com.instabug.library.l71;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.instabug.library.o5;
import dagger.android.support.AndroidSupportInjection;
import com.instabug.library.p5;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.android.gms.maps.GoogleMap;
import com.instabug.library.z7;
import kotlinx.coroutines.Deferred;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.ViewAnimationProperty;
import com.eltara.k.common.order.map.LifecycleFriendlyMapReferenceFromMapFragment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;

public final class AddressMapFragment extends SupportMapFragment implements f5 {
    /**
     * Holds the single googleMap property reference that getGoogleMap hands to
     * googleMapDeferred.a; index 0 is its only slot.
     */
    public static final KProperty[] propertyDelegates;
    public static final Companion Companion;
    /**
     * Read through getPresenter, which throws while it is null; the lifecycle methods below cast
     * it to p5, so an e5 of any other class fails there with ClassCastException.
     */
    public e5 presenter;
    public SnackbarUtils viewModelFactory;
    public dagger.Lazy<AlertDialogBuilderWrapper> addressState;
    /**
     * Assigned at the end of onCreateView, and only after every required child view was found;
     * each read in this class throws UninitializedPropertyAccessException while it is still null,
     * so nothing may touch it before onCreateView.
     */
    public l71 binding;
    /**
     * Emptied in onDestroyView along with the reset of the lazy values below.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Built with this fragment and a dt1 wrapping it; getGoogleMap reads the Deferred map from it
     * using the property reference at propertyDelegates[0].
     */
    public final at1 googleMapDeferred = new LifecycleFriendlyMapReferenceFromMapFragment(this, new dt1(this));
    /**
     * Each of these three is replaced with a fresh lazy in onDestroyView, so a value computed from
     * one view's heights is not reused for the next view.
     */
    public kotlin.Lazy buttonLayoutAnimator;
    public kotlin.Lazy mapToggleAnimator;
    public kotlin.Lazy myLocationAnimator;
    /**
     * The factories are kept as fields so onDestroyView can wrap the same code in new lazies.
     */
    private final Function0 buttonLayoutAnimatorFactory;
    private final Function0 mapToggleAnimatorFactory;
    private final Function0 myLocationAnimatorFactory;

    static {
        // Property reference used by the delegated "googleMap" property
        KProperty[] delegates = new KProperty[1];
        // The name and JVM signature must match getGoogleMap, since this reference is what
        // googleMapDeferred.a receives as the property.
        PropertyReference1Impl googleMapProperty = new PropertyReference1Impl(AddressMapFragment.class, "googleMap", "getGoogleMap()Lkotlinx/coroutines/Deferred;", 0);
        delegates[0] = googleMapProperty;
        propertyDelegates = delegates;
        Companion = new Companion(null);
    }

    public AddressMapFragment() {
        // Builds the c12 for binding.b with TRANSLATION_Y and three numbers from its current
        // height: 1x, 12x and 1x. For a 60 px layout that gives 60, 720 and 60. Heights are read
        // only when the lazy is first accessed, and getHeight is 0 before layout, so the first
        // access must come after the views are measured or zeros stay cached until onDestroyView.
        final class ButtonLayoutAnimatorFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                l71 binding = AddressMapFragment.this.binding;
                if (binding == null) {
                    // Intrinsics.throwUninitializedPropertyAccessException always throws, so the
                    // throw null after it, here and in every check like it, is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout buttonLayout = binding.b;
                Intrinsics.checkNotNullExpressionValue(buttonLayout, "binding.buttonLayout");
                ViewAnimationProperty property = ViewAnimationProperty.TRANSLATION_Y;
                l71 baseBinding = AddressMapFragment.this.binding;
                if (baseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                float baseHeight = 1.0F * baseBinding.b.getHeight();
                l71 scaledBinding = AddressMapFragment.this.binding;
                if (scaledBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                float scaledHeight = 12.0F * scaledBinding.b.getHeight();
                l71 offsetBinding = AddressMapFragment.this.binding;
                if (offsetBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Float offset = (float) offsetBinding.b.getHeight();
                return new c12(buttonLayout, property, baseHeight, scaledHeight, offset);
            }

            public ButtonLayoutAnimatorFactory() {
                super(0);
            }
        }
        // zr1.a defers creation until the first getValue call, and the result is cached until the
        // view is destroyed. onDestroyView replaces the cache so the next view gets fresh
        // animators.
        buttonLayoutAnimatorFactory = new ButtonLayoutAnimatorFactory();
        buttonLayoutAnimator = LazyKt.lazy(buttonLayoutAnimatorFactory);
        // Same shape for binding.e with factors 1x and 20x; its last number adds the heights of
        // binding.e, binding.f and binding.b plus two margins.
        final class MapToggleAnimatorFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                l71 binding = AddressMapFragment.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ShapeableImageView mapToggle = binding.e;
                Intrinsics.checkNotNullExpressionValue(mapToggle, "binding.mapToggle");
                ViewAnimationProperty property = ViewAnimationProperty.TRANSLATION_Y;
                l71 baseBinding = AddressMapFragment.this.binding;
                if (baseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                float baseHeight = 1.0F * baseBinding.e.getHeight();
                l71 scaledBinding = AddressMapFragment.this.binding;
                if (scaledBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                float scaledHeight = 20.0F * scaledBinding.e.getHeight();
                l71 buttonBinding = AddressMapFragment.this.binding;
                if (buttonBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int height = buttonBinding.b.getHeight();
                l71 locationBinding = AddressMapFragment.this.binding;
                if (locationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int belowHeight = locationBinding.f.getHeight() + height;
                l71 toggleBinding = AddressMapFragment.this.binding;
                if (toggleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                float stackHeight = toggleBinding.e.getHeight() + belowHeight;
                // Example: toggle 48 px, binding.f 56 px, binding.b 60 px and a 16 px margin give
                // 48 + 56 + 60 + 2 x 16 = 196.
                Float offset = (float) 2 * AddressMapFragment.getMarginPixelSize(AddressMapFragment.this) + stackHeight;
                return new c12(mapToggle, property, baseHeight, scaledHeight, offset);
            }

            public MapToggleAnimatorFactory() {
                super(0);
            }
        }
        mapToggleAnimatorFactory = new MapToggleAnimatorFactory();
        mapToggleAnimator = LazyKt.lazy(mapToggleAnimatorFactory);
        // Same shape for binding.f with factors 1x and 14x; its last number is its own height plus
        // binding.b's height plus one margin, which is one margin and one toggle height less than
        // the toggle's value.
        final class MyLocationAnimatorFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                l71 binding = AddressMapFragment.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FloatingActionButton myLocation = binding.f;
                Intrinsics.checkNotNullExpressionValue(myLocation, "binding.myLocation");
                ViewAnimationProperty property = ViewAnimationProperty.TRANSLATION_Y;
                l71 baseBinding = AddressMapFragment.this.binding;
                if (baseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                float baseHeight = 1.0F * baseBinding.f.getHeight();
                l71 scaledBinding = AddressMapFragment.this.binding;
                if (scaledBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                float scaledHeight = 14.0F * scaledBinding.f.getHeight();
                l71 buttonBinding = AddressMapFragment.this.binding;
                if (buttonBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int height = buttonBinding.b.getHeight();
                l71 locationBinding = AddressMapFragment.this.binding;
                if (locationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Example: 56 + 60 + 16 = 132, which is 196 - 48 - 16 against the toggle example
                // above.
                Float offset = (float) (locationBinding.f.getHeight() + height) + AddressMapFragment.getMarginPixelSize(AddressMapFragment.this);
                return new c12(myLocation, property, baseHeight, scaledHeight, offset);
            }

            public MyLocationAnimatorFactory() {
                super(0);
            }
        }
        myLocationAnimatorFactory = new MyLocationAnimatorFactory();
        myLocationAnimator = LazyKt.lazy(myLocationAnimatorFactory);
    }

    /**
     * The first call on a lazy runs its factory; later calls return the cached c12 until
     * onDestroyView swaps in a new lazy.
     */
    public static final c12 access$getButtonLayoutAnimator$p(AddressMapFragment fragment) {
        return (c12) fragment.buttonLayoutAnimator.getValue();
    }

    public static final c12 access$getMapToggleAnimator$p(AddressMapFragment fragment) {
        return (c12) fragment.mapToggleAnimator.getValue();
    }

    /**
     * getDimensionPixelSize converts the margin dimension to whole pixels by rounding, and a
     * nonzero dimension yields at least 1 px.
     */
    public static final int getMarginPixelSize(AddressMapFragment fragment) {
        return fragment.getResources().getDimensionPixelSize(com.eltara.k.customer.standalone.R.dimen.margin);
    }

    public static final c12 access$getMyLocationAnimator$p(AddressMapFragment fragment) {
        return (c12) fragment.myLocationAnimator.getValue();
    }

    /**
     * Jumps the camera without animation: ct1.a receives the Deferred map, the view lifecycle
     * owner and a MoveCameraAction holding the target. getViewLifecycleOwner throws
     * IllegalStateException when the fragment has no view, so call this only between onCreateView
     * and onDestroyView.
     */
    public void moveCameraTo(LatLng coordinates, float zoom) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        Deferred<GoogleMap> googleMap = getGoogleMap();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        ct1.a(googleMap, viewLifecycleOwner, new MoveCameraAction(coordinates, zoom));
    }

    /**
     * Used by the presenter as the owner for its LiveData observers, so they follow the view
     * rather than the fragment.
     */
    public LifecycleOwner getLifecycleOwner() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        return viewLifecycleOwner;
    }

    /**
     * binding.c is the view that onViewStateRestored gives the g5 listener with index 0; this
     * method only disables it, and nothing in this class enables it again.
     */
    public void disableConfirmButton() {
        l71 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.c.setEnabled(false);
    }

    /**
     * Does not wait for the map: if the Deferred has not completed, this returns null rather than
     * suspending, so callers must handle null.
     */
    public CameraPosition getCameraPosition() {
        Deferred googleMap = getGoogleMap();
        Intrinsics.checkNotNullParameter(googleMap, "<this>");
        // Only read the camera once the map is available
        GoogleMap completedMap = (GoogleMap) (googleMap.isCompleted() ? googleMap.getCompleted() : null);
        return completedMap != null ? completedMap.getCameraPosition() : null;
    }

    /**
     * Each call goes through googleMapDeferred.a with the googleMap property reference.
     */
    public final Deferred<GoogleMap> getGoogleMap() {
        return (Deferred) googleMapDeferred.a(this, propertyDelegates[0]);
    }

    public final e5 getPresenter() {
        e5 presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    /**
     * Same path as moveCameraTo, but AnimateCameraAction animates to the target instead of
     * jumping.
     */
    public void animateCameraTo(LatLng coordinates, float zoom) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        Deferred<GoogleMap> googleMap = getGoogleMap();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        ct1.a(googleMap, viewLifecycleOwner, new AnimateCameraAction(coordinates, zoom));
    }

    /**
     * Does nothing when the fragment has no context. Otherwise z7.d gets binding.e, the value 140L
     * and a SetMapToggleIconAction, which sets the icon and then rebinds the toggle's click
     * listener.
     */
    public final void setMapToggleIcon(int iconRes) {
        Context context = getContext();
        if (context != null) {
            l71 binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShapeableImageView mapToggle = binding.e;
            Intrinsics.checkNotNullExpressionValue(mapToggle, "binding.mapToggle");
            z7.d(mapToggle, 140L, new SetMapToggleIconAction(context, iconRes, this));
        }
    }

    /**
     * Runs injection right after super.onAttach, before onCreateView and the other view callbacks
     * below.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // SupportMapFragment's own view is cast to ViewGroup so the overlay can be added as its
        // child; a view that is not a ViewGroup would throw ClassCastException here.
        View mapView = super.onCreateView(inflater, group, bundle);
        ViewGroup mapContainer = (ViewGroup) mapView;
        // Overlay the address controls on top of the map
        View overlay = inflater.inflate(com.eltara.k.customer.standalone.R.layout.fragment_address_map_overlay, mapContainer,
                false);
        // Inflating with attachToRoot false returns the overlay's own root, which is cast to
        // ConstraintLayout below. Passing mapContainer still gives it layout params from the
        // container, and addView then attaches it.
        mapContainer.addView(overlay);
        // missingId always holds the id about to be looked up, so when a lookup returns null the
        // exception below names that view. Example: if buttonLayout, center and confirm exist but
        // locationPin does not, missingId is R.id.locationPin when control falls through.
        int missingId = com.eltara.k.customer.standalone.R.id.buttonLayout;
        ConstraintLayout buttonLayout = (ConstraintLayout) ViewBindings.findChildViewById(overlay, com.eltara.k.customer.standalone.R.id.buttonLayout);
        if (buttonLayout != null) {
            // The center id comes from com.instabug.all.R, while the other ids come from the
            // standalone R.
            missingId = com.instabug.all.R.id.center;
            Guideline center = (Guideline) ViewBindings.findChildViewById(overlay, com.instabug.all.R.id.center);
            if (center != null) {
                missingId = com.eltara.k.customer.standalone.R.id.confirm;
                Button confirm = (Button) ViewBindings.findChildViewById(overlay, com.eltara.k.customer.standalone.R.id.confirm);
                if (confirm != null) {
                    missingId = com.eltara.k.customer.standalone.R.id.locationPin;
                    ConstraintLayout locationPin = (ConstraintLayout) ViewBindings.findChildViewById(overlay,
                            com.eltara.k.customer.standalone.R.id.locationPin);
                    if (locationPin != null) {
                        missingId = com.eltara.k.customer.standalone.R.id.mapToggle;
                        ShapeableImageView mapToggle = (ShapeableImageView) ViewBindings.findChildViewById(overlay,
                                com.eltara.k.customer.standalone.R.id.mapToggle);
                        if (mapToggle != null) {
                            missingId = com.eltara.k.customer.standalone.R.id.myLocation;
                            FloatingActionButton myLocation = (FloatingActionButton) ViewBindings.findChildViewById(overlay,
                                    com.eltara.k.customer.standalone.R.id.myLocation);
                            if (myLocation != null) {
                                missingId = com.eltara.k.customer.standalone.R.id.pinCoordinates;
                                TextView pinCoordinates = (TextView) ViewBindings.findChildViewById(overlay,
                                        com.eltara.k.customer.standalone.R.id.pinCoordinates);
                                if (pinCoordinates != null) {
                                    missingId = com.eltara.k.customer.standalone.R.id.pinTitle;
                                    TextView pinTitle = (TextView) ViewBindings.findChildViewById(overlay,
                                            com.eltara.k.customer.standalone.R.id.pinTitle);
                                    if (pinTitle != null) {
                                        ConstraintLayout root;
                                        // The overlay root is passed to l71 twice, as both root
                                        // and rootLayout.
                                        ConstraintLayout rootLayout = root = (ConstraintLayout) overlay;
                                        // binding is assigned only here, after all eight child
                                        // lookups succeed, and the map container, not the overlay,
                                        // is returned.
                                        binding = new l71(root, buttonLayout, center, confirm, locationPin, mapToggle,
                                                myLocation, pinCoordinates, pinTitle, rootLayout);
                                        return mapView;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns missingId into its resource
        // name for the message.
        String resourceName = overlay.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Replaces the three lazies with new ones over the same factories so the next view measures
     * its own heights; binding itself is left as is until the next onCreateView overwrites it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
        buttonLayoutAnimator = LazyKt.lazy(buttonLayoutAnimatorFactory);
        mapToggleAnimator = LazyKt.lazy(mapToggleAnimatorFactory);
        myLocationAnimator = LazyKt.lazy(myLocationAnimatorFactory);
    }

    @Override
    public void onResume() {
        super.onResume();
        p5 addressPresenter = (p5) getPresenter();
        // When presenter.b.j() is true, queues k5.r on the map with the view lifecycle.
        // onViewStateRestored ends with the same check, so when both run for a new view, k5.r is
        // queued from each.
        if (addressPresenter.b.j()) {
            AddressMapFragment mapFragment = (AddressMapFragment) addressPresenter.a;
            Deferred<GoogleMap> googleMap = mapFragment.getGoogleMap();
            LifecycleOwner viewLifecycleOwner = mapFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            ct1.a(googleMap, viewLifecycleOwner, k5.r);
        }
    }

    /**
     * Calls cancel(null) on presenter.n and n5(false), the reverse of the n5(true) in
     * onViewStateRestored, before super.onStop.
     */
    @Override
    public void onStop() {
        p5 addressPresenter = (p5) getPresenter();
        addressPresenter.n.cancel(null);
        addressPresenter.f().n5(false);
        super.onStop();
    }

    /**
     * Sets the window's soft input mode and, when a context is present, rounds binding.e's corners
     * to 4 dp. It then gives binding.d a shape background with an fa0 bottom edge, filled with
     * backgroundPrimaryDark and stroked 1 dp with app_middleweight.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Keep the map from resizing when the keyboard shows
                window.setSoftInputMode(48);
            }
        }
        Context context = getContext();
        // Without a context the toggle keeps its default shape; the pin styling below still runs,
        // taking its context from the pin view.
        if (context != null) {
            float cornerSize = ExtensionKt.dpToPx(context, 4);
            l71 binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShapeableImageView mapToggle = binding.e;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShapeAppearanceModel shapeAppearanceModel = mapToggle.getShapeAppearanceModel();
            Objects.requireNonNull(shapeAppearanceModel);
            // ShapeAppearanceModel is immutable, so the toggle gets a modified copy built from
            // toBuilder rather than being changed in place.
            ShapeAppearanceModel.Builder builder = shapeAppearanceModel.toBuilder();
            builder.setAllCorners(0, cornerSize);
            mapToggle.setShapeAppearanceModel(builder.build());
        }
        l71 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewGroup locationPin = binding.d;
        Object drawableConstant = MaterialShapeDrawable.SHADOW_COMPAT_MODE_DEFAULT;
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
        Context pinContext = locationPin.getContext();
        Intrinsics.checkNotNullExpressionValue(pinContext, "context");
        float pinWidth = ExtensionKt.dpToPx(pinContext, 32);
        Context heightContext = locationPin.getContext();
        Intrinsics.checkNotNullExpressionValue(heightContext, "context");
        float pinHeight = ExtensionKt.dpToPx(heightContext, 24);
        // The bottom edge is an fa0 made from 32 dp, 24 dp and false; the other edges keep the
        // builder's defaults.
        builder.setBottomEdge(new fa0(pinWidth, pinHeight, false));
        ShapeAppearanceModel pinShape = builder.build();
        MaterialShapeDrawable background = new MaterialShapeDrawable(pinShape);
        background.setFillColor(ColorStateList.valueOf(ContextCompat.getColor(locationPin.getContext(),
                com.eltara.k.customer.standalone.R.color.backgroundPrimaryDark)));
        Context strokeContext = locationPin.getContext();
        Intrinsics.checkNotNullExpressionValue(strokeContext, "context");
        background.setStroke(ExtensionKt.dpToPx(strokeContext, 1),
                ContextCompat.getColor(locationPin.getContext(), com.eltara.k.customer.standalone.R.color.app_middleweight));
        locationPin.setBackground(background);
    }

    /**
     * Runs after onViewCreated, so binding exists. Sets the presenter's helper text and n5(true),
     * attaches g5 listeners with indexes 0, 1 and 2 to binding.c, binding.f and binding.e, and
     * queues j5 on the map. It then sets presenter.m and observes four LiveData sources with o5
     * indexes 0 to 3.
     */
    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        p5 addressPresenter = (p5) getPresenter();
        addressPresenter.f().I(addressPresenter.e.formatString(com.eltara.k.customer.standalone.R.string.common_helperText_pinIsDeliveryLocation));
        addressPresenter.f().n5(true);
        AddressMapFragment mapFragment = (AddressMapFragment) addressPresenter.a;
        l71 confirmBinding = mapFragment.binding;
        if (confirmBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        confirmBinding.c.setOnClickListener(new g5(mapFragment, 0));
        l71 locationBinding = mapFragment.binding;
        if (locationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        locationBinding.f.setOnClickListener(new g5(mapFragment, 1));
        l71 toggleBinding = mapFragment.binding;
        if (toggleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // This index 2 listener on binding.e is replaced by an index 3 one once the
        // setMapToggleIcon chain runs MapToggleBinder.
        toggleBinding.e.setOnClickListener(new g5(mapFragment, 2));
        Deferred<GoogleMap> googleMap = mapFragment.getGoogleMap();
        LifecycleOwner viewLifecycleOwner = mapFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        ct1.a(googleMap, viewLifecycleOwner, new j5(mapFragment));
        // Set before the four observers below are registered.
        addressPresenter.m = true;
        // Each observer is tied to the view lifecycle owner, so LiveData removes it when that view
        // is destroyed, and the next view's pass through here registers fresh ones.
        addressPresenter.e().h().observe(((AddressMapFragment) addressPresenter.a).getLifecycleOwner(), new o5(addressPresenter, 0));
        addressPresenter.b.D().observe(((AddressMapFragment) addressPresenter.a).getLifecycleOwner(), new o5(addressPresenter, 1));
        addressPresenter.b.K2().observe(((AddressMapFragment) addressPresenter.a).getLifecycleOwner(), new o5(addressPresenter, 2));
        addressPresenter.f().h0().observe(((AddressMapFragment) addressPresenter.a).getLifecycleOwner(), new o5(addressPresenter, 3));
        if (addressPresenter.b.j()) {
            AddressMapFragment centeredFragment = (AddressMapFragment) addressPresenter.a;
            Deferred<GoogleMap> centeredMap = centeredFragment.getGoogleMap();
            LifecycleOwner centeredLifecycleOwner = centeredFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(centeredLifecycleOwner, "viewLifecycleOwner");
            ct1.a(centeredMap, centeredLifecycleOwner, k5.r);
        }
    }

    /**
     * Empty holder; its only instance is created in the static initializer.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
