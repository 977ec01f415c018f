package com.instabug.library;

import com.google.android.gms.maps.SupportMapFragment;

public final class MapFragmentItem extends LambdaBase implements Supplier {
    public final SupportMapFragment mapFragment;

    @Override
    public Object getContent() {
        // Always returns the same fragment instance that was given to the constructor.
        return mapFragment;
    }

    public MapFragmentItem(SupportMapFragment supportMapFragment) {
        super(0);
        mapFragment = supportMapFragment;
    }
}
