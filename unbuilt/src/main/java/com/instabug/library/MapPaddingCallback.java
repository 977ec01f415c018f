/*
 * Configures a map once it is created, for the address map fragment. It pads the top and bottom so
 * the map clears the fragment's top panel. It registers the fragment's presenter for camera idle,
 * camera move and marker clicks, then turns off the compass, toolbar, rotate and tilt gestures and
 * indoor maps. Each remote call that fails is rethrown as RemoteCallException.
 */
package com.instabug.library;

import android.content.Context;
import android.os.RemoteException;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.orders.create.address.map.AddressMapFragment;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class MapPaddingCallback extends ArityLambda implements SingleArgFunction {

    public final AddressMapFragment fragment;

    /**
     * The superclass takes 1 as the arity, matching the single map argument that invoke receives.
     */
    public MapPaddingCallback(AddressMapFragment addressMapFragment) {
        super(1);
        this.fragment = addressMapFragment;
    }

    @Override
    public Object invoke(Object value) {
        int right;
        int height;
        // The argument is the map controller that has finished creating, cast from the untyped
        // invoke parameter.
        MapController awaitWhenCreated = (MapController) value;
        Intrinsics.checkNotNullParameter(awaitWhenCreated, "$this$awaitWhenCreated");
        AddressMapBinding binding = this.fragment.binding;
        // Throws if the fragment's view binding is not set, so this must run only while the
        // fragment's views exist.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // No horizontal padding is applied, so the map keeps the container's full width.
        int width = binding.mapContainer.getRight();
        AddressMapBinding binding2 = this.fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int height2 = binding2.topPanel.getHeight();
        Context context = this.fragment.getContext();
        // Without a context the extra gap is 0, so the padding equals the top panel's height
        // alone.
        if (context == null) {
            height = 0;
            right = width;
        } else {
            right = width;
            // Adds a gap of 6 dp, converted to pixels, below the panel.
            height = (int) ExtensionKt.dpToPx(context, 6);
        }
        // Example: a 120 px top panel with a 12 px gap gives 132 px, used for both the top and the
        // bottom padding so the visible map stays vertically centred.
        int top = height2 + height;
        awaitWhenCreated.setPadding(0, top, 0, top);
        AddressMapPresenter presenter = this.fragment.getPresenter();
        try {
            // Each listener stub wraps the presenter fetched just before it, so the presenter gets
            // the camera-idle events.
            awaitWhenCreated.delegate.setCameraIdleListener(new CameraIdleListenerStub(presenter));
        } catch (RemoteException e0) {
            throw new RemoteCallException(e0);
        }
        AddressMapPresenter presenter2 = this.fragment.getPresenter();
        try {
            // The same presenter receives camera-move events through a second stub.
            awaitWhenCreated.delegate.setCameraMoveListener(new CameraMoveListenerStub(presenter2));
        } catch (RemoteException e1) {
            throw new RemoteCallException(e1);
        }
        // The presenter is passed directly as the marker click listener, with no stub.
        awaitWhenCreated.setMarkerClickListener(this.fragment.getPresenter());
        MapUiSettings uiSettings = awaitWhenCreated.getUiSettings();
        Objects.requireNonNull(uiSettings);
        // The four settings are applied in order inside nested try blocks; a RemoteException at
        // any step stops the steps after it and is rethrown wrapped.
        try {
            ((MapUiSettingsDelegate) uiSettings.delegate).setCompassEnabled(false);
            try {
                ((MapUiSettingsDelegate) uiSettings.delegate).setMapToolbarEnabled(false);
                try {
                    ((MapUiSettingsDelegate) uiSettings.delegate).setRotateGesturesEnabled(false);
                    try {
                        ((MapUiSettingsDelegate) uiSettings.delegate).setTiltGesturesEnabled(false);
                        awaitWhenCreated.setIndoorEnabled(false);
                        // Reached only after every setting succeeded; VoidResult.INSTANCE is the
                        // lambda's empty result.
                        return VoidResult.INSTANCE;
                    } catch (RemoteException e2) {
                        throw new RemoteCallException(e2);
                    }
                } catch (RemoteException e3) {
                    throw new RemoteCallException(e3);
                }
            } catch (RemoteException e4) {
                throw new RemoteCallException(e4);
            }
        } catch (RemoteException e5) {
            throw new RemoteCallException(e5);
        }
    }
}
