/*
 * Shows the logistics step of order creation and exposes its views to a presenter. After the view
 * state is restored, the presenter configures the titles, button visibility, observers, click
 * handlers and the map on this fragment. Views are reached through a binding delegate built in the
 * constructor with ViewBinder.INSTANCE and through a second delegate that yields the map as a
 * Deferred, and both are keyed by the static property array. The presenter field has to be
 * assigned before onPrepareOptionsMenu or onViewStateRestored runs, because both read it through
 * getPresenter. LiveData observers and the back callback are tied to the view lifecycle owner
 * rather than to the fragment.
 */
package com.eltara.k.customer.orders.create.order;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.maps.MapView;
import com.instabug.library.at1;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.flow.Flow;
import com.instabug.library.ct1;
import com.instabug.library.e34;
import com.instabug.library.et1;
import kotlin.jvm.internal.PropertyReference1Impl;
import com.instabug.library.fa0;
import com.instabug.library.SnackbarUtils;
import com.instabug.library.AlertDialogBuilderWrapper;
import com.instabug.library.g80;
import com.instabug.library.LogisticsViewModel;
import com.instabug.library.ha0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import com.instabug.library.i80;
import androidx.lifecycle.LifecycleOwner;
import com.instabug.library.j80;
import com.instabug.library.k80;
import com.instabug.library.LogisticsPresenter;
import com.instabug.library.l80;
import androidx.lifecycle.FlowLiveDataConversions;
import com.instabug.library.m70;
import com.instabug.library.m80;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import com.google.android.material.shape.ShapeAppearanceModel;
import kotlin.collections.CollectionsKt;
import com.instabug.library.o70;
import com.instabug.library.PurchaseOrderWatcher;
import com.instabug.library.q70;
import com.instabug.library.r70;
import com.instabug.library.r71;
import com.instabug.library.s70;
import androidx.activity.OnBackPressedDispatcherKt;
import com.instabug.library.t70;
import dagger.Lazy;
import com.instabug.library.u70;
import com.instabug.library.v70;
import com.instabug.library.BaseActivity;
import com.google.android.material.shape.MaterialShapeDrawable;
import kotlinx.coroutines.Deferred;
import com.instabug.library.zx3;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ExtensionLaunchInStateClosure;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Screen for the logistics step of order creation: job site, delivery address, date and purchase
 * order. The view is driven by the presenter, which is cast to LogisticsViewModel throughout, so any other LogisticsPresenter
 * implementation fails with a ClassCastException.
 */
public final class CreateOrderLogisticsFragment extends BaseFragment implements m70 {

    // Property references for the delegated "binding" and "googleMap" properties.
    public static final KProperty[] delegatedProperties;

    /**
     * Assigned from outside this class and null until then; getPresenter throws instead of
     * returning null.
     */
    public LogisticsPresenter presenter;

    public e34 navigator;

    public SnackbarUtils stringProvider;

    public Lazy<AlertDialogBuilderWrapper> resourceStore;

    /**
     * Maps view ids to views found under getView(). It is cleared in onDestroyView, so a later
     * view hierarchy never gets views from an earlier one.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * Created with ViewBinder.INSTANCE, whose invoke turns a root view into the binding object
     * that getBinding returns.
     */
    public final FragmentViewBindingDelegate bindingDelegate;

    /**
     * Created with a provider that reads the MapView from the binding. onViewStateRestored reads
     * it as a Deferred through slot 1 of delegatedProperties.
     */
    public final at1 googleMapDelegate;

