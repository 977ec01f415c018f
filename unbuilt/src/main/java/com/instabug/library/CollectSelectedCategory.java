/*
 * Turns an emitted triple of a selected option name, a filter selection and the available filters
 * into the rows of the filter selection screen, and hands them to the presenter's view. Each
 * emission gets a fresh instance from invoke, which stores the triple in state and runs
 * invokeSuspend at once. invokeSuspend looks up the options for the selected filter type, sorts
 * them and maps them to chip or list items, marking as selected the option whose name equals the
 * emitted name. All chips then get one shared width, measured from the longest chip text. The
 * items go to a reused or a newly built adapter, and the title sink gets the translated name of
 * the main model's current filter type.
 */
package com.instabug.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.customer.orders.create.item.mix.catalog.selection.MixFilterSelectionFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.eltara.k.customer.orders.create.item.mix.catalog.selection.MixFilterSelectionPresenter$collectSelectedCategory$2", f = "MixFilterSelectionPresenter.kt", l = {}, m = "invokeSuspend")
public final class CollectSelectedCategory extends SuspendLambda implements Function2 {
    // Holds the emitted SelectionState; create or invoke sets it before invokeSuspend reads it
    // back.
    public Object state;
    // Supplies the filter resolver, view, main model, strings and title sink used during
    // rendering.
    public final MixFilterSelectionPresenter presenter;

