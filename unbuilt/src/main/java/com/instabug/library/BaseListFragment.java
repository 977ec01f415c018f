/*
 * Provides shared list-screen behaviour. Item selection and search text go to the presenter along
 * with the current filter state from the JobSite dependencies. onCreate attaches ListObserver
 * callbacks to the presenter's items and the view model's subtitle, using the host's lifecycle
 * owner. The JobSite and FormViewModel are each resolved on first access through Kotlin lazy
 * wrappers and then cached.
 */
package com.instabug.library;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import dagger.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListFragment<T> implements ListScreen<T> {

    public boolean created;
    public final ListHost<T> host;
    public final kotlin.Lazy dependencies;
    public final kotlin.Lazy viewModel;
    public final ResourceObserver<T> presenter;
    public final NetworkStateHelper navigator;

    public BaseListFragment(
            ListHost<T> host,
            ResourceObserver<T> presenter,
            Lazy<FormViewModel> viewModelLazy,
            Lazy<JobSite> dependenciesLazy,
            NetworkStateHelper navigator) {

        this.host = host;
        this.presenter = presenter;
        this.navigator = navigator;
        // Kotlin lazy caches the first result, so each dagger Lazy is asked for its value at most
        // once per instance.
        this.viewModel = LazyKt.lazy(new ViewModelInitializer(viewModelLazy));
        this.dependencies = LazyKt.lazy(new DependenciesInitializer(dependenciesLazy));
    }

    @Override
    public void openItem(T item, View... sharedTransitionViews) {

        Intrinsics.checkNotNullParameter(sharedTransitionViews, "sharedTransitionViews");

        // The search is collapsed before the selection is forwarded, unless this screen is a
        // NameSubcomponent.
        if (!(this instanceof NameSubcomponent)) {
            host.collapseSearch();
        }
        this.presenter.onItemSelected(item, (FilterState) getDependencies().getFilterState().getValue());
    }

    @Override
    public boolean onQuerySubmit(String query) {

        Intrinsics.checkNotNullParameter(query, "query");

        // Submitting does nothing here, because filtering is driven by onSearchTextChanged.
        return false;
    }

    @Override
    public boolean onSearchTextChanged(String newText) {

        Intrinsics.checkNotNullParameter(newText, "newText");

        presenter.onSearchQueryChanged(newText, (FilterState) getDependencies().getFilterState().getValue());
        return false;
    }

    public final JobSite getDependencies() {

        return (JobSite)this.dependencies.getValue();
    }
    public final FormViewModel getViewModel() {

        return (FormViewModel)this.viewModel.getValue();
    }

    public boolean hasNoItems(List<? extends T> items) {

        Intrinsics.checkNotNullParameter(items, "items");

        return items.isEmpty();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        host.initList();
        // initList runs before any observer is attached, so the list is set up before any observer
        // callback.
        this.created = true;

        presenter.getItems()
                .observe(host.getLifecycleOwner(), new ListObserver(this, 0));

        getViewModel()
                .getSubtitle()
                .observe(host.getLifecycleOwner(), new ListObserver(this, 1));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onViewDestroyed() {

        host.clearList();
    }
}
