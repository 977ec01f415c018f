package com.instabug.library;

import android.os.Bundle;

import java.util.List;

public final class NameSubcomponent extends BaseListFragment<AdmixtureListItem> {

    public final NameView view;
    public final Router router;
    public final StringResolver strings;

    public NameSubcomponent(
        final NameView view,
        final Router router,
        final StringResolver strings,
        final LazyProvider<SearchModel> lazySearchModel,
        final LazyProvider<JobSiteProvider> lazyJobSiteProvider,
        final NetworkStateHelper networkStateHelper
    ) {
        super(view, router, lazySearchModel, lazyJobSiteProvider, networkStateHelper);
        NullChecks.requireParam(view, "view");
        NullChecks.requireParam(strings, "strings");
        NullChecks.requireParam(lazySearchModel, "lazySearchModel");
        NullChecks.requireParam(lazyJobSiteProvider, "lazyJobSiteProvider");
        NullChecks.requireParam(networkStateHelper, "networkStateHelper");
        this.view = view;
        this.router = router;
        this.strings = strings;
    }

    @Override
    public boolean hasAtMostOneItem(final List<? extends AdmixtureListItem> items) {
        NullChecks.requireParam(items, "items");
        return items.size() <= 1;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        getScreen().setQueryText("");
        router.onCreated();
        getScreen().setToolbarTitle(strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_orderAdmixture_appBar_title));
        getScreen().setSearchHint(strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_orderAdmixture_hint_searchField));
    }
}
