/*
 * Base fragment for an order list screen: a RecyclerView fed by header, list and footer adapters,
 * a loading indicator, swipe-to-refresh and an overlay added to the activity's content container.
 * Subclasses supply the presenter and a launch intent. The fragment casts the presenter to rq2 to
 * reach its fields, and the presenter updates the screen through methods such as updateOrders,
 * stopRefreshing and showSnackbar. On resume, data is reloaded unless a successful result is under
 * ten minutes old. Entries flagged for the new-order animation start the overlay and scroll the
 * list to the first such entry.
 */
package com.eltara.k.customer.orders.ui;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Pair;
import com.instabug.library.cq2;
import com.instabug.library.dq2;
import com.instabug.library.fh2;
import com.instabug.library.SnackbarUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import kotlin.Unit;
import com.instabug.library.OrderListItem2;
import com.instabug.library.DataResource;
import com.instabug.library.ResourceSuccess;
import kotlin.jvm.functions.Function1;
import com.instabug.library.VictimOverlayView;
import com.instabug.library.NewOrderEntry;
import com.instabug.library.rq2;
import dagger.Lazy;
import androidx.paging.PagedList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import com.instabug.library.BaseActivity;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.customer.orders.ui.calendar.OrderCalendarFragment;
import com.eltara.k.customer.orders.ui.list.OrderListAdapter;
import com.eltara.k.customer.standalone.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import androidx.core.os.BundleKt;

public abstract class OrdersFragment extends BaseFragment implements dq2 {

    /**
     * Resolved only inside showSnackbar, so it must be injected before that call.
     */
    public Lazy<SnackbarUtils> snackbarUtils;

    public Map<Integer, View> cachedViews = new LinkedHashMap();

    /**
     * All three adapters are nulled in onDestroyView, so updateOrders returns early between view
     * destruction and recreation.
     */
    public CommonBindingListAdapter<fh2<? extends OrderListItem2>> headerAdapter;

    public OrderListAdapter listAdapter;

    public CommonBindingListAdapter<fh2<? extends OrderListItem2>> footerAdapter;

    public abstract Intent getLaunchIntent();

    public abstract cq2 getOrdersPresenter();

