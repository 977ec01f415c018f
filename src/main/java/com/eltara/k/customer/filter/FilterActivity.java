/*
 * Builds a filter screen with two tabs in a ViewPager2, a toolbar title and an apply button, then
 * connects model LiveData to the presenter. onCreate reaches everything through the injected
 * presenter, which must be a FilterTabPresenter whose view is this activity. The tab set depends
 * on model.isEnabled(): the foreman tabs when true, the no-foreman tabs otherwise. Five model
 * streams are observed with this activity as lifecycle owner, each handled by the same observer
 * class with an index from 0 to 4. Views are found by id through a per-activity cache.
 */
package com.eltara.k.customer.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.instabug.library.ar1;
import com.instabug.library.g81;
import com.instabug.library.h11;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.k11;
import com.instabug.library.l11;
import com.instabug.library.mm3;
import com.instabug.library.n11;
import kotlin.collections.CollectionsKt;
import com.instabug.library.FilterTabPresenter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.instabug.library.BaseActivity;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.app.navigation.NavigationBaseActivity;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@ar1(R.layout.activity_filter)
public final class FilterActivity extends NavigationBaseActivity implements l11 {

    public static final Companion Companion = new Companion(null);

    public k11 presenter;

    /**
     * Returns the injected presenter or throws when it was never assigned; onCreate depends on it
     * right after super.onCreate.
     */
    public final k11 getPresenter() {
        k11 presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Each pair holds a tab key and a factory creating that tab's fragment; in both lists the
     * job-site tab is first, so position 0 is always job sites.
     */
    public static final List<g81<String>> foremanTabs = CollectionsKt.listOf(new g81[]{new g81<>("JOB_SITE", ForemanListJobSiteTab.INSTANCE), new g81<>("FOREMAN", ForemanTab.INSTANCE)});

    public static final List<g81<String>> noForemanTabs = CollectionsKt.listOf(new g81[]{new g81<>("JOB_SITE", NoForemanListJobSiteTab.INSTANCE), new g81<>("NO_FOREMAN", NoForemanTab.INSTANCE)});

    public Map<Integer, View> viewCache5 = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The cast throws ClassCastException if the injected presenter is any other
        // implementation.
        FilterTabPresenter filterPresenter = (FilterTabPresenter) getPresenter();
        l11 filterView = filterPresenter.view;
        boolean x2 = filterPresenter.model.isEnabled();
        FilterActivity filterActivity = (FilterActivity) filterView;
        ViewPager2 viewPager2 = (ViewPager2) filterActivity.findCachedViewById(R.id.filterFragmentViewPager);
        // If the pager is absent, tab setup is skipped, but the title, button and observers are
        // still set up.
        if (viewPager2 != null) {
            List<g81<String>> list = x2 ? foremanTabs : noForemanTabs;
            FragmentManager supportFragmentManager = filterActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            Lifecycle lifecycle = filterActivity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            viewPager2.setAdapter(new mm3<>(list, supportFragmentManager, lifecycle));
            TabLayout tabLayout = (TabLayout) filterActivity.findCachedViewById(R.id.filterTabs);
            k11 tabPresenter = filterActivity.getPresenter();
            // The presenter also serves as the mediator's tab configuration strategy; attach keeps
            // tab selection and pager position in step.
            new TabLayoutMediator(tabLayout, viewPager2, tabPresenter).attach();
        }
        l11 titleView = filterPresenter.view;
        String title = filterPresenter.resources.getString(R.string.kCapp_visibleJobsites_appBar_title);
        ((BaseActivity) titleView).setToolbarTitles(title, null);
        FilterActivity applyHost = (FilterActivity) filterPresenter.view;
        Button button = (Button) applyHost.findCachedViewById(R.id.filterApplyButton);
        if (button != null) {
            // The click handler receives this activity as its host.
            ExtensionKt.setOnClick(button, new h11(applyHost));
        }
        LiveData firstData = filterPresenter.model.getUserLiveData();
        FilterActivity firstOwner = (FilterActivity) filterPresenter.view;
        // Fails fast if the presenter has no view before observing; the same check precedes each
        // observe call.
        Objects.requireNonNull(firstOwner);
        // With the activity as owner, each observer is removed when it is destroyed; only the
        // index argument differs between the five streams.
        firstData.observe(firstOwner, new n11(filterPresenter, 0));
        LiveData secondData = filterPresenter.model.getJobSiteResults();
        FilterActivity secondOwner = (FilterActivity) filterPresenter.view;
        Objects.requireNonNull(secondOwner);
        secondData.observe(secondOwner, new n11(filterPresenter, 1));
        LiveData thirdData = filterPresenter.model.getJobSites();
        FilterActivity thirdOwner = (FilterActivity) filterPresenter.view;
        Objects.requireNonNull(thirdOwner);
        thirdData.observe(thirdOwner, new n11(filterPresenter, 2));
        LiveData fourthData = filterPresenter.model.getForemenResults();
        FilterActivity fourthOwner = (FilterActivity) filterPresenter.view;
        Objects.requireNonNull(fourthOwner);
        fourthData.observe(fourthOwner, new n11(filterPresenter, 3));
        LiveData fifthData = filterPresenter.model.getForemen();
        FilterActivity fifthOwner = (FilterActivity) filterPresenter.view;
        Objects.requireNonNull(fifthOwner);
        fifthData.observe(fifthOwner, new n11(filterPresenter, 4));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling so this transition replaces the default one: the
        // screen below fades in while this one slides down.
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_down_complete);
    }

    @Override
    public ConstraintLayout getRootLayout() {
        return null;
    }

    @Override
    public boolean hasNavigationDrawer() {
        return false;
    }

    @Override
    public View findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache5;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View foundView = findViewById(i);
            if (foundView == null) {
                return null;
            }
            view = foundView;
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
