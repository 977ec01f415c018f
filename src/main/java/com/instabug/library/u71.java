/*
 * Holds the views of the customer tickets screen. The constructor sets every field once and
 * nothing changes them afterwards, and getRoot gives the top FrameLayout.
 */
package com.instabug.library;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.eltara.k.common.order.map.TouchInterceptingMapView;
import com.eltara.k.common.order.map.TruckIcon;
import com.eltara.k.common.payload.ticket.NonAutoScrollingNestedScrollView;

/** View binding of the customer tickets screen (FragmentCustomerTicketsBinding, fragment_customer_tickets). */
public final class u71 implements ViewBinding {
    /**
     * The constructor's parameter names show what each letter holds: a the root, b the bottom
     * layout, c the map holder, d the payload comments list, e the delivered overlay text, f the
     * detail scroll container, g the detail pager, h the map and i the truck icon.
     */
    public final FrameLayout a;
    public final LinearLayout b;
    public final ConstraintLayout c;
    public final ConstraintLayout mapOverlayLayout;
    public final TextView mapOverlayText;
    public final RecyclerView d;
    public final TextView e;
    public final NonAutoScrollingNestedScrollView f;
    public final ViewPager2 g;
    public final TouchInterceptingMapView h;
    public final TruckIcon i;

    public u71(FrameLayout root, LinearLayout bottomLayout, ConstraintLayout mapLayoutHolder, ConstraintLayout mapOverlayLayout,
               TextView mapOverlayText, RecyclerView payloadComments, TextView payloadDeliveredOverlay,
               NonAutoScrollingNestedScrollView payloadDetailScrollContainer, ViewPager2 payloadDetailViewPager,
               TouchInterceptingMapView payloadDetailsMap, TruckIcon truckIcon) {
        this.a = root;
        this.b = bottomLayout;
        this.c = mapLayoutHolder;
        this.mapOverlayLayout = mapOverlayLayout;
        this.mapOverlayText = mapOverlayText;
        this.d = payloadComments;
        this.e = payloadDeliveredOverlay;
        this.f = payloadDetailScrollContainer;
        this.g = payloadDetailViewPager;
        this.h = payloadDetailsMap;
        this.i = truckIcon;
    }

    @Override
    public View getRoot() {
        // Returns field a, the view given to the constructor as root.
        return a;
    }
}
