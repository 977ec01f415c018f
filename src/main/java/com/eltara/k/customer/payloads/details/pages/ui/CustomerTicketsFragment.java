/*
 * Customer-side ticket details screen built on the shared TicketsFragment. It supplies that base
 * class with the views it needs, all read from one view binding, plus a lazily measured map height
 * and a map handle. The binding delegate runs Binder2 on the fragment's view, and both the
 * payload-information binding and the map handle are derived from that binding, so none of them
 * can be used before the view exists. Choosing a payload returns its id to the calling activity
 * and finishes it, while paper tickets open in a CustomerPaperTicketFragment.
 */
package com.eltara.k.customer.payloads.details.pages.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.model.LatLng;
import com.instabug.library.at1;
import com.google.android.gms.maps.model.Marker;
import kotlin.Pair;
import com.google.android.gms.maps.model.MarkerOptions;
import com.instabug.library.ct1;
import com.instabug.library.et1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import com.instabug.library.ks2;
import com.instabug.library.kz1;
import com.instabug.library.lz1;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.instabug.library.pc0;
import com.instabug.library.pz1;
import com.instabug.library.qc0;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.instabug.library.tc0;
import com.instabug.library.u71;
import kotlin.Lazy;
import kotlinx.coroutines.Deferred;
import com.instabug.library.zt2;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.common.payload.ticket.NonAutoScrollingNestedScrollView;
import com.eltara.k.common.payload.ticket.TicketsFragment;
import com.eltara.k.common.payload.ticket.paper.PaperTicketFragment;
import com.eltara.k.customer.payloads.details.paper.ui.CustomerPaperTicketFragment;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import kotlin.LazyKt;
import androidx.core.os.BundleKt;

public final class CustomerTicketsFragment extends TicketsFragment implements qc0, lz1 {
    /**
     * Property references used as keys for the delegates: index 0 for binding, 1 for the
     * payload-information binding, 2 for the map. The order must match the indexes read in
     * getBinding, getInfoView and onViewCreated.
     */
    public static final KProperty[] viewProperties;

    public kz1 mapHeaderPresenter;
    public pc0 presenter;
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public final FragmentViewBindingDelegate binding;
    public final FragmentViewBindingDelegate payloadInformationBinding2;
    public final at1 map;
    public Marker mapMarker;
    public boolean isFirstLoad;

    static {
        KProperty[] l=new KProperty[3];
        PropertyReference1Impl f = new PropertyReference1Impl(CustomerTicketsFragment.class, "binding", "getBinding()Lcom/eltara/k/customer/databinding/FragmentCustomerTicketsBinding;", 0);
        l[0]=f;

        PropertyReference1Impl f2 = new PropertyReference1Impl(CustomerTicketsFragment.class, "payloadInformationBinding", "getPayloadInformationBinding()Lcom/eltara/k/common/databinding/PayloadInformationBinding;", 0);
        l[1]=f2;

        PropertyReference1Impl f3 = new PropertyReference1Impl(CustomerTicketsFragment.class, "map", "getMap()Lkotlinx/coroutines/Deferred;", 0);
        l[2]=f3;
        viewProperties = l;
    }

    public CustomerTicketsFragment() {
        final class MapHeightSupplier extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Reads the map height dimension on first use only. The fragment must be attached
                // by then, because getResources needs a host.
                return getResources().getDimensionPixelSize(R.dimen.googleMapHeight);
            }

