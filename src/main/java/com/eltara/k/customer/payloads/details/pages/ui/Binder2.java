/*
 * Binds an inflated ticket-details layout by looking up ten required child views by id and packing
 * them, together with the root cast to FrameLayout, into a u71. It is a one-argument Kotlin
 * function reference with one shared INSTANCE, so it can be passed wherever a View-to-binding
 * function is expected. The first view that is not found ends binding with a NullPointerException
 * that names that view's resource.
 */
package com.eltara.k.customer.payloads.details.pages.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.instabug.library.u71;
import com.eltara.k.common.order.map.TouchInterceptingMapView;
import com.eltara.k.common.order.map.TruckIcon;
import com.eltara.k.common.payload.ticket.NonAutoScrollingNestedScrollView;
import com.eltara.k.customer.standalone.R;
import androidx.viewbinding.ViewBindings;

public final class Binder2 extends FunctionReferenceImpl implements Function1 {

    public static final Binder2 INSTANCE = new Binder2();

    public Object invoke(Object obj) {
        View view = (View)obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id always holds the id of the lookup in progress, so when the nested checks fall through
        // it names the first missing view. For example, if bottomLayout and mapLayoutHolder exist
        // but mapOverlayLayout does not, id stays at R.id.mapOverlayLayout and that resource name
        // goes into the exception.
        int id = R.id.bottomLayout;
        LinearLayout bottomLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.bottomLayout);
        if (bottomLayout != null) {
            id = R.id.mapLayoutHolder;
            ConstraintLayout mapLayoutHolder = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.mapLayoutHolder);
            if (mapLayoutHolder != null) {
                id = R.id.mapOverlayLayout;
                ConstraintLayout mapOverlayLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.mapOverlayLayout);
                if (mapOverlayLayout != null) {
                    id = R.id.mapOverlayText;
                    TextView mapOverlayText = (TextView)ViewBindings.findChildViewById(view, R.id.mapOverlayText);
                    if (mapOverlayText != null) {
                        id = R.id.payloadComments;
                        RecyclerView payloadComments = (RecyclerView)ViewBindings.findChildViewById(view, R.id.payloadComments);
                        if (payloadComments != null) {
                            id = R.id.payloadDeliveredOverlay;
                            TextView payloadDeliveredOverlay = (TextView)ViewBindings.findChildViewById(view, R.id.payloadDeliveredOverlay);
                            if (payloadDeliveredOverlay != null) {
                                id = R.id.payloadDetailScrollContainer;
                                NonAutoScrollingNestedScrollView payloadDetailScrollContainer = (NonAutoScrollingNestedScrollView)ViewBindings.findChildViewById(view, R.id.payloadDetailScrollContainer);
                                if (payloadDetailScrollContainer != null) {
                                    id = R.id.payloadDetailViewPager;
                                    ViewPager2 payloadDetailViewPager = (ViewPager2)ViewBindings.findChildViewById(view, R.id.payloadDetailViewPager);
                                    if (payloadDetailViewPager != null) {
                                        id = R.id.payloadDetailsMap;
                                        TouchInterceptingMapView payloadDetailsMap = (TouchInterceptingMapView)ViewBindings.findChildViewById(view, R.id.payloadDetailsMap);
                                        if (payloadDetailsMap != null) {
                                            id = R.id.truckIcon;
                                            TruckIcon truckIcon = (TruckIcon)ViewBindings.findChildViewById(view, R.id.truckIcon);
                                            if (truckIcon != null) {
                                                // All ten lookups succeeded at this point. The root
                                                // must itself be a FrameLayout, or the cast throws a
                                                // ClassCastException here.
                                                return new u71((FrameLayout)view, bottomLayout, mapLayoutHolder, mapOverlayLayout, mapOverlayText, payloadComments, payloadDeliveredOverlay, payloadDetailScrollContainer, payloadDetailViewPager, payloadDetailsMap, truckIcon);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the full package:type/entry name of the missing id, so the message
        // points at the exact view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public Binder2() {
        // Arity 1, the owner class u71, and the bind name and JVM signature describe this function
        // reference to the Kotlin runtime.
        super(1, u71.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/customer/databinding/FragmentCustomerTicketsBinding;", 0);
    }
}
