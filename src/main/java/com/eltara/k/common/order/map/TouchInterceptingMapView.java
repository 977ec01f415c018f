/*
 * Stops ancestor views from intercepting touches while a gesture is in progress on the map.
 */
package com.eltara.k.common.order.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

/** A MapView inside a scrolling screen: while a finger is on the map, its parents don't take the gesture for scrolling. */
public class TouchInterceptingMapView extends MapView {
    public TouchInterceptingMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Every event except UP and CANCEL asks the parents not to intercept. A DOWN or MOVE turns
        // this on, and lifting the finger turns it off.
        getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        return super.dispatchTouchEvent(ev);
    }
}
