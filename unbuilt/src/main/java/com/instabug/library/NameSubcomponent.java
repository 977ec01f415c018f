/*
 * A list screen for AdmixtureListItem rows built on BaseListFragment. The constructor passes most
 * dependencies to the base and keeps the view, router and string resolver. onCreate uses the
 * router and strings to set up the search screen.
 */
package com.instabug.library;

import android.os.Bundle;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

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
        // super must run first, so the base gets its arguments before these checks run; router is
        // not checked.
        super(view, router, lazySearchModel, lazyJobSiteProvider, networkStateHelper);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(strings, "strings");
        Intrinsics.checkNotNullParameter(lazySearchModel, "lazySearchModel");
        Intrinsics.checkNotNullParameter(lazyJobSiteProvider, "lazyJobSiteProvider");
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        this.view = view;
        this.router = router;
        this.strings = strings;
    }

    @Override
    public boolean hasAtMostOneItem(final List<? extends AdmixtureListItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // True for empty and single-item lists, false from two items up.
        return items.size() <= 1;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Runs after the base setup: clears the query, notifies the router, then sets the title
        // and search hint from string resources.
        getScreen().setQueryText("");
        router.onCreated();
        getScreen().setToolbarTitle(strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_orderAdmixture_appBar_title));
        getScreen().setSearchHint(strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_orderAdmixture_hint_searchField));
    }
}
