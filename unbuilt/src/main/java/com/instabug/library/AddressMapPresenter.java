/*
 * Presenter for a map screen where an address is picked by moving the camera. The view, cast to
 * AddressMapFragment, feeds it camera-move, map-loaded and map-idle events, and it updates the
 * on-screen controls, the status text and the navigator's current address. onCameraMove records
 * the gesture center and zoom in lastCenter and lastZoom, and onMapLoaded later compares them with
 * the live camera to choose between refitting and showing coordinates. onMapIdle stores the zoom,
 * restores the controls that onCameraMove shifted, and may ask for nearby addresses. Collaborators
 * are Kotlin lazies over dagger Lazies.
 */
package com.instabug.library;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.orders.create.address.map.AddressMapFragment;

import java.util.Objects;
import dagger.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class AddressMapPresenter implements MapContract {
    /**
     * Supervisor job that is added to the lifecycle scope's context when coroutineScope is first
     * built.
     */
    public final ParentJob coroutineContext;
    /**
     * Built on first access, which needs the view to be an AddressMapFragment with a lifecycle
     * owner at that moment.
     */
    public final kotlin.Lazy coroutineScope;
    public final PriceFormatter coordinateFormatter;
    public final kotlin.Lazy addressProvider;
    public final kotlin.Lazy jobSiteProvider;
    /**
     * Snapshot of navigator.observeActive() taken once in the constructor, with an unset value
     * read as false; later changes are not followed.
     */
    public final boolean isFeatureEnabled;
    public final boolean isReadOnly;
    public final OrderDetailsMapFactory navigator;
    public final NetworkStateHelper networkState;
    public final kotlin.Lazy searchModel;
    public final kotlin.Lazy mapSettings;
    public final StringResolver strings;
    public final MarkerInterface4 view;
    public boolean isAttached;
    /**
     * When true, the next onCameraMove clears it and skips the status message, though the control
     * offsets are still applied.
     */
    public boolean suppressNextUpdate;
    /**
     * Camera target from the last gesture move, or null after a move for any other reason;
     * onMapLoaded only refits when this is set.
     */
    public LatLng lastCenter;
    /**
     * Zoom at the last move or load, or 0 when the view had no camera position.
     */
    public float lastZoom;

    public final FormViewModel getSearchModel() {
        return (FormViewModel) this.searchModel.getValue();
    }

    /**
     * Reads the live default zoom from map settings and falls back to 17 when no value has been
     * posted yet.
     */
    public final float getDefaultZoom() {
        Float f = (Float) getMapSettings().getDefaultZoomLive().getValue();
        return f == null ? 17.0f : f.floatValue();
    }

    public final MapSettings getMapSettings() {
        return (MapSettings) this.mapSettings.getValue();
    }

    public final JobSite getJobSiteProvider() {
        return (JobSite) this.jobSiteProvider.getValue();
    }

    /**
     * The view, the four dagger Lazy holders, the network helper and the strings are null-checked.
     * The navigator is not checked but is read right below, so it must also be non-null.
     */
    public AddressMapPresenter(MarkerInterface4 view,
                               OrderDetailsMapFactory navigator,
                               Lazy<FormViewModel> lazySearchModel,
                               Lazy<AddressProvider> lazyAddressProvider,
                               PriceFormatter coordinateFormatter,
                               Lazy<MapSettings> lazyMapSettingsProvider,
                               Lazy<JobSite> lazyJobSiteProvider,
                               NetworkStateHelper networkStateHelper,
                               StringResolver strings,
                               boolean isReadOnly) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lazySearchModel, "lazySearchModel");
        Intrinsics.checkNotNullParameter(lazyAddressProvider, "lazyAddressProvider");
        Intrinsics.checkNotNullParameter(lazyMapSettingsProvider, "lazyMapSettingsProvider");
        Intrinsics.checkNotNullParameter(lazyJobSiteProvider, "lazyJobSiteProvider");
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        Intrinsics.checkNotNullParameter(strings, "strings");

        this.view = view;
        this.navigator = navigator;
        this.coordinateFormatter = coordinateFormatter;
        this.networkState = networkStateHelper;
        this.strings = strings;
        this.isReadOnly = isReadOnly;

        // Each dagger Lazy is wrapped in a Function0 and then a Kotlin lazy, so the getters above
        // resolve each object on first call and reuse it after that.
        this.searchModel = LazyKt.lazy(new LazySearchModelProvider(lazySearchModel));
        this.addressProvider = LazyKt.lazy(new LazyAddressProvider(lazyAddressProvider));
        this.mapSettings = LazyKt.lazy(new LazyMapSettingsProvider(lazyMapSettingsProvider));
        this.jobSiteProvider = LazyKt.lazy(new LazyJobSiteProvider(lazyJobSiteProvider));

        Boolean active = (Boolean) navigator.observeActive().getValue();
        this.isFeatureEnabled = active == null ? Boolean.FALSE : active;

        this.coroutineContext = CoroutineJobs.createSupervisorJob(null, 1);

        // scope bound to the fragment's lifecycle plus this presenter's job
        final class LazyCoroutineScopeProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Uses the fragment's lifecycle owner, so the scope's coroutines are tied to that
                // lifecycle as well as to coroutineContext.
                LifecycleScope scope = LifecycleScopes.forOwner(((AddressMapFragment) AddressMapPresenter.this.view).getLifecycleOwner());
                ParentJob job = AddressMapPresenter.this.coroutineContext;
                return new ContextCoroutineScope(((LifecycleCoroutineScopeImpl) scope).getCoroutineContext().plus(job));
            }

            public LazyCoroutineScopeProvider() {
                super(0);
            }
        }
        this.coroutineScope =
                LazyKt.lazy(new LazyCoroutineScopeProvider());
    }

    @Override
    public void onCameraMove(int reason) {
        // 1: the camera was moved by a user gesture
        if (reason == 1) {
            // With no camera position even a gesture leaves the center null, just as other move
            // reasons do.
            CameraPosition cameraPosition = ((AddressMapFragment) this.view).getCameraPosition();
            this.lastCenter = (cameraPosition == null) ? null : cameraPosition.target;
        } else {
            this.lastCenter = null;
        }
        // Zoom is recorded for every move reason, unlike the center.
        CameraPosition cameraPosition2 = ((AddressMapFragment) this.view).getCameraPosition();
        this.lastZoom = (cameraPosition2 == null) ? 0.0F : cameraPosition2.zoom;

        // This is reversed by setVisible(false) in onMapIdle.
        this.navigator.setVisible(true);

        AddressMapFragment fragment = (AddressMapFragment) this.view;
        AddressMapBinding binding = fragment.binding;
        // binding is rechecked on each access and throws UninitializedPropertyAccessException
        // while unset, so this handler must only run once the fragment's binding is set.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout buttonLayout = binding.buttonLayout;
        if (buttonLayout.getHeight() <= 0) {
            // not measured yet: make it measurable and apply the offsets after layout
            if (buttonLayout.getVisibility() == View.GONE) {
                buttonLayout.setVisibility(View.INVISIBLE);
            }
            buttonLayout.post(new CameraMoveLayoutTask(buttonLayout, fragment));
        } else {
            ((OffsetController) fragment.buttonOffset.getValue()).setOffset(buttonLayout.getHeight());
            OffsetController toggleOffset = (OffsetController) fragment.toggleOffset.getValue();
            AddressMapBinding binding1 = fragment.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int buttonHeight = binding1.buttonLayout.getHeight();
            AddressMapBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int withLocation = binding2.myLocation.getHeight() + buttonHeight;
            AddressMapBinding binding3 = fragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            float withToggle = binding3.mapToggle.getHeight() + withLocation;
            // The toggle offset adds the toggle, location button and button layout heights plus
            // two margins. With heights 48, 56 and 120 and a 16 px margin it comes to 48+56+120+32
            // = 256.
            toggleOffset.setOffset((float) 2 * fragment.getResources().getDimensionPixelSize(com.eltara.k.customer.standalone.R.dimen.margin)
                    + withToggle);
            OffsetController locationOffset = (OffsetController) fragment.locationOffset.getValue();
            AddressMapBinding binding4 = fragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int buttonHeight1 = binding4.buttonLayout.getHeight();
            AddressMapBinding binding5 = fragment.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The location offset is the location button plus the button layout plus one margin,
            // 56+120+16 = 192 with the same sizes, which leaves the toggle one margin above the
            // location button.
            locationOffset.setOffset((float) (binding5.myLocation.getHeight() + buttonHeight1)
                    + fragment.getResources().getDimensionPixelSize(com.eltara.k.customer.standalone.R.dimen.margin));
        }

        // The suppress check comes after the offsets, so the controls still move when the status
        // update is skipped; one call uses up the flag.
        if (this.suppressNextUpdate) {
            this.suppressNextUpdate = false;
            return;
        }
        // Shows the offline text when offline and the loading text otherwise, both through
        // showStatusMessage.
        if (this.networkState.isOffline()) {
            showStatusMessage(com.eltara.k.customer.standalone.R.string.kMCapp_orderAddress_SearchFieldText_appIsOffline);
        } else {
            showStatusMessage(com.eltara.k.customer.standalone.R.string.kDapp_common_loading);
        }
    }

    /**
     * Zooms are compared only when the last move was a gesture: a changed zoom or a missing camera
     * position refits to lastCenter, while an equal zoom shows the current target's coordinates.
     * With no lastCenter it falls through to showing the current target.
     */
    @Override
    public void onMapLoaded() {
        LatLng lastCenter = this.lastCenter;
        Float zoom = null;
        Object handled = null;
        if (lastCenter != null) {
            float lastZoom = this.lastZoom;
            CameraPosition cameraPosition = ((AddressMapFragment) this.view).getCameraPosition();
            if (cameraPosition != null) {
                zoom = cameraPosition.zoom;
                // handled serves as the camera-present flag until it is replaced by Unit below.
                handled = zoom;
            }
            // Example: a lastZoom of 15 with a current zoom of 16 takes the refit branch, while 15
            // and 15 takes the coordinate branch.
            if (!(handled != null && lastZoom == zoom.floatValue())) {
                // Bounds with both corners at lastCenter describe a single point.
                LatLngBounds bounds = new LatLngBounds(lastCenter, lastCenter);
                AddressMapFragment fragment = (AddressMapFragment) this.view;
                DeferredValue<GoogleMapHandle> map = fragment.getGoogleMapDeferred();
                LifecycleOwnerHandle viewLifecycleOwner = fragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                DeferredObservers.observe(map, viewLifecycleOwner, new BoundsUpdater(bounds));
            } else {
                CameraPosition cameraPosition1 = ((AddressMapFragment) this.view).getCameraPosition();
                if (cameraPosition1 != null) {
                    LatLng latLng = cameraPosition1.target;
                    if (latLng != null) {
                        showCoordinates(latLng);
                    }
                }
            }
            CameraPosition cameraPosition2 = ((AddressMapFragment) this.view).getCameraPosition();
            // lastZoom is refreshed after either branch, so the next load compares against the
            // zoom seen now.
            this.lastZoom = (cameraPosition2 == null) ? 0.0F : cameraPosition2.zoom;
            // Setting handled to Unit skips the fallback below, so coordinates are shown at most
            // once per call.
            handled = Unit.INSTANCE;
        }
        if (handled == null) {
            CameraPosition cameraPosition = ((AddressMapFragment) this.view).getCameraPosition();
            if (cameraPosition != null) {
                LatLng latLng = cameraPosition.target;
                if (latLng != null) {
                    showCoordinates(latLng);
                }
            }
        }
    }

    /**
     * Runs when the camera settles: stores the zoom, restores the controls, then loads nearby
     * addresses for the new target when needed.
     */
    @Override
    public void onMapIdle() {
        DeferredValue map = ((AddressMapFragment) this.view).getGoogleMapDeferred();
        Intrinsics.checkNotNullParameter(map, "<this>");
        boolean isCompleted = map.isCompleted();
        // Takes the map only if the deferred has already completed; if it has not, the result is
        // null and no zoom is stored on this call.
        GoogleMapHandle googleMap = (GoogleMapHandle) (isCompleted ? map.getCompleted() : null);
        CameraPosition position;
        Number currentZoom;
        if (googleMap != null && (position = googleMap.getCameraPosition()) != null) {
            currentZoom = position.zoom;
        } else {
            currentZoom = null;
        }
        if (currentZoom != null) {
            getMapSettings().setZoom(currentZoom.floatValue());
        }

        // Reverses setVisible(true) from onCameraMove.
        this.navigator.setVisible(false);

        AddressMapFragment fragment = (AddressMapFragment) this.view;
        AddressMapBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View buttonLayout = binding.buttonLayout;
        if (buttonLayout.getHeight() <= 0) {
            // not measured yet: make it measurable and restore the controls after layout
            if (buttonLayout.getVisibility() == View.GONE) {
                buttonLayout.setVisibility(View.INVISIBLE);
            }
            buttonLayout.post(new MapIdleLayoutTask(buttonLayout, fragment));
        } else {
            AddressMapBinding binding1 = fragment.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout buttons = binding1.buttonLayout;
            Intrinsics.checkNotNullExpressionValue(buttons, "binding.buttonLayout");
            // Restores all three controls and sets their offsets to zero, undoing the shifts
            // applied in onCameraMove.
            ExtensionKt.setVisible(buttons, true);
            AddressMapBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShapeableImageView mapToggle = binding2.mapToggle;
            Intrinsics.checkNotNullExpressionValue(mapToggle, "binding.mapToggle");
            ExtensionKt.setVisible(mapToggle, true);
            AddressMapBinding binding3 = fragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FloatingActionButton myLocation = binding3.myLocation;
            Intrinsics.checkNotNullExpressionValue(myLocation, "binding.myLocation");
            ExtensionKt.setVisible(myLocation, true);
            ((OffsetController) fragment.buttonOffset.getValue()).setOffset(0.0F);
            ((OffsetController) fragment.toggleOffset.getValue()).setOffset(0.0F);
            ((OffsetController) fragment.locationOffset.getValue()).setOffset(0.0F);
        }

        AddressMapFragment fragment2 = (AddressMapFragment) this.view;
        DeferredValue<GoogleMapHandle> map2 = fragment2.getGoogleMapDeferred();
        LifecycleOwnerHandle viewLifecycleOwner = fragment2.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // BoundsUpdater gets null here, unlike the single-point bounds passed from onMapLoaded.
        DeferredObservers.observe(map2, viewLifecycleOwner, new BoundsUpdater(null));
        CameraPosition cameraPosition = ((AddressMapFragment) this.view).getCameraPosition();
        if (cameraPosition != null) {
            LatLng latLng = cameraPosition.target;
            if (latLng != null) {
                // A load is needed while the navigator is syncing, or else when the current item
                // has no non-blank address; an address of only spaces counts as missing.
                boolean shouldLoad = this.navigator.isSyncing();
                if (!shouldLoad) {
                    AddressModel current = (AddressModel) this.navigator.getCurrentItem().getValue();
                    shouldLoad = isNullOrBlank(current != null ? current.locationInfo : null);
                }
                if (shouldLoad) {
                    // Results are observed with the fragment's lifecycle owner and go to
                    // PostalCodeFactory together with this presenter and the target used for the
                    // query.
                    this.navigator.loadNearby(latLng, (JobSiteInfo) getJobSiteProvider().getSite().getValue())
                            .observe(((AddressMapFragment) this.view).getLifecycleOwner(), new PostalCodeFactory(this, latLng));
                }
                // Editing is enabled whenever there is a target, whether or not a load was
                // started.
                this.navigator.setEditable(true);
            }
        }
    }

    /**
     * Shows the status message first, then replaces the current item with a model that carries
     * only the coordinates, with its five other fields null.
     */
    public final void selectLocation(LatLng latLng) {
        if (this.networkState.isOffline()) {
            showStatusMessage(com.eltara.k.customer.standalone.R.string.kMCapp_orderAddress_SearchFieldText_appIsOffline);
        } else {
            showStatusMessage(com.eltara.k.customer.standalone.R.string.kDapp_common_loading);
        }
        this.navigator.setCurrentItem(new AddressModel(null, null, null, null, null, latLng.latitude, latLng.longitude));
    }

    /**
     * Formats the point through coordinateFormatter and writes it into the coordinates view; the
     * binding must be set.
     */
    public final void showCoordinates(LatLng latLng) {
        String result = this.coordinateFormatter.format(latLng);
        AddressMapFragment fragment = (AddressMapFragment) this.view;
        Objects.requireNonNull(fragment);
        Intrinsics.checkNotNullParameter(result, "coordinates");
        AddressMapBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.coordinates.setText(result);
    }

    /**
     * Clears the subtitle before putting the resolved string in the error slot, so status text
     * appears as the search model's error.
     */
    public final void showStatusMessage(int i) {
        getSearchModel().setSubtitle("");
        getSearchModel().setError(this.strings.formatString(i));
    }

    /**
     * Swaps map mode 1 and 4; any other value, or no value, leaves the mode unchanged.
     */
    public void toggleMapMode() {
        Integer num = (Integer) getMapSettings().getMapMode().getValue();
        if (num != null && num == 1) {
            getMapSettings().setMapMode(4);
        } else if (num != null && num == 4) {
            getMapSettings().setMapMode(1);
        }
    }

    /**
     * True for null info, a null address, or an address that is empty or only whitespace.
     */
    public static final boolean isNullOrBlank(LocationInfo locationInfo) {
        String str = locationInfo == null ? null : locationInfo.address;
        if (str == null || StringsKt.isBlank(str)) {
            return true;
        }
        return false;
    }
}