    // The arity 2 passed up matches the two arguments of Function2: the triple and the
    // continuation.
    public CollectSelectedCategory(MixFilterSelectionPresenter mixFilterSelectionPresenter, Continuation<? super CollectSelectedCategory> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = mixFilterSelectionPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per call keeps each run's state apart from this one.
        CollectSelectedCategory collectSelectedCategory = new CollectSelectedCategory(this.presenter, (Continuation) continuation);
        collectSelectedCategory.state = obj;
        return (Continuation<Unit>) (Continuation) collectSelectedCategory;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        SelectionState selectionState = (SelectionState) obj;
        Continuation continuation = (Continuation) obj2;
        // Builds a new instance instead of reusing this one and runs it at once, resuming with
        // Unit.
        CollectSelectedCategory collectSelectedCategory = new CollectSelectedCategory(this.presenter, continuation);
        collectSelectedCategory.state = selectionState;
        return collectSelectedCategory.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure.
        ResultKt.throwOnFailure(obj);
        SelectionState selectionState = (SelectionState) this.state;
        String str = (String) selectionState.first;
        FilterSelection filterSelection = (FilterSelection) selectionState.second;
        AvailableFilters availableFilters = (AvailableFilters) selectionState.third;
        // Until both the available filters and a selection exist, nothing is rendered and the
        // title is left unchanged.
        if (availableFilters == null) {
            return Unit.INSTANCE;
        }
        if (filterSelection == null) {
            return Unit.INSTANCE;
        }
        MixFilterSelectionPresenter mixFilterSelectionPresenter = this.presenter;
        // The resolver is only checked for null; the lookup itself is done inline below.
        Objects.requireNonNull(mixFilterSelectionPresenter.filterResolver);
        Intrinsics.checkNotNullParameter(filterSelection.filterType, "filterType");
        Intrinsics.checkNotNullParameter(availableFilters.filters, "available");
        // Looks up by filter type; a missing type gives an empty item list, which still reaches
        // the view and clears it.
        FilterSelection filterSelection2 = availableFilters.filters.get(filterSelection.filterType);
        int i = 0;
        int i2 = 1;
        Iterable emptyList;
        if (filterSelection2 == null) {
            emptyList = EmptyList.INSTANCE;
        } else {
            // sortedWith returns a sorted copy using the type's comparator, so the stored options
            // keep their order.
            Iterable sorted = CollectionsKt.sortedWith(filterSelection2.options, filterSelection2.filterType.getCompator());
            DisplayType displayType = filterSelection2.filterType.getDisplayType();
            switch (displayType) {
                case CHIP: {
                    Iterable<FilterOption> iterable = sorted;
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator<FilterOption> it = iterable.iterator();
                    while (it.hasNext()) {
                        FilterOption option = it.next();
                        // Width is 0 here; every chip is rebuilt with the measured width further
                        // down.
                        arrayList.add(new ChipItem(option.name, Intrinsics.areEqual(str, option.name), option.enabled, 0, 8));
                    }
                    emptyList = arrayList;
                    break;
                }
                case LIST: {
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                    int i4 = 0;
                    for (Object obj4 : sorted) {
                        // An index that wrapped negative stops the loop with an exception rather
                        // than producing wrong last flags.
                        if (i4 < 0) {
                            CollectionBuilders.throwIndexOverflow();
                            throw null;
                        }
                        FilterOption filterOption = (FilterOption) obj4;
                        arrayList2.add(new ListItem(filterOption.name, Intrinsics.areEqual(str, filterOption.name), filterOption.enabled,
                                i4 == filterSelection2.options.size() - 1));
                        i4++;
                    }
                    emptyList = arrayList2;
                    break;
                }
                default:
                    // Any display type other than chip or list throws.
                    throw new NoWhenBranchMatchedException(4);
            }
        }
        // Only chips take part in width measuring; for a list display this stays empty and the
        // width stays 0.
        ArrayList arrayList3 = new ArrayList();
        Iterator<Object> it2 = emptyList.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            if (next instanceof ChipItem) {
                arrayList3.add(next);
            }
        }
        // The chip with the longest text decides the width shared by all chips
        Iterator it3 = arrayList3.iterator();
        Object next;
        if (!it3.hasNext()) {
            next = null;
        } else {
            // Keeps the longest text; the comparison is strict, so on a tie the earlier chip wins,
            // e.g. "S", "XL", "M" gives "XL".
            next = it3.next();
            if (it3.hasNext()) {
                int length = ((ChipItem) next).text.length();
                do {
                    Object next2 = it3.next();
                    int length2 = ((ChipItem) next2).text.length();
                    if (length < length2) {
                        next = next2;
                        length = length2;
                    }
                } while (it3.hasNext());
            }
        }
        ChipItem chipItem3 = (ChipItem) next;
        if (chipItem3 != null) {
            String text = chipItem3.text;
            if (text != null) {
                MixFilterSelectionFragment view = (MixFilterSelectionFragment) mixFilterSelectionPresenter.view;
                Objects.requireNonNull(view);
                Intrinsics.checkNotNullParameter(text, "text");
                // Inflated without a parent only to measure how wide the text needs to be.
                FilterChipBinding root = FilterChipBinding.inflate(LayoutInflater.from(view.getContext()), null, false);
                root.chip.setText(text);
                TextView textView5 = root.root;
                Intrinsics.checkNotNullExpressionValue(textView5, "inflate(LayoutInflater.f\u2026Chip.text = text\n\t\t}.root");
                // The limit is half the width left after two outer margins and one small gap, e.g.
                // width 1080, margin 32, small margin 16 gives (1080 - 64 - 16) / 2 = 500.
                Integer measure = JobsiteChipMapper.measure(textView5, (((Number) view.width.getValue()).intValue() - ((Number) view.margin.getValue()).intValue() * 2 - ((Number) view.marginSmall.getValue()).intValue()) / 2);
                // A null measurement leaves the shared width at 0.
                if (measure != null) {
                    i = measure.intValue();
                }
            }
        }
        MixFilterView mixFilterView = mixFilterSelectionPresenter.view;
        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(emptyList, 10));
        for (Object obj5 : emptyList) {
            // Chips are rebuilt with the shared width while list items pass through unchanged,
            // keeping order and count.
            ChipItem chipItem = (ChipItem) (!(obj5 instanceof ChipItem) ? null : obj5);
            if (chipItem != null) {
                String str3 = chipItem.text;
                boolean z = chipItem.selected;
                boolean z2 = chipItem.enabled;
                Intrinsics.checkNotNullParameter(str3, "text");
                obj5 = new ChipItem(str3, z, z2, i);
            }
            arrayList4.add(obj5);
        }
        MixFilterSelectionFragment view2 = (MixFilterSelectionFragment) mixFilterView;
        Objects.requireNonNull(view2);
        Intrinsics.checkNotNullParameter(arrayList4, "items");
        RecyclerView recyclerView = ((MixFilterSelectionBinding) view2.binding.getValue(view2, MixFilterSelectionFragment.propertyDelegates[0])).recyclerView;
        Boolean valueOf = null;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Only a CommonBindingListAdapter is updated in place; any other adapter is replaced.
        if (!(adapter instanceof CommonBindingListAdapter)) {
            adapter = null;
        }

        CommonBindingListAdapter adapter1 = (CommonBindingListAdapter) adapter;
        if (adapter1 != null) {
            valueOf = Boolean.valueOf(CommonBindingListAdapter.updateItems(adapter1, arrayList4, false, 2));
        }
        // Null here means no reusable adapter existed, so a new one is built with binders for both
        // item kinds.
        if (valueOf == null) {
            recyclerView.setAdapter(new CommonBindingListAdapter(arrayList4, view2.getPresenter(), view2.getViewLifecycleOwner(), new ItemBinder[]{ListItem.binder, ChipItem.binder}));
            // i2 stays 1 if any chip is present and drops to 0 if none is found.
            Iterator<ListEntry> it4 = arrayList4.iterator();
            while (true) {
                if (!it4.hasNext()) {
                    i2 = 0;
                    break;
                } else if (it4.next() instanceof ChipItem) {
                    break;
                }
            }
            LinearLayoutManager layoutManager;
            if (i2 != 0) {
                // Chips get medium padding on the left, top and right, keep the bottom padding,
                // and sit in a two-column grid, matching the half-width used for measuring.
                recyclerView.setPadding(recyclerView.getResources().getDimensionPixelOffset(com.eltara.k.customer.standalone.R.dimen.marginMedium), recyclerView.getResources().getDimensionPixelOffset(com.eltara.k.customer.standalone.R.dimen.marginMedium), recyclerView.getResources().getDimensionPixelOffset(com.eltara.k.customer.standalone.R.dimen.marginMedium), recyclerView.getPaddingBottom());
                Context context = recyclerView.getContext();
                layoutManager = new GridLayoutManager(context, 2);
            } else {
                Context context = recyclerView.getContext();
                layoutManager = new LinearLayoutManager(context);
            }
            // The layout manager is set only together with a new adapter; later updates keep the
            // one chosen here.
            recyclerView.setLayoutManager(layoutManager);
        }
        // The title follows the main model's selected filter, not the emitted selection; if it is
        // null, no title is sent.
        FilterSelection value = (FilterSelection) mixFilterSelectionPresenter.getMainModel().selectedFilter().getValue();
        if (value != null) {
            FilterType filterType = value.filterType;
            if (filterType != null) {
                mixFilterSelectionPresenter.titleSink.accept(mixFilterSelectionPresenter.strings.getString(filterType.getTranslationKey()));
            }
        }
        // Nothing in the body suspends, so the run always completes with Unit.
        return Unit.INSTANCE;
    }
}