    static {
        // Index order matters: getBinding reads slot 0 and onViewStateRestored reads slot 1 for
        // the map, so swapping the entries would hand each delegate the other's property.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(CreateOrderLogisticsFragment.class, "binding",
                "getBinding()Lcom/eltara/k/customer/databinding/FragmentCreateOrderLogisticsBinding;", 0);
        properties[0] = bindingProperty;
        PropertyReference1Impl googleMapProperty = new PropertyReference1Impl(CreateOrderLogisticsFragment.class,
                "googleMap", "getGoogleMap()Lkotlinx/coroutines/Deferred;", 0);
        properties[1] = googleMapProperty;
        delegatedProperties = properties;
    }

    public CreateOrderLogisticsFragment() {
        ViewBinder binder = ViewBinder.INSTANCE;
        bindingDelegate = new FragmentViewBindingDelegate<>(this, binder);

        // Reads the binding only when invoked, not while the constructor runs, which is before the
        // fragment has any view.
        final class MapViewProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                MapView mapView = getBinding().k;
                Intrinsics.checkNotNullExpressionValue(mapView, "binding.jobSiteAddressMap");
                return mapView;
            }

            MapViewProvider() {
                // Arity 0, matching Function0.
                super(0);
            }
        }
        MapViewProvider mapViewProvider = new MapViewProvider();
        this.googleMapDelegate = new et1(this, mapViewProvider);
    }

    /**
     * Returns exactly two views in fixed order: the choose-address container, then the job-site
     * address title.
     */
    public final List<View> getNonInfoboxViews() {
        View[] views = new View[2];
        ConstraintLayout chooseAddressContainer = getBinding().c;
        Intrinsics.checkNotNullExpressionValue(chooseAddressContainer, "binding.chooseAddressContainer");
        views[0] = chooseAddressContainer;
        TextView jobSiteAddressTitle = getBinding().m;
        Intrinsics.checkNotNullExpressionValue(jobSiteAddressTitle, "binding.jobSiteAddressTitle");
        views[1] = jobSiteAddressTitle;
        return CollectionsKt.listOf(views);
    }

    public final r71 getBinding() {
        // Nothing is cached here; every call asks the delegate again, passing the binding property
        // from slot 0.
        return (r71) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final LogisticsPresenter getPresenter() {
        LogisticsPresenter presenter = this.presenter;
        if (presenter == null) {
            // Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw
            // null after it never runs; it only lets the branch end without a return value.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    public final List<View> getInfoBoxViews() {
        // Returns r then q as TextViews. q is also the purchase-order field that gets the text
        // watcher in onViewStateRestored, and r is where setTitleWithSubtitle writes.
        return CollectionsKt.listOf(new TextView[]{getBinding().r, getBinding().q});
    }

    public LifecycleOwner getLifecycleOwner() {
        // Uses the view's lifecycle, so observers registered with this owner stop when the view is
        // destroyed. Fragment.getViewLifecycleOwner throws IllegalStateException if called while
        // the fragment has no view.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");

        return viewLifecycleOwner;
    }

    public void setTitleWithSubtitle(String title, String subtitle) {
        CharSequence fallback = title;
        Intrinsics.checkNotNullParameter(title, "title");
        TextView titleView = getBinding().r;
        SpannableString spanned = null;
        // Styled text is built only when a subtitle is given and the fragment has a context. zx3.a
        // receives the title, a two-space separator, the subtitle, two colour resources, two font
        // resources and 1.0F.
        if (subtitle != null) {
            Context context = getContext();
            if (context != null) {
                spanned = zx3.a(title, "  ", subtitle,

                        R.color.fontPrimaryLight,

                        R.color.disabledText,

                        R.font.muli_extrabold,

                        R.font.muli_extrabold,

                        1.0F, context);
            }
        }

        // Falls back to the plain title when subtitle is null, the context is null, or zx3.a
        // returns null. For example, setTitleWithSubtitle("Logistics", null) shows just Logistics
        // without styling.
        titleView.setText(spanned != null ? spanned : fallback);
    }

    public void finish() {
        FragmentActivity activity = getActivity();
        // Finishes only a BaseActivity host. With no activity, or with another activity type, the
        // call does nothing, so the cancel menu item then has no effect.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework never calls onCreateOptionsMenu, onPrepareOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.menu_create_order, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager itself adds the returned view to
        // container.
        View inflate = inflater.inflate(R.layout.fragment_create_order_logistics, container, false);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the cache is emptied once the old hierarchy is gone; a kept cache
        // would hand detached views to the next view.
        _$_clearFindViewByIdCache();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        int itemId = item.getItemId();
        // Every branch leads to returning true, so the event counts as handled even when it only
        // reaches super. Home calls the presenter's f().
        if (itemId == android.R.id.home) {
            ((LogisticsViewModel) getPresenter()).f();
        } else if (itemId == R.id.actionCancel) {
            // Cancel records logistics_cancel through ha0.c with the presenter's v first, then
            // finishes the activity through the presenter's q cast back to this class.
            LogisticsViewModel logisticsPresenter = (LogisticsViewModel) getPresenter();
            ha0.c(logisticsPresenter.v, "logistics_cancel", null, null, null, null, 30);
            ((CreateOrderLogisticsFragment) logisticsPresenter.q).finish();
        } else {
            super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Delete is always hidden. Cancel shows only when the presenter's c() is false, which is
        // also the case in which onViewStateRestored shows the continue button and the
        // create-order title.
        menu.findItem(R.id.actionDelete).setVisible(false);
        menu.findItem(R.id.actionCancel).setVisible(!((LogisticsViewModel) getPresenter()).c());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Styles the ship-to marker background. The shape's bottom edge is an fa0 built from
        // ExtensionKt.dpToPx of 16 and 12; the fill is backgroundPrimaryDark, and the stroke has
        // width dpToPx of 1 in app_middleweight.
        TextView shipToMarker = getBinding().u;
        Object drawableDefault = MaterialShapeDrawable.SHADOW_COMPAT_MODE_DEFAULT;
        ShapeAppearanceModel.Builder shapeBuilder = ShapeAppearanceModel.builder();
        Context context = shipToMarker.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        float firstSize = ExtensionKt.dpToPx(context, 16);
        Context sizeContext = shipToMarker.getContext();
        Intrinsics.checkNotNullExpressionValue(sizeContext, "context");
        float secondSize = ExtensionKt.dpToPx(sizeContext, 12);
        shapeBuilder.setBottomEdge(new fa0(firstSize, secondSize, false));
        ShapeAppearanceModel shapeModel = shapeBuilder.build();
        MaterialShapeDrawable background = new MaterialShapeDrawable(shapeModel);
        background.setFillColor(ColorStateList.valueOf(ContextCompat.getColor(shipToMarker.getContext(),
                R.color.backgroundPrimaryDark)));
        Context strokeContext = shipToMarker.getContext();
        Intrinsics.checkNotNullExpressionValue(strokeContext, "context");
        background.setStroke(ExtensionKt.dpToPx(strokeContext, 1),
                ContextCompat.getColor(shipToMarker.getContext(), R.color.app_middleweight));
        shipToMarker.setBackground(background);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The presenter's setup runs inline on the LogisticsViewModel cast. Its q is cast back to
        // this class for every view access, so the presenter must hold this fragment as q.
        LogisticsViewModel logisticsPresenter = (LogisticsViewModel) getPresenter();
        // Passes the formatted text of b().f1() to a().g3 before any view wiring.
        logisticsPresenter.a().g3(logisticsPresenter.u.formatString(logisticsPresenter.b().f1()));
        CreateOrderLogisticsFragment logisticsView = (CreateOrderLogisticsFragment) logisticsPresenter.q;
        ComponentActivity activity = logisticsView.getActivity();
        // With no activity, no back callback is registered. Otherwise o70 is added enabled and
        // scoped to the view lifecycle, so it is removed when this view is destroyed and a new one
        // is added for the next view.
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, logisticsView.getViewLifecycleOwner(), true, new o70(logisticsView));
            }
        }
        // c() true hides the create-order title (8 is View.GONE). c() false sets the title text
        // and shows it (0 is View.VISIBLE).
        if (logisticsPresenter.c()) {
            View createOrderTitle = ((CreateOrderLogisticsFragment) logisticsPresenter.q).getBinding().g;
            Intrinsics.checkNotNullExpressionValue(createOrderTitle, "binding.createOrderTitle");
            createOrderTitle.setVisibility(8);
        } else {
            m70 titleTarget = logisticsPresenter.q;
            String title = logisticsPresenter.u.formatString(R.string.kMCapp_createNewOrderFirstScreen_title_createOrder);
            CreateOrderLogisticsFragment titleFragment = (CreateOrderLogisticsFragment) titleTarget;
            Objects.requireNonNull(titleFragment);
            Intrinsics.checkNotNullParameter(title, "title");
            titleFragment.getBinding().g.setText(title);
            View createOrderTitle = titleFragment.getBinding().g;
            Intrinsics.checkNotNullExpressionValue(createOrderTitle, "binding.createOrderTitle");
            createOrderTitle.setVisibility(0);
        }
        // The same flag makes exactly one of the continue button and the save layout visible,
        // never both.
        if (logisticsPresenter.c()) {
            View continueButton = ((CreateOrderLogisticsFragment) logisticsPresenter.q).getBinding().f;
            Intrinsics.checkNotNullExpressionValue(continueButton, "binding.continueButton");
            continueButton.setVisibility(8);
            View saveLogisticsLayout = ((CreateOrderLogisticsFragment) logisticsPresenter.q).getBinding().t;
            Intrinsics.checkNotNullExpressionValue(saveLogisticsLayout, "binding.saveLogisticsLayout");
            saveLogisticsLayout.setVisibility(0);
        } else {
            View continueButton = ((CreateOrderLogisticsFragment) logisticsPresenter.q).getBinding().f;
            Intrinsics.checkNotNullExpressionValue(continueButton, "binding.continueButton");
            continueButton.setVisibility(0);
            View saveLogisticsLayout = ((CreateOrderLogisticsFragment) logisticsPresenter.q).getBinding().t;
            Intrinsics.checkNotNullExpressionValue(saveLogisticsLayout, "binding.saveLogisticsLayout");
            saveLogisticsLayout.setVisibility(8);
        }
        // g80 is used three times, with arguments 0, 2 and 1, for the g5, q and G LiveData. Each
        // observer is bound to the view lifecycle owner.
        logisticsPresenter.b().g5().observe(((CreateOrderLogisticsFragment) logisticsPresenter.q).getLifecycleOwner(),
                new g80(logisticsPresenter, 0));
        Flow logisticsFlow = FlowLiveDataConversions.asFlow(logisticsPresenter.b().t4());
        // combine waits until the k80, c2 and h sources have each emitted once before l80 runs,
        // then reruns on every later emission from any of them. The result goes to
        // ExtensionKt.launchWhenStarted with j80 and i80.
        Flow combinedFlow = FlowKt.combine(new k80(logisticsFlow), FlowLiveDataConversions.asFlow(logisticsPresenter.a().c2()),
                FlowLiveDataConversions.asFlow(logisticsPresenter.a().h()), new l80(logisticsPresenter, null));
        LifecycleOwner collectOwner = ((CreateOrderLogisticsFragment) logisticsPresenter.q).getLifecycleOwner();
        i80 handler = new i80(null);
        ExtensionKt.launchWhenStarted(collectOwner, new j80(combinedFlow, handler, null));
        Flow stateFlow = FlowLiveDataConversions.asFlow(logisticsPresenter.b().t4());
        Flow selectionFlow = FlowLiveDataConversions.asFlow(logisticsPresenter.b().g5());
        m80 combiner = new m80(logisticsPresenter, null);
        // t4 is converted to a flow again here, separately from the flow above, and combined with
        // g5 by m80. The result is passed to ExtensionLaunchInStateClosure with the view owner and
        // Lifecycle.State.STARTED.
        Flow combined = FlowKt.combine(stateFlow, selectionFlow, combiner);
        LifecycleOwner stateOwner = ((CreateOrderLogisticsFragment) logisticsPresenter.q).getLifecycleOwner();
        Lifecycle.State state = Lifecycle.State.STARTED;
        Intrinsics.checkNotNullParameter(combined, "<this>");
        Intrinsics.checkNotNullParameter(stateOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(state, "state");
        new ExtensionLaunchInStateClosure(stateOwner, state, combined);
        logisticsPresenter.b().q().observe(((CreateOrderLogisticsFragment) logisticsPresenter.q).getLifecycleOwner(),
                new g80(logisticsPresenter, 2));
        logisticsPresenter.b().G().observe(((CreateOrderLogisticsFragment) logisticsPresenter.q).getLifecycleOwner(),
                new g80(logisticsPresenter, 1));
        CreateOrderLogisticsFragment fragment = (CreateOrderLogisticsFragment) logisticsPresenter.q;
        // Click targets are the job site, address and date containers, then the continue and save
        // buttons; each gets its own handler holding this fragment.
        ConstraintLayout chooseJobSiteContainer = fragment.getBinding().e;
        Intrinsics.checkNotNullExpressionValue(chooseJobSiteContainer, "binding.chooseJobSiteContainer");
        ExtensionKt.setOnClick(chooseJobSiteContainer, new q70(fragment));
        ConstraintLayout chooseAddressContainer = fragment.getBinding().c;
        Intrinsics.checkNotNullExpressionValue(chooseAddressContainer, "binding.chooseAddressContainer");
        ExtensionKt.setOnClick(chooseAddressContainer, new r70(fragment));
        ConstraintLayout chooseDateContainer = fragment.getBinding().d;
        Intrinsics.checkNotNullExpressionValue(chooseDateContainer, "binding.chooseDateContainer");
        ExtensionKt.setOnClick(chooseDateContainer, new s70(fragment));
        TextView purchaseOrderText = fragment.getBinding().q;
        Intrinsics.checkNotNullExpressionValue(purchaseOrderText, "binding.purchaseOrderInput");
        // The purchase-order field gets a PurchaseOrderWatcher for text changes and also an IME
        // action handler.
        purchaseOrderText.addTextChangedListener(new PurchaseOrderWatcher(fragment));
        EditText purchaseOrderInput = fragment.getBinding().q;
        Intrinsics.checkNotNullExpressionValue(purchaseOrderInput, "binding.purchaseOrderInput");
        ExtensionKt.setImeActionHandler(purchaseOrderInput);
        Button continueButton = fragment.getBinding().f;
        Intrinsics.checkNotNullExpressionValue(continueButton, "binding.continueButton");
        ExtensionKt.setOnClick(continueButton, new t70(fragment));
        Button saveLogisticsButton = fragment.getBinding().s;
        Intrinsics.checkNotNullExpressionValue(saveLogisticsButton, "binding.saveLogisticsButton");
        ExtensionKt.setOnClick(saveLogisticsButton, new u70(fragment));
        // Reading the map delegate through slot 1 returns a Deferred, which ct1.a receives
        // together with the view lifecycle owner and v70.
        Deferred googleMap = (Deferred) fragment.googleMapDelegate.a(fragment, delegatedProperties[1]);
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        ct1.a(googleMap, viewLifecycleOwner, new v70(fragment));
    }

    public NavController findNavController() {
        // This check cannot fail because this is never null. NavHostFragment.findNavController
        // throws IllegalStateException when no NavController is found for the fragment.
        Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        return controller;
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this._$_findViewCache;
        View cached = cache.get(id);
        // On a miss, the view is searched for under getView() and stored only when found. If there
        // is no view or no match, the method returns null and caches nothing, so the next call
        // searches again.
        if (cached == null) {
            View root = this.getView();
            if (root != null) {
                cached = root.findViewById(id);
                if (cached != null) {
                    cache.put(id, cached);
                    return cached;
                }
            }
            cached = null;
        }

        return cached;
    }
}
