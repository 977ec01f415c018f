/*
 * Kotlin coroutine body that reacts to each emitted pair of a load state and a selection map by
 * updating the mix filter overview screen. invoke and create each build a fresh instance that
 * shares the presenter and store the incoming pair in scope, which invokeSuspend then reads, so
 * scope must be set before invokeSuspend runs. A loading state shows the indicator. A success
 * state builds a header plus one row per category and fills in the results button. An error state
 * shows an error with or without retry. Every view access goes through the presenter's view, cast
 * to MixFilterOverviewFragment.
 */
package com.instabug.library;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.customer.orders.create.item.mix.catalog.overview.MixFilterOverviewFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.collections.EmptyMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.eltara.k.customer.orders.create.item.mix.catalog.overview.MixFilterOverviewPresenter$collectCategories$2", f = "MixFilterOverviewPresenter.kt", l = {}, m = "invokeSuspend")
public final class MixFilterCategoriesContinuation extends SuspendLambda implements Function2 {
    // Holds the CellPair for one run; invoke or create sets it, and only invokeSuspend reads it.
    public Object scope;
    public final MixFilterOverviewPresenter presenter;

    @Override
    public Object invoke(Object value, Object continuation) {
        CellPair pair = (CellPair) value;
        Continuation completion = (Continuation) continuation;
        // Runs invokeSuspend directly on a new instance and returns Unit, so this path never
        // suspends; the given completion only reaches the constructor.
        MixFilterCategoriesContinuation continuation2 = new MixFilterCategoriesContinuation(presenter, completion);
        continuation2.scope = pair;
        Unit unit = Unit.INSTANCE;
        continuation2.invokeSuspend(unit);
        return unit;
    }

    public MixFilterCategoriesContinuation(MixFilterOverviewPresenter mixFilterOverviewPresenter, Continuation<? super MixFilterCategoriesContinuation> completion) {
        // Arity 2 matches the Function2 shape of (value, continuation).
        super(2, (Continuation) completion);
        this.presenter = mixFilterOverviewPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        MixFilterCategoriesContinuation continuation2 = new MixFilterCategoriesContinuation(this.presenter, (Continuation) continuation);
        continuation2.scope = value;
        return (Continuation<Unit>) ((Continuation) continuation2);
    }