            MapHeightSupplier() {
                super(0);
            }
        }
        mapHeight = LazyKt.lazy(new MapHeightSupplier());

        Binder2 vbFactory = Binder2.INSTANCE;
        binding = new FragmentViewBindingDelegate<>(this, vbFactory);

        final class PayloadInformationBinder extends Lambda implements Function1 {

            public Object invoke(Object ptr) {
                View p0 =(View) ptr;
                Intrinsics.checkNotNullParameter(p0, "it");
                // Builds the nested binding from field a of the main binding rather than from the
                // passed view, so it follows whatever getBinding currently returns.
                return zt2.b(getBinding().a);
            }

            PayloadInformationBinder() {
                super(1);
            }
        }
        PayloadInformationBinder payloadInformationFactory = new PayloadInformationBinder();
        payloadInformationBinding2 = new FragmentViewBindingDelegate<>(this, payloadInformationFactory);
        final class MapViewProvider extends Lambda implements Function0 {
            public Object invoke() {
                // Supplies getBinding().h only when et1 asks for it, so the binding is not touched
                // during construction, when no view exists yet.
                return getBinding().h;
            }

            MapViewProvider() {
                super(0);
            }
        }
        final MapViewProvider mapViewProvider = new MapViewProvider();

        map = new et1(this, mapViewProvider);
    }

    public final u71 getBinding() {
        return (u71) binding.getValue(this, viewProperties[0]);
    }

    public final kz1 getMapHeaderPresenter() {
        kz1 mapHeaderPresenterKz = mapHeaderPresenter;
        if (mapHeaderPresenterKz != null) {
            return mapHeaderPresenterKz;
        } else {
            // Works like a Kotlin lateinit: reading before assignment throws
            // UninitializedPropertyAccessException instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("mapHeaderPresenter");
            throw null;
        }
    }

    @Override
    public pc0 getPresenter() {
        pc0 pcd = presenter;
        if (pcd != null) {
            return pcd;
        } else {
            // Follows the same lateinit rule as getMapHeaderPresenter.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    public final Lazy mapHeight;

    @Override
    public int o0() {
        // The lazy value is boxed, so it is unwrapped through Number. Only the first call touches
        // resources.
        return ((Number) mapHeight.getValue()).intValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_customer_tickets, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache once the view is destroyed keeps _$_findCachedViewById from returning
        // views of the old hierarchy after a new one is created.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        kz1 kzPre = getMapHeaderPresenter();
        // The map header presenter must be a pz1 whose field a is a CustomerTicketsFragment. Any
        // other type fails here with a ClassCastException.
        CustomerTicketsFragment preFragment = (CustomerTicketsFragment) ((pz1) kzPre).a;
        Deferred mapDeferred = (Deferred) preFragment.map.a(preFragment, viewProperties[2]);
        LifecycleOwner owner = preFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");

        // Passes the view lifecycle owner, which is new for each created view, rather than the
        // fragment itself.
        ct1.a(mapDeferred, owner, new tc0(preFragment));
        isFirstLoad = false;
    }

    @Override
    public void A1() {

    }

    @Override
    public void w0(String s) {
        // A detached fragment has no activity, so the call is ignored. Otherwise the id goes back
        // as a RESULT_OK (-1) result under EXTRA_KEY_SELECTED_PAYLOAD_ID_KEY, and the activity
        // closes.
        Activity activity = getActivity();
        if (activity != null) {
            Intent data = new Intent();

            data.putExtra("EXTRA_KEY_SELECTED_PAYLOAD_ID_KEY", s);
            activity.setResult(-1, data);
            activity.finish();
        }
    }

    @Override
    public PaperTicketFragment createPaperFragment(ks2 ks) {
        ks2 newState = ks;
        CustomerPaperTicketFragment.Companion paperTicketBuilder = CustomerPaperTicketFragment.Companion;
        // requireNonNull only guards the companion reference. The fragment is then built directly
        // and receives the state under PAPER_TICKET_INPUT.
        Objects.requireNonNull(paperTicketBuilder);
        CustomerPaperTicketFragment customerPaperTicketFragment = new CustomerPaperTicketFragment();
        customerPaperTicketFragment.setArguments(BundleKt.bundleOf(new Pair<>("PAPER_TICKET_INPUT", newState)));
        return customerPaperTicketFragment;
    }

    @Override
    public RecyclerView getRecyclerView() {
        RecyclerView rvComments = getBinding().d;
        Intrinsics.checkNotNullExpressionValue(rvComments, "binding.payloadComments");
        return rvComments;
    }

    @Override
    public TextView getInfoView() {
        zt2 pibind = (zt2) payloadInformationBinding2.getValue(this, viewProperties[1]);
        TextView infoTvInfoIcon = pibind.b;
        Intrinsics.checkNotNullExpressionValue(infoTvInfoIcon, "payloadInformationBinding.generalCondition");
        return infoTvInfoIcon;
    }

    @Override
    public TextView getOverlayView() {
        TextView foverlay = getBinding().e;
        Intrinsics.checkNotNullExpressionValue(foverlay, "binding.payloadDeliveredOverlay");
        return foverlay;
    }

    @Override
    public NestedScrollView getScrollView() {
        NonAutoScrollingNestedScrollView wrapper = getBinding().f;
        Intrinsics.checkNotNullExpressionValue(wrapper, "binding.payloadDetailScrollContainer");
        return wrapper;
    }

    @Override
    public int i0() {
        // Current vertical scroll offset of the scroll container in pixels, which is 0 at the top.
        return getBinding().f.getScrollY();
    }

    @Override
    public ViewPager2 getPager() {
        ViewPager2 pager = getBinding().g;
        Intrinsics.checkNotNullExpressionValue(pager, "binding.payloadDetailViewPager");
        return pager;
    }

    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    public View _$_findCachedViewById(int i) {
        // Returns null when the fragment has no view or the id is absent. Only hits are cached, so
        // a miss is retried on the next call.
        View view = viewCache.get(i);
        if (view == null) {
            View v = getView();
            if (v != null) {
                view = v.findViewById(i);
                if (view != null) {
                    viewCache.put(i, view);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
        return view;
    }

    public static final MarkerOptions createMapMarker(CustomerTicketsFragment fragment, LatLng latLng, int resourcId) {
        MarkerOptions mapImage = null;
        // Returns null when there is no position or when the drawable cannot be loaded.
        if (latLng != null) {
            Drawable dr = fragment.getResources().getDrawable(resourcId, null);
            if (dr != null) {
                mapImage = new MarkerOptions();
                // Render the drawable into a bitmap for the marker icon
                Canvas canvas = new Canvas();
                // The bitmap takes the drawable's intrinsic size, so it is drawn unscaled. For
                // example, a 48x64 drawable gives a 48x64 ARGB_8888 bitmap with bounds
                // (0,0,48,64). The drawable must report a positive width and height for
                // createBitmap to accept them.
                Bitmap bmp = Bitmap.createBitmap(dr.getIntrinsicWidth(), dr.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bmp);
                dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
                dr.draw(canvas);
                mapImage.icon(BitmapDescriptorFactory.fromBitmap(bmp));
                mapImage.position(latLng);
            }
        }
        return mapImage;
    }

}
