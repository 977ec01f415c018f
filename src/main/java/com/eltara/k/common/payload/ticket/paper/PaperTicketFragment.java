/*
 * Abstract base fragment that draws a paper-ticket preview with one to three item lists side by
 * side. Subclasses supply the ticket, header and footer views and the presenter, and the lists
 * come from a binding built by PaperBindingFunction. onViewCreated resets the per-section state
 * and sizes each list column to fit the screen. It then calls the presenter's d(), pins the
 * ticket, header and footer between the first and last list, and gives the ticket view a rounded
 * background with half-circle notches on both sides. B0 then fills the lists, creating adapters on
 * first use and recording in sectionVisibility which sections have shown content.
 */
package com.eltara.k.common.payload.ticket.paper;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import com.eltara.k.common.databinding.TicketContentBinding;
import com.instabug.library.es2;
import com.instabug.library.ViewBinder;
import com.instabug.library.AlertDialogBuilderWrapper;
import com.instabug.library.PaperTicketLayoutChangeListener;
import com.instabug.library.LabelValueItem;
import com.instabug.library.TicketTimelineItem;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import com.instabug.library.fs2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.instabug.library.oe1;
import dagger.Lazy;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.common.payload.ui.list.NoScrollLinearLayoutManager;
import com.eltara.k.common.payload.ui.list.TicketListItem;
import com.eltara.k.customer.standalone.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.math.MathKt;

public abstract class PaperTicketFragment extends BaseFragment implements fs2 {
    /**
     * Holds the KProperty for listsBinding; getListsBinding passes properties[0] to the delegate.
     */
    public static final KProperty[] properties;
    public Map<Integer, View> _$_findViewCache;

    /**
     * Starts empty in the constructor and is set back to empty in onViewCreated.
     */
    public Map<Integer, Integer> sectionSpans;
    /**
     * Maps a list index from 0 to 2 to whether that section has shown content; B0 rebuilds it, and
     * an entry that was true stays true.
     */
    public Map<Integer, Boolean> sectionVisibility;
    public Lazy<AlertDialogBuilderWrapper> utilsProvider;

    public final FragmentViewBindingDelegate listsBinding;

    static {
        KProperty[] delegatedProperties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(PaperTicketFragment.class, "listsBinding",
                "getListsBinding()Lcom/eltara/k/common/databinding/TicketContentBinding;", 0);
        delegatedProperties[0] = bindingProperty;
        properties = delegatedProperties;
    }

    /**
     * Anchors the start of the ticket, header and footer to the first list's start and their end
     * to the last present list's end, so all three span every column.
     */
    final class ListConstraintsUpdater extends Lambda implements Function1 {
        final PaperTicketFragment this$0;

        ListConstraintsUpdater(PaperTicketFragment paperTicketFragmentThis$0) {
            super(1);
            this.this$0 = paperTicketFragmentThis$0;
        }

        @Override
        public Object invoke(Object obj) {
            ConstraintSet constraintSet = (ConstraintSet) obj;
            Intrinsics.checkNotNullParameter(constraintSet, "$this$updateConstraints");
            constraintSet.connect(this.this$0.getTicketView().getId(), ConstraintSet.START, this.this$0.getFirstListView().getId(), ConstraintSet.START);
            constraintSet.connect(this.this$0.getHeaderView().getId(), ConstraintSet.START, this.this$0.getFirstListView().getId(), ConstraintSet.START);
            constraintSet.connect(this.this$0.getFooterView().getId(), ConstraintSet.START, this.this$0.getFirstListView().getId(), ConstraintSet.START);
            RecyclerView thirdListView = this.this$0.getThirdListView();
            // Falls back from the third list to the second and then to the first, which is never
            // null because the binding requires it.
            if (thirdListView == null && (thirdListView = this.this$0.getSecondListView()) == null) {
                thirdListView = this.this$0.getFirstListView();
            }
            int id = thirdListView.getId();
            constraintSet.connect(this.this$0.getTicketView().getId(), ConstraintSet.END, id, ConstraintSet.END);
            constraintSet.connect(this.this$0.getHeaderView().getId(), ConstraintSet.END, id, ConstraintSet.END);
            constraintSet.connect(this.this$0.getFooterView().getId(), ConstraintSet.END, id, ConstraintSet.END);
            return Unit.INSTANCE;
        }
    }