    // Renders the loading, loaded and error states of the category overview.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result carries a failure, before any UI is touched.
        ResultChecks.throwOnFailure(result);
        CellPair pair = (CellPair) this.scope;
        // first is the load state; second maps category types to selection strings.
        LoadState state = (LoadState) pair.first;
        Map selections = (Map) pair.second;
        // A null state leaves the screen untouched.
        if (state != null) {
            MixFilterOverviewPresenter loadingPresenter = this.presenter;
            // The three type checks are separate if statements rather than an else chain, so each
            // state is tested against all three.
            if (state instanceof LoadingState) {
                state.getProgress();
                state.getData();
                ((MixFilterOverviewFragment) loadingPresenter.view).getBinding().loadingIndicator.showLoading();
            }
            MixFilterOverviewPresenter successPresenter = this.presenter;
            if (state instanceof SuccessState) {
                MixCatalog catalog = (MixCatalog) ((SuccessState) state).value;
                ((MixFilterOverviewFragment) successPresenter.view).getBinding().loadingIndicator.hide();
                MixFilterOverviewView view = successPresenter.view;
                CategoryItemMapper mapper = successPresenter.categoryMapper;
                Map categories = catalog.categories;
                // A missing selection map becomes an empty one, so every category row then gets a
                // null selection.
                if (selections == null) {
                    selections = EmptyMap.INSTANCE;
                }
                Objects.requireNonNull(mapper);
                Intrinsics.checkNotNullParameter(categories, "catalog");
                // The list starts with the localized header item, appended at the builder's end
                // position (offset + length).
                List items = CollectionHelpers.createListBuilder();
                String header = mapper.strings.getString(com.eltara.k.customer.standalone.R.string.kMCapp_genericMix_header_whatDoYouNeed);
                MixHeaderItem headerItem = new MixHeaderItem(header);
                ListBuilder builder = (ListBuilder) items;
                builder.checkIsMutable();
                builder.addAtInternal(builder.offset + builder.length, headerItem);
                // Categories are reordered through a TreeMap using OrdinalComparator, so rows
                // follow that order rather than the source map's iteration order.
                Iterable sortedCategories = ((TreeMap) CollectionHelpers.toSortedMap(categories, new OrdinalComparator<>())).values();
                Intrinsics.checkNotNullExpressionValue(sortedCategories, "catalog.toSortedMap(comp\u2026By { it.ordinal }).values");
                // Pre-sizes the row list from the collection size, falling back to 10 when the
                // size is unknown.
                int capacity = IterableHelpers.collectionSizeOrDefault(sortedCategories, 10);
                ArrayList categoryItems = new ArrayList<>(capacity);
                Iterator iterator = sortedCategories.iterator();
                int index = 0;
                Boolean updated;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // updated is reset to null on each pass and is still null after the loop;
                    // later it is the fallback value when no adapter exists.
                    updated = null;
                    if (!hasNext) {
                        break;
                    }
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // Guards the running index against int overflow, which would make it negative.
                    if (index < 0) {
                        CollectionHelpers.throwIndexOverflow();
                        throw null;
                    }
                    MixCategory category = (MixCategory) next;
                    MixCategoryType type = category.type;
                    String title = mapper.strings.getString(type.getTranslationKey());
                    // Looks up the selection by category type, so a type missing from the map
                    // yields null.
                    String selection = (String) selections.get(category.type);
                    // isLast compares the index against the total category count; with 3
                    // categories, indexes 0, 1 and 2 give true only for index 2.
                    boolean isLast = index == categories.values().size() - 1;
                    categoryItems.add(new MixCategoryItem(type, title, selection, isLast));
                    index = nextIndex;
                }
                builder.addAll(categoryItems);
                List list = CollectionHelpers.build(items);
                MixFilterOverviewFragment fragment = (MixFilterOverviewFragment) view;
                Objects.requireNonNull(fragment);
                RecyclerView categoryList = fragment.getBinding().categories;
                RecyclerView.Adapter adapter = categoryList.getAdapter();
                // An existing adapter is reused only if it is a CommonBindingListAdapter; any
                // other adapter is treated as absent.
                CommonBindingListAdapter listAdapter = (CommonBindingListAdapter) (!(adapter instanceof CommonBindingListAdapter)
                        ? null : adapter);
                // With a reusable adapter the items are swapped in place. Only when none exists,
                // giving a null result, are a new adapter and a LinearLayoutManager installed, so
                // later successes update the list instead of rebuilding it.
                if ((listAdapter != null ? Boolean.valueOf(CommonBindingListAdapter.updateItems(listAdapter, list, false, 2)) : updated)
                        == null) {
                    MixFilterItemHandler handler = fragment.getItemHandler();
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                    // The new adapter receives both row layouts, one for the header item and one
                    // for category items.
                    ItemLayout[] layouts = {MixHeaderItem.LAYOUT, MixCategoryItem.LAYOUT};
                    categoryList.setAdapter(new CommonBindingListAdapter<>(list, handler, viewLifecycleOwner, layouts));
                    Context context = categoryList.getContext();
                    categoryList.setLayoutManager(new LinearLayoutManager(context));
                }
                MixFilterOverviewView resultsView = successPresenter.view;
                StringFormatter formatter = successPresenter.stringFormatter;
                // The button text takes the catalog's result count as its only format argument;
                // for example, 12 results passes 12.
                Object[] args = new Object[1];
                int resultCount = catalog.resultCount;
                args[0] = new Integer(resultCount);
                String buttonText = formatter.format(com.eltara.k.customer.standalone.R.string.kMCapp_genericMix_button_showResults, args);
                MixFilterOverviewFragment resultsFragment = (MixFilterOverviewFragment) resultsView;
                Objects.requireNonNull(resultsFragment);
                Intrinsics.checkNotNullParameter(buttonText, "text");
                resultsFragment.getBinding().showResults.setText(buttonText);
                View showResultsLayout = ((MixFilterOverviewFragment) successPresenter.view).getBinding().showResultsLayout;
                Intrinsics.checkNotNullExpressionValue(showResultsLayout, "binding.showResultsLayout");
                // 0 is View.VISIBLE, so the results bar appears once the data has loaded.
                showResultsLayout.setVisibility(0);
            }
            MixFilterOverviewPresenter errorPresenter = this.presenter;
            if (state instanceof ErrorState) {
                ErrorState error = (ErrorState) state;
                // retrySettings picks the error mode: when retry is allowed the action gets code 0
                // and showError gets true, otherwise code 1 and false.
                if (errorPresenter.retrySettings.get().isRetryAllowed()) {
                    MixFilterOverviewFragment fragment = (MixFilterOverviewFragment) errorPresenter.view;
                    BackgroundLoadingIndicator indicator = fragment.getBinding().loadingIndicator;
                    OverviewRetryAction action = new OverviewRetryAction(fragment, 0);
                    Objects.requireNonNull(indicator);
                    indicator.showError(action, true);
                } else {
                    MixFilterOverviewFragment fragment = (MixFilterOverviewFragment) errorPresenter.view;
                    BackgroundLoadingIndicator indicator = fragment.getBinding().loadingIndicator;
                    OverviewRetryAction action = new OverviewRetryAction(fragment, 1);
                    Objects.requireNonNull(indicator);
                    indicator.showError(action, false);
                }
            }
        }
        // The coroutine always completes with Unit.
        return Unit.INSTANCE;
    }
}