    /**
     * Gives the callback null when the list is missing or its layout manager is not a
     * LinearLayoutManager. If layout has not happened yet, the task is posted, so the callback may
     * fire after this method returns.
     */
    public void findVisibleOrder(Function1<? super LocalDate, Unit> function1) {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.orderListRecyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager2 = null;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager2 = (LinearLayoutManager)layoutManager;
        }
        FirstVisibleOrderTask task = null;
        if (linearLayoutManager2 != null) {
            task = new FirstVisibleOrderTask(this, linearLayoutManager2, function1);
            // Wait for the first layout pass before inspecting the visible children
            if (((RecyclerView)_$_findCachedViewById(R.id.orderListRecyclerView)).isLaidOut()) {
                task.invoke();
            } else {
                ((RecyclerView)_$_findCachedViewById(R.id.orderListRecyclerView)).post(task::invoke);
            }
        }
        // task stays null only when no LinearLayoutManager was found, so that path answers the
        // callback directly and every other path answers through the task.
        if (task == null) {
            function1.invoke(null);
        }
    }

    /**
     * Looks for the overlay by id inside the activity's content container and adds a full-size one
     * if it is absent, so repeated calls reuse a single overlay. Returns null when there is no
     * activity or container.
     */
    public final VictimOverlayView getNewOrderOverlay() {
        Activity activity = getActivity();
        VictimOverlayView overlay = null;
        if (activity != null) {
            ViewGroup viewGroup = (ViewGroup)activity.findViewById(R.id.navigation_base_content);
            if (viewGroup != null) {
                overlay = (VictimOverlayView)viewGroup.findViewById(R.id.newOrderOverlay);
                if (overlay == null) {
                    Context context = viewGroup.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    overlay = new VictimOverlayView(context, null, 0, 6);
                    overlay.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    viewGroup.addView(overlay);
                }
            }
        }
        return overlay;
    }

    public LifecycleOwner getViewLifecycle() {
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        return lifecycleOwner;
    }

    public void hideOpenOtherScreen() {
        TextView textView = (TextView)_$_findCachedViewById(R.id.openOtherScreen);
        if (textView != null) {
            // 8 is View.GONE, so the view also stops taking layout space.
            textView.setVisibility(8);
        }
    }

    /**
     * n is passed to the calendar under TOOLBAR_TITLE; nothing is shown when the host is not a
     * BaseActivity.
     */
    public void openCalendar(int n) {
        OrderCalendarFragment fragment = new OrderCalendarFragment();
        Pair[] arguments = new Pair[1];
        Integer title = n;
        arguments[0] = new Pair<>("TOOLBAR_TITLE", title);
        fragment.setArguments(BundleKt.bundleOf(arguments));
        FragmentActivity activity = getActivity();
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity)activity : null;
        if (baseActivity == null) return;
        baseActivity.showFragmentWithAnimations(fragment, true, R.anim.slide_in_up_complete, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom_complete);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call the framework never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        // Works on the fragment held by the presenter. The overlay lives in the activity's
        // container, outside this fragment's view, so it is removed here or it would outlive the
        // screen.
        rq2 ordersPresenterImpl = (rq2)getOrdersPresenter();
        OrdersFragment ordersFragment = (OrdersFragment)ordersPresenterImpl.q;
        ordersFragment.headerAdapter = null;
        ordersFragment.listAdapter = null;
        ordersFragment.footerAdapter = null;
        Activity activity = ordersFragment.getActivity();
        if (activity != null) {
            ViewGroup viewGroup = (ViewGroup)activity.findViewById(R.id.navigation_base_content);
            if (viewGroup != null) {
                View overlay = viewGroup.findViewById(R.id.newOrderOverlay);
                if (overlay != null) {
                    viewGroup.removeView(overlay);
                }
            }
        }
        super.onDestroyView();
        // Cleared after super.onDestroyView so that later lookups search the next view instead of
        // returning detached ones.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater inflater) {
        inflater.inflate(R.menu.menu_orders, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == R.id.calendar) {
            getOrdersPresenter().f0();
            return true;
        }
        if (menuItem.getItemId() == R.id.filter) {
            startActivity(new Intent(requireContext(), com.eltara.k.customer.filter.FilterActivity.class));
            // Called right after startActivity so the filter screen slides up while this one
            // fades.
            requireActivity().overridePendingTransition(R.anim.slide_in_up_complete, R.anim.fade_out);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        rq2 ordersPresenterImpl = (rq2)getOrdersPresenter();
        DataResource<List<OrderListItem2>> dataResource = ordersPresenterImpl.r.r().getValue();
        // Orders loaded recently enough are not reloaded
        if (dataResource instanceof ResourceSuccess && ordersPresenterImpl.r.loadedAt != null) {
            LocalDateTime updatedAt = ordersPresenterImpl.r.loadedAt;
            LocalDateTime now = LocalDateTime.now();
            // Example: with a load at 12:00 and a resume at 12:09, the cutoff is 11:59 and nothing
            // runs. With a resume at 12:11, the cutoff is 12:01 and F is called. Any non-success
            // resource, or a null loadedAt, always reaches F.
            if (updatedAt.compareTo(now.minusMinutes(10L)) >= 0) {
                return;
            }
        }
        ordersPresenterImpl.r.F();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FrameLayout loadingIndicator = (BackgroundLoadingIndicator)_$_findCachedViewById(R.id.orderListLoadingIndicator);
        if (loadingIndicator != null) {
            LayoutTransition layoutTransition = loadingIndicator.getLayoutTransition();
            if (layoutTransition != null) {
                // 4 is LayoutTransition.CHANGING, so only animations from size or position changes
                // inside the indicator are turned off.
                layoutTransition.disableTransitionType(4);
            }
        }
        getOrdersPresenter().d();
    }

    /**
     * Places item n at n2 pixels from the list's start edge; does nothing with a layout manager
     * that is not linear.
     */
    public final void scrollListToPosition(RecyclerView recyclerView, int n, int n2) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager)layoutManager : null;
        if (linearLayoutManager == null) return;
        linearLayoutManager.scrollToPositionWithOffset(n, n2);
    }

    public void stopRefreshing() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)_$_findCachedViewById(R.id.swipeContainer);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * When bl is true the indicator state is reset before it shows the loading state with the
     * progress bar hidden and text n.
     */
    public void updateLoadingIndicator(int n, boolean bl) {
        BackgroundLoadingIndicator backgroundLoadingIndicator = (BackgroundLoadingIndicator)_$_findCachedViewById(R.id.orderListLoadingIndicator);
        if (backgroundLoadingIndicator == null) {
            return;
        }
        if (bl) {
            backgroundLoadingIndicator.resetState();
        }
        backgroundLoadingIndicator.showLoading();
        backgroundLoadingIndicator.hideProgressBar();
        backgroundLoadingIndicator.resetWithText(n);
    }

    public void showSnackbar(String string, int n) {
        Intrinsics.checkNotNullParameter(string, "text");
        // Anchors on the fragment's root view, which is null once the view is gone; the trailing
        // lambda does nothing.
        this.snackbarUtils.get().show(this.getView(), string, null, false, n, () -> Unit.INSTANCE);
    }

    public void updateOrders(PagedList<OrderListItem2> orderList) {
        OrderListAdapter adapter = this.listAdapter;
        if (adapter == null) {
            return;
        }
        // A null list is still submitted so the adapter drops its current items.
        if (orderList == null) {
            adapter.submitList(orderList, null);
            return;
        }
        boolean bl = false;
        // The first pass only decides whether to start the overlay; it stops at the first flagged
        // entry.
        if (!orderList.isEmpty()) {
            Iterator<OrderListItem2> iterator = orderList.iterator();
            while (iterator.hasNext()) {
                OrderListItem2 item = iterator.next();
                NewOrderEntry selectable = item instanceof NewOrderEntry ? (NewOrderEntry)item : null;
                if (selectable != null && selectable.shouldShowNewOrderAnimation()) {
                    bl = true;
                    break;
                }
            }
        }
        if (bl) {
            VictimOverlayView overlay = this.getNewOrderOverlay();
            if (overlay != null) {
                overlay.onStart();
            }
        }
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.orderListRecyclerView);
        if (recyclerView == null) {
            return;
        }
        // Collects every flagged position, though only the first is used.
        IntRange range = RangesKt.until(0, orderList.size());
        ArrayList positions = new ArrayList<>();
        IntIterator iterator = range.iterator();
        while (iterator.hasNext()) {
            Object position = iterator.next();
            OrderListItem2 item = orderList.get(((Number)position).intValue());
            if (item instanceof NewOrderEntry && ((NewOrderEntry)item).shouldShowNewOrderAnimation()) {
                positions.add(position);
            }
        }
        if (positions.isEmpty()) {
            adapter.submitList(orderList, null);
            return;
        }
        int n = 0;
        Integer first = (Integer)CollectionsKt.firstOrNull(positions);
        if (first != null) {
            n = first;
        }
        // 100dp in pixels, truncated; at density 2.75 this is 275.
        int offset = (int)(getResources().getDisplayMetrics().density * 100);
        // The adapter still holds the old list here, so the first scroll is clamped to its last
        // index; for example, target 30 with 20 old items scrolls to 19.
        int lastPosition = adapter.getItemCount() - 1;
        this.scrollListToPosition(recyclerView, n <= lastPosition ? n : lastPosition, offset);
        final int target = n;
        // Once the new list is committed, the unclamped target is scrolled to again, now that it
        // exists in the adapter.
        adapter.submitList(orderList, () -> scrollListToPosition(recyclerView, target, offset));
    }

    /**
     * Same lazy lookup as the other fragments: cache hit, else getView search, caching only views
     * that were found.
     */
    public View _$_findCachedViewById(int n) {
        Map<Integer, View> map = this.cachedViews;
        View view = map.get(n);
        if (view != null) {
            return view;
        }
        View root = this.getView();
        if (root == null) {
            return null;
        }
        view = root.findViewById(n);
        if (view == null) {
            return null;
        }
        map.put(n, view);
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        this.cachedViews.clear();
    }

    public static final int DEFAULT_OFFSET = 0;

}