    public PaperTicketFragment() {
        FragmentViewBindingDelegate listsBinding;
        listsBinding = new FragmentViewBindingDelegate<>(this, PaperBindingFunction.INSTANCE);
        this.listsBinding = listsBinding;
        this._$_findViewCache = new LinkedHashMap<>();
        this.sectionVisibility = MapsKt.emptyMap();
        this.sectionSpans = MapsKt.emptyMap();
    }

    @Override
    public void B0(List<? extends TicketListItem>... listArr) {
        Boolean bool;
        // Index 1 maps to the second list and 2 to the third; any other index, 0 included, maps to
        // the first list.
        ArrayList arrayList = new ArrayList(listArr.length);
        int i = 0;
        for (List<? extends TicketListItem> list : listArr) {
            int i2 = i + 1;
            Integer numValueOf = Integer.valueOf(i);
            RecyclerView recyclerViewFindListViewByIndex = i != 1 ? i != 2 ? getFirstListView() : getThirdListView() : getSecondListView();
            if (recyclerViewFindListViewByIndex != null) {
                // Only a CommonBindingListAdapter is updated in place, and updateItems(list,
                // false) gives its Boolean result; no adapter or any other adapter type leaves
                // itemsSame null.
                RecyclerView.Adapter adapter = recyclerViewFindListViewByIndex.getAdapter();
                Boolean itemsSame = null;
                if (adapter != null) {
                    if (!(adapter instanceof CommonBindingListAdapter)) {
                        adapter = null;
                    }
                    CommonBindingListAdapter commonBindingListAdapter = (CommonBindingListAdapter) adapter;
                    if (commonBindingListAdapter != null) {
                        itemsSame = commonBindingListAdapter.updateItems(list, false);
                    }
                }
                // A null result installs a new adapter with the label-value and timeline binders,
                // a non-scrolling layout manager and a layout-change listener for this index, and
                // the section then counts as true.
                if (itemsSame == null) {
                    es2 presenter = getPresenter();
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                    ViewBinder[] binders = {LabelValueItem.Binder.INSTANCE, TicketTimelineItem.Binder.INSTANCE};
                    recyclerViewFindListViewByIndex.setAdapter(new CommonBindingListAdapter<>(list, presenter, viewLifecycleOwner, binders));
                    recyclerViewFindListViewByIndex.setLayoutManager(new NoScrollLinearLayoutManager(recyclerViewFindListViewByIndex.getContext()));
                    recyclerViewFindListViewByIndex.addOnLayoutChangeListener(new PaperTicketLayoutChangeListener(this, i, recyclerViewFindListViewByIndex));
                    itemsSame = true;
                }
                bool = Boolean.valueOf(itemsSame.booleanValue());
            } else {
                bool = null;
            }
            // A section is visible if this update gave true or it was already true. For example,
            // true on the first call and false later still yields true; a missing list gives null,
            // so only the earlier value counts.
            arrayList.add(new Pair(numValueOf, Boolean.valueOf(Intrinsics.areEqual((Object) bool, (Object) true) || Intrinsics.areEqual(this.sectionVisibility.get(Integer.valueOf(i)), (Object) true))));
            i = i2;
        }
        // The map is rebuilt only from this call's entries, so indexes beyond listArr's length are
        // dropped.
        this.sectionVisibility = MapsKt.toMap(arrayList);
    }

    public final TicketContentBinding getListsBinding() {
        return (TicketContentBinding) this.listsBinding.getValue(this, properties[0]);
    }

