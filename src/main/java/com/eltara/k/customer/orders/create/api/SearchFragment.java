/*
 * Base fragment for a searchable list screen: it implements the SearchView contract by switching
 * the visibility of a loading indicator, an empty-state text and a RecyclerView, while subclasses
 * supply the adapter, the presenter, the item update step and the toolbar animation flag.
 * Lifecycle hooks hand work to the presenter: it writes its state in onSaveInstanceState before
 * super, and it starts in onViewStateRestored with the same bundle. Every view lookup goes through
 * an id-to-view cache that fills lazily from getView() and is emptied in onDestroyView.
 * toolbarAnimationHelper must be assigned before animateToolbar or resetToolbarAnimation runs,
 * since both dereference it directly.
 */
package com.eltara.k.customer.orders.create.api;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.library.BaseViewHolder;
import com.instabug.library.DispatchRunnable;
import com.instabug.library.ar1;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LifecycleOwner;
import com.instabug.library.ListItem;
import com.instabug.library.RetryCallback;
import com.instabug.library.SearchPresenter;
import com.instabug.library.SearchView;
import com.instabug.library.SimpleListAdapter;
import com.instabug.library.ToolbarAnimationHelper;
import kotlin.Unit;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@ar1(R.layout.fragment_simple_search_with_loading)
public abstract class SearchFragment<T extends ListItem, V extends BaseViewHolder<T>>
        extends BaseFragment
        implements SearchView<T> {

    public static final int DEFAULT_INDEX;

    /**
     * Not assigned in this class; whoever creates the fragment must set it, or animateToolbar and
     * resetToolbarAnimation throw NullPointerException.
     */
    public ToolbarAnimationHelper toolbarAnimationHelper;

    // Cache for views looked up by id
    public Map<Integer, View> findViewCache = new LinkedHashMap<>();

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public void showLoading(Function0<Unit> retryListener) {
        // Differs from showLoadingInstant only in the int given to RetryCallback (9 here, 8 there)
        // and the boolean passed to showError (true here, false there); with no view the call is
        // silently skipped.
        BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) _$_findCachedViewById(R.id.loadingIndicator);
        if (indicator != null) {
            indicator.showError(new RetryCallback(retryListener, 9), true);
        }
    }

    @Override
    public void hideEmptyState() {
        // Lookup is null once the view is gone, so calls made after onDestroyView do nothing
        // instead of failing.
        View view = (TextView) _$_findCachedViewById(R.id.searchEmpty);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void focusSearchDelayed() {
        // Posting on the fragment's view puts the delayed runnable on that view's queue; before
        // the view exists or after it is destroyed, nothing is scheduled.
        if (getView() == null) {
            return;
        }
        View view = getView();
        if (view != null) {
            view.postDelayed(new DispatchRunnable(this), 50L);
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Uses the view lifecycle rather than the fragment's own, so presenter observers stop when
        // the view is destroyed even if the fragment instance survives, for example on the back
        // stack.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        return viewLifecycleOwner;
    }

    @Override
    public void showLoadingInstant(Function0<Unit> retryListener) {
        BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) _$_findCachedViewById(R.id.loadingIndicator);
        if (indicator != null) {
            indicator.showError(new RetryCallback(retryListener, 8), false);
        }
    }

    @Override
    public void resetLoadingIndicator() {
        BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) _$_findCachedViewById(R.id.loadingIndicator);
        if (indicator != null) {
            // Resets the indicator's state first and then hides its container; both calls target
            // the same loadingIndicator view.
            indicator.resetState();
        }
        BackgroundLoadingIndicator containerIndicator = (BackgroundLoadingIndicator) _$_findCachedViewById(R.id.loadingIndicator);
        if (containerIndicator != null) {
            containerIndicator.hideContainer();
        }
    }

    @Override
    public void setItems(List<? extends T> items) {
        // Only refreshes data in the adapter already returned by getAdapter; unlike showItems, it
        // does not attach the adapter to the list.
        SimpleListAdapter<T, V> adapter = getAdapter();
        if (adapter != null) {
            adapter.updateList(items);
        }
    }

    @Override
    public void showItems(List<? extends T> items) {
        // The subclass update runs first, then the adapter is set on the list again on every call.
        updateItems(items);
        RecyclerView searchList = (RecyclerView) _$_findCachedViewById(R.id.searchList);
        if (searchList != null) {
            searchList.setAdapter(getAdapter());
        }
    }

    @Override
    public void animateToolbar() {
        toolbarAnimationHelper.showToolbar(isToolbarAnimated());
    }

    @Override
    public void hideLoadingIndicator() {
        BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) _$_findCachedViewById(R.id.loadingIndicator);
        if (indicator != null) {
            indicator.showLoading();
        }
    }

    @Override
    public void showEmptyState(boolean error) {
        View view = (TextView) _$_findCachedViewById(R.id.searchEmpty);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSearchList() {
        View view = (RecyclerView) _$_findCachedViewById(R.id.searchList);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetToolbarAnimation() {
        toolbarAnimationHelper.resetToolbarAnimation();
    }

    @Override
    public void showSearchList() {
        View view = (RecyclerView) _$_findCachedViewById(R.id.searchList);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the framework never calls onCreateOptionsMenu for this fragment, and
        // the search action never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only the search menu's items
        // remain after inflation.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false for any other item leaves it to the host activity or other fragments to
        // handle.
        if (item.getItemId() == R.id.action_search) {
            getPresenter().onSearchToolbarClicked();
            return true;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes into outState before super, so its values are in the bundle that
        // the system saves.
        getPresenter().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup baseLayout = (ConstraintLayout) _$_findCachedViewById(R.id.baseLayout);
        if (baseLayout != null) {
            // The layout has a LayoutTransition only if one was set, for example through
            // animateLayoutChanges; enabling CHANGING also animates the size changes that the
            // visibility toggles cause.
            LayoutTransition layoutTransition = baseLayout.getLayoutTransition();
            if (layoutTransition != null) {
                layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
            }
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The presenter starts here, after the view and its restored state exist, and receives
        // null on a first launch.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void setupLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView searchList = (RecyclerView) _$_findCachedViewById(R.id.searchList);
        if (searchList != null) {
            searchList.setLayoutManager(layoutManager);
        }
    }

    public abstract SimpleListAdapter<T, V> getAdapter();

    public abstract SearchPresenter<T> getPresenter();

    public abstract void updateItems(List<? extends T> items);

    public abstract boolean isToolbarAnimated();

    @Override
    public void _$_clearFindViewByIdCache() {
        findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this.findViewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is torn down keeps it from handing back views of a
        // destroyed hierarchy when onViewCreated runs again.
        _$_clearFindViewByIdCache();
    }
}
