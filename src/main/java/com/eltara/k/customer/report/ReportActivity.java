/*
 * Hosts the report screens in one fragment container and shows or hides the view returned by l2().
 * That view is hidden only when the current fragment is an ro1 whose shouldHideToolbar() returns
 * true. On creation the activity sets that visibility once and then registers a vg listener, built
 * with this activity, on the fragment back stack. m2() places a new ReportFragment, and both Y()
 * and h0() go through the same back handling, which plays a slide-out animation.
 */
package com.eltara.k.customer.report;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.instabug.library.ar1;
import com.instabug.library.hn;
import com.instabug.library.i34;
import com.instabug.library.ro1;
import com.instabug.library.vg;
import com.instabug.library.vo1;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

@ar1(R.layout.simple_activity_with_fragment_container)
@i34(R.string.kMCapp_menu_report)
public final class ReportActivity extends vo1 implements hn {
    public static final int DEFAULT_FLAGS;
    public Map<Integer, View> viewCache;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ReportActivity() {
        super();
        this.viewCache = new LinkedHashMap();
    }

    /**
     * Visibility follows whatever fragment is in fragmentContainer: a missing fragment or one that
     * is not an ro1 leaves the view at 0 (View.VISIBLE), and shouldHideToolbar() returning true
     * sets it to 8 (View.GONE). Nothing changes when l2() returns null.
     */
    public final void updateFragmentVisibility() {
        final android.view.View view = this.l2();
        if (view != null) {
            Fragment fragment = super.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            ro1 visibilityFragment;
            if (fragment instanceof ro1) {
                visibilityFragment = (ro1) fragment;
            }
            else {
                visibilityFragment = null;
            }
            // Visible unless the current fragment asks to hide it
            boolean visible = true;
            if (visibilityFragment != null) {
                visible = !visibilityFragment.shouldHideToolbar();
            }
            int visibility = 0;
            if (!visible) {
                visibility = 8;
            }
            view.setVisibility(visibility);
        }
    }

    @Override
    public void Y() {
        this.onBackPressed();
    }

    @Override
    public android.view.View findCachedViewById(final int n) {
        final Map<Integer, View> viewCache = this.viewCache;
        android.view.View view;
        if ((view = viewCache.get(n)) == null) {
            final android.view.View viewById = this.findViewById(n);
            if (viewById == null) {
                view = null;
            }
            else {
                viewCache.put(n, viewById);
                view = viewById;
            }
        }
        return view;
    }

    @Override
    public void h0() {
        this.onBackPressed();
    }

    @Override
    public void m2() {
        this.showFragment(new ReportFragment());
    }

    @Override
    public ConstraintLayout getRootLayout() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // overridePendingTransition only affects a transition that has just been started, so it
        // has to follow the back navigation done by super.onBackPressed().
        super.overridePendingTransition(R.anim.slide_out_left_complete, R.anim.slide_out_right_complete);
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Visibility is applied once for the fragment present right after super.onCreate. Later
        // back-stack changes are delivered to the vg listener registered next.
        this.updateFragmentVisibility();
        this.getSupportFragmentManager().addOnBackStackChangedListener(new vg(this));
    }
}