    public LifecycleOwner L() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        return viewLifecycleOwner;
    }

    public final RecyclerView getFirstListView() {
        // payloadItems1 is never null, because PaperBindingFunction throws without it; the second
        // and third lists may be null.
        RecyclerView recyclerView = getListsBinding().payloadItems1;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "listsBinding.payloadItems1");
        return recyclerView;
    }

    public final RecyclerView getSecondListView() {
        return getListsBinding().payloadItems2;
    }

    public final RecyclerView getThirdListView() {
        return getListsBinding().payloadItems3;
    }

    public abstract View getFooterView();

    public abstract View getHeaderView();

    public abstract es2 getPresenter();

    public abstract View getTicketView();

    @Override
    public int getColumnCount() {
        // Decided by the last present list: a third list gives 3 even if the second is absent,
        // otherwise a second gives 2, otherwise 1.
        return getThirdListView() != null ? 3 : getSecondListView() != null ? 2 : 1;
    }

    @Override
    public void onDestroyView() {
        // The presenter is told before the base teardown, and the view cache is cleared after it.
        getPresenter().onDestroyView();
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Clears state from any earlier view of this fragment, so a recreated view starts with no
        // visible or spanned sections.
        this.sectionVisibility = MapsKt.emptyMap();
        this.sectionSpans = MapsKt.emptyMap();
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.responsive_design_column_width);
        // Available width is the screen width minus the nav bar width and two margins.
        int i = (getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.navBarWidth)) - (getResources().getDimensionPixelSize(R.dimen.margin) * 2);
        // Each list column is as wide as the design column, but no wider than its share of the screen.
        int iMinOf = ((Number) RangesKt.coerceAtMost(dimensionPixelSize, MathKt.roundToInt((float) i / getColumnCount()))).intValue();
        // Example: 900 px available over 2 columns rounds to 450, so a 400 px design column stays
        // at 400; over 3 columns it becomes 300 instead.
        View firstListView = getFirstListView();
        ViewGroup.LayoutParams layoutParams = firstListView.getLayoutParams();
        layoutParams.width = iMinOf;
        firstListView.setLayoutParams(layoutParams);
        View secondListView = getSecondListView();
        if (secondListView != null) {
            ViewGroup.LayoutParams layoutParams2 = secondListView.getLayoutParams();
            layoutParams2.width = iMinOf;
            secondListView.setLayoutParams(layoutParams2);
        }
        View thirdListView = getThirdListView();
        if (thirdListView != null) {
            ViewGroup.LayoutParams layoutParams3 = thirdListView.getLayoutParams();
            layoutParams3.width = iMinOf;
            thirdListView.setLayoutParams(layoutParams3);
        }
        // The presenter's d() runs after the list widths are set and before the constraints and
        // background are applied.
        getPresenter().d();
        float dimension = getResources().getDimension(R.dimen.ticketPreviewCornerRadius);
        float dimension2 = getResources().getDimension(R.dimen.ticketPreviewElevation);
        // Constraints are rewritten only when the root view is a ConstraintLayout; any other root
        // keeps its layout as inflated.
        ConstraintLayout constraintLayout = view instanceof ConstraintLayout ? (ConstraintLayout) view : null;
        if (constraintLayout != null) {
            ExtensionKt.updateConstraints(constraintLayout, new ListConstraintsUpdater(this));
        }
        View ticketView = getTicketView();
        // All corners get the corner-radius dimension, and the left and right edges are then
        // replaced by half-circle edge treatments.
        ShapeAppearanceModel.Builder shapeBuilder = ShapeAppearanceModel.builder();
        shapeBuilder.setAllCornerSizes(dimension);
        HalfCircleSide leftSide = HalfCircleSide.LEFT;
        float leftTopOffset = ticketView.getResources().getDimension(R.dimen.ticketPreviewHalfCircleTopOffset);
        float leftRadius = ticketView.getResources().getDimension(R.dimen.ticketPreviewHalfCircleRadius);
        // Each side's oe1 gets its HalfCircleSide and the same top-offset and radius dimensions,
        // so the two notches mirror each other.
        shapeBuilder.setLeftEdge(new oe1(leftSide, leftTopOffset, leftRadius));
        HalfCircleSide rightSide = HalfCircleSide.RIGHT;
        float rightTopOffset = ticketView.getResources().getDimension(R.dimen.ticketPreviewHalfCircleTopOffset);
        float rightRadius = ticketView.getResources().getDimension(R.dimen.ticketPreviewHalfCircleRadius);
        shapeBuilder.setRightEdge(new oe1(rightSide, rightTopOffset, rightRadius));
        ShapeAppearanceModel shapeModel = shapeBuilder.build();
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeModel);
        // The elevation is given to the shape drawable, which is then set as the ticket view's
        // background.
        shapeDrawable.setElevation(dimension2);
        ticketView.setBackground(shapeDrawable);
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Looks in the cache first, then in the fragment's view; only a found view is cached, so a
     * miss returns null and is looked up again next time.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this._$_findViewCache;
        Integer numValueOf = Integer.valueOf(i);
        View views = map.get(numValueOf);
        if (views == null) {
            View view = getView();
            if (view == null || (views = view.findViewById(i)) == null) {
                return null;
            }
            map.put(numValueOf, views);
        }
        return views;
    }
}
