/*
 * Hosts the calendar screen: it inflates the calendar layout, reads its toolbar title from the
 * argument bundle, and hands model observation and closing to an injected presenter. The options
 * menu is inflated only while the presenter reports a selected range, and its cancel item goes to
 * the presenter's close handler. Views looked up by id are cached for the current view hierarchy
 * only, and that cache is emptied in onDestroyView.
 */
package com.eltara.k.customer.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.library.SnackbarUtils;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.in;
import androidx.lifecycle.LifecycleOwner;
import com.instabug.library.jn;
import com.instabug.library.ro1;
import dagger.Lazy;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class CalendarFragment extends BaseFragment implements jn, ro1 {

    public static final int NO_VALUE = 0;

    public in presenter;
    public Lazy<SnackbarUtils> snackbarUtils;

    /**
     * Id-to-view cache filled by _$_findCachedViewById; it may hold only views of the current
     * hierarchy, so it has to be cleared whenever that hierarchy is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Returns the injected presenter or throws when it was never assigned, so injection must run
     * before onCreateOptionsMenu, onOptionsItemSelected or onViewCreated are reached.
     */
    public final in getPresenter() {
        in presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        // The helper above always throws; this statement is unreachable and only ensures no path
        // ends without a return.
        throw null;
    }

    /**
     * Only usable while a view exists, between onCreateView and onDestroyView.
     */
    public LifecycleOwner getViewLifecycleOwnerOrThrow() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        return viewLifecycleOwner;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this flag onCreateOptionsMenu is never called, so the create-order menu could
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean shouldHideToolbar() {
        return false;
    }

    @Override
    public int getToolBarTitle() {
        Bundle arguments = getArguments();
        Integer num = null;
        // getInt yields 0 for a missing key, so requireNonNull fails only when there is no
        // argument bundle at all, while a bundle lacking the key returns 0 as the title id.
        if (arguments != null) {
            num = Integer.valueOf(arguments.getInt("TOOLBAR_TITLE"));
        }
        Objects.requireNonNull(num);
        return num.intValue();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // With a selected range the create-order menu is inflated; otherwise the menu is cleared
        // so no action items show.
        if (getPresenter().hasSelectedRange()) {
            menuInflater.inflate(R.menu.menu_create_order, menu);
            super.onCreateOptionsMenu(menu, menuInflater);
            return;
        }
        menu.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_calendar, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the cancel action is consumed; other ids return false so the host or other
        // fragments can still handle them.
        if (menuItem.getItemId() != R.id.actionCancel) {
            return false;
        }
        getPresenter().onClose();
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Observation starts only once the view exists, so presenter updates can reach inflated
        // views.
        getPresenter().observeModel();
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Checks the cache first, then the current root view; with no root view or no matching id it
     * returns null and caches nothing, so a later call retries.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            if (view == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops later lookups from returning views of the destroyed
        // hierarchy.
        _$_clearFindViewByIdCache();
    }
}
