/*
 * Builds and drives a job-site chooser list. The constructor stores its collaborators, defers
 * resolving the job site behind a lazy value and at once asks the repository to load optimized
 * sites. A click on a site item loads that site as LiveData and observes it for the life of the
 * fragment's view. showSites groups site models by company, orders the groups and the sites within
 * each group, and turns them into header and site rows. It then hides the loading indicator, shows
 * the list and refreshes or installs its adapter. The view must be a JobSiteChooserFragment,
 * because both paths cast it to that type.
 */
package com.instabug.library;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.orders.create.site.JobSiteChooserFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.lifecycle.LifecycleOwner;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public final class JobSiteChooserPresenter implements JobSitePresenter {
    public final JobSiteChooserView view;
    public final JobSiteChooserContract repository;
    public final LazyValue<JobSite> lazyJobSiteProvider;
    public final NetworkStateHelper networkStateHelper;
    public final DateTimeFormatter dateFormatter;
    public final StringResolver strings;
    /**
     * Holds the JobSite from lazyJobSiteProvider; showSites reads it on each row to find the
     * currently selected site.
     */
    public final Lazy jobSite;

    public JobSiteChooserPresenter(JobSiteChooserView view, JobSiteChooserContract repository, LazyValue<JobSite> lazyJobSiteProvider, NetworkStateHelper networkStateHelper, DateTimeFormatter dateFormatter, StringResolver strings) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lazyJobSiteProvider, "lazyJobSiteProvider");
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.view = view;
        this.repository = repository;
        this.lazyJobSiteProvider = lazyJobSiteProvider;
        this.networkStateHelper = networkStateHelper;
        this.dateFormatter = dateFormatter;
        this.strings = strings;
        // Resolves the job site from its provider on first access.
        final class LazyJobSiteInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return (JobSite) JobSiteChooserPresenter.this.lazyJobSiteProvider.get();
            }

            public LazyJobSiteInitializer() {
                super(0);
            }
        }
        // The provider is not called here; its first get() happens when showSites builds its first
        // site row.
        jobSite = LazyKt.lazy(new LazyJobSiteInitializer());
        // The load starts as soon as the presenter exists; the constructor neither waits for it
        // nor receives its result.
        repository.loadOptimizedJobSites();
    }

    @Override
    public void onItemClick(Object item, View[] sharedTransitionViews) {
        // The cast runs before the null check, so an item that is not a SiteListItem throws
        // ClassCastException, while null gets through the cast and is then rejected.
        SiteListItem listItem = (SiteListItem) item;
        Intrinsics.checkNotNullParameter(listItem, "item");
        Intrinsics.checkNotNullParameter(sharedTransitionViews, "sharedTransitionViews");
        // Only JobSiteItem clicks act; any other list item is ignored.
        if (listItem instanceof JobSiteItem) {
            String siteId = ((JobSiteItem) listItem).site.id;
            LiveData data = repository.loadSite(siteId);
            // Observing with the view's lifecycle owner stops delivery once the fragment's view is
            // destroyed, and the cast fails if the view is not a JobSiteChooserFragment.
            LifecycleOwner viewLifecycleOwner = ((JobSiteChooserFragment) this.view).getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            data.observe(viewLifecycleOwner, new SitesObserver(this, 0));
        }
    }

    public final void showSites(List<SiteModel> sites) {
        // LinkedHashMap keeps groups in first-seen order until they are sorted below, and it
        // accepts a null key.
        LinkedHashMap groups = new LinkedHashMap<>();
        Iterator<SiteModel> iterator = sites.iterator();
        while (iterator.hasNext()) {
            Object next;
            Object element = next = iterator.next();
            SiteModel site = (SiteModel) next;
            String groupId = site.groupId;
            JobsiteChipData siteKey;
            if (groupId == null) {
                siteKey = null;
            } else {
                // A group id with no matching company yields null here, so the site falls back to
                // its own group; a site with neither gets a null key.
                siteKey = this.repository.getCompany(groupId);
            }
            if (siteKey == null) {
                siteKey = site.group;
            }
            // Sites whose keys are equal share one list.
            Object bucket = groups.get(siteKey);
            if (bucket == null) {
                bucket = new ArrayList<>();
                groups.put(siteKey, bucket);
            }
            ((List) bucket).add(element);
        }
        SortedMap sortedGroups = MapsKt.toSortedMap(groups, ExtensionKt.ROW_COMPARATOR);
        ArrayList items = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) ((TreeMap) sortedGroups).entrySet()) {
            JobsiteChipData key = (JobsiteChipData) entry.getKey();
            List value = (List) entry.getValue();
            List groupItems;
            // A null-key group adds nothing to the list (it becomes EmptyList), so sites with no
            // company and no group are not shown.
            if (key == null) {
                groupItems = null;
            } else {
                String keyId = key.id;
                String keyTitle = key.name;
                // Each group is emitted as one header row built from the key's id and name,
                // followed by its sites.
                List header = CollectionsKt.listOf(new SiteGroup(keyId, keyTitle));
                Intrinsics.checkNotNullExpressionValue(value, "sites");
                // Sites are ordered by name within the group; compareValues puts null names first.
                Iterable sortedSites = CollectionsKt.sortedWith(value, new SiteNameComparator<>());
                int capacity = CollectionsKt.collectionSizeOrDefault(sortedSites, 10);
                ArrayList siteItems = new ArrayList<>(capacity);
                int i = 0;
                for (Object sortedSite : sortedSites) {
                    int nextIndex = i + 1;
                    // The check guards the index against overflow past Int.MAX_VALUE.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    SiteModel model = (SiteModel) sortedSite;
                    String subtitle;
                    // A subtitle appears only when the current user passes NetworkUtils.isEnabled
                    // and the contract starts strictly after today. Example: a start date of today
                    // gives no subtitle, while tomorrow gives the formatted starting-date string.
                    if (NetworkUtils.isEnabled(this.repository.getCurrentUser())) {
                        LocalDate contractStart = model.contractStart;
                        if (contractStart != null) {
                            // Only a start date still in the future is shown.
                            if (!contractStart.isAfter(LocalDate.now())) {
                                contractStart = null;
                            }
                            if (contractStart != null) {
                                subtitle = strings.formatString(com.eltara.k.customer.standalone.R.string.common_text_startingDateOfContract,
                                        this.dateFormatter.format(contractStart));
                            } else {
                                subtitle = null;
                            }
                        } else {
                            subtitle = null;
                        }
                    } else {
                        subtitle = null;
                    }
                    String name = model.name;
                    String modelId = model.id;
                    // Selection matches by id; when nothing is selected, each id is compared with
                    // null.
                    SiteModel selected = (SiteModel) ((JobSite) jobSite.getValue()).getSelectedSite().getValue();
                    boolean isSelected = Intrinsics.areEqual(modelId, selected == null ? null : selected.id);
                    // This marks the last row of the group. Example: a group of 3 sites flags
                    // index 2, since value and its sorted copy have the same size.
                    boolean isLast = i == value.size() - 1;
                    siteItems.add(new JobSiteItem(model, name, subtitle, isSelected, false, false, "", false, isLast));
                    i = nextIndex;
                }
                groupItems = CollectionsKt.plus(header, siteItems);
            }
            if (groupItems == null) {
                groupItems = EmptyList.INSTANCE;
            }
            CollectionsKt.addAll(items, groupItems);
        }
        // The loading indicator is hidden before the list is shown; a lookup that returns null
        // skips that step.
        BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) ((JobSiteChooserFragment) this.view)
                ._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.loadingIndicator);
        if (indicator != null) {
            indicator.hideContainer();
        }
        JobSiteChooserFragment fragment = (JobSiteChooserFragment) this.view;
        Objects.requireNonNull(fragment);
        View configsView = (RecyclerView) fragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.configs);
        if (configsView != null) {
            // 0 is View.VISIBLE.
            configsView.setVisibility(0);
        }
        RecyclerView recyclerView = (RecyclerView) fragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.configs);
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            BaseRecyclerAdapter currentAdapter;
            if (adapter instanceof JobSiteAdapter) {
                currentAdapter = (JobSiteAdapter) adapter;
            } else {
                currentAdapter = null;
            }
            // An existing JobSiteAdapter gets updateList; a false result still counts as handled.
            // Only when there is no such adapter is a new one built.
            if ((currentAdapter == null ? null : Boolean.valueOf(currentAdapter.updateList(items))) == null) {
                // The fragment's presenter must already be set, otherwise this throws
                // UninitializedPropertyAccessException.
                JobSitePresenter presenter = fragment.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                JobSiteAdapter jobSiteAdapter = new JobSiteAdapter(items, presenter);
                // The decoration is added only together with a new adapter, so repeated showSites
                // calls that reuse the adapter do not stack decorations.
                recyclerView.addItemDecoration(new ListItemDecoration<>(jobSiteAdapter, null, 2));
                recyclerView.setAdapter(jobSiteAdapter);
                Context context = recyclerView.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            }
        }
    }
}
