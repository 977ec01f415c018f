/*
 * Suspend lambda that reacts to a new list of ticket screens for the tickets presenter. It turns
 * each CartItem into a page paired with a fragment provider. If the pager already has a
 * TicketsPagerAdapter, it pushes the pages only when the item list differs. Otherwise it installs
 * and styles a new adapter, registers a page callback and starts the presenter loading. Finally,
 * when the view model is ready, it selects the page that matches the map settings.
 */
package com.instabug.library;

import kotlin.collections.CollectionsKt;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.eltara.k.common.payload.ticket.TicketsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.eltara.k.customer.payloads.details.pages.CustomerTicketsPresenter$observeScreens$1", f = "CustomerTicketsPresenter.kt", l = {}, m = "invokeSuspend")
public final class ScreensCollector extends SuspendLambda implements Function2 {

    public final CustomerTicketsPresenter presenter;
    // Holds the CellPair this instance was created for. invokeSuspend reads its second element as
    // the screen list.
    public Object state;

    public ScreensCollector(CustomerTicketsPresenter customerTicketsPresenter, Continuation<? super ScreensCollector> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = customerTicketsPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create stores the incoming value in state on a new instance, so concurrent emissions
        // never share state.
        ScreensCollector collector = new ScreensCollector(presenter, (Continuation) continuation);
        collector.state = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CellPair pair = (CellPair) obj;
        Continuation continuation = (Continuation) obj2;
        // invoke also works on a new instance, runs invokeSuspend straight away with Unit, and
        // returns Unit without suspending.
        ScreensCollector collector = new ScreensCollector(presenter, continuation);
        collector.state = pair;
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption value is rethrown here, before any view is touched.
        ResultUtils.throwOnFailure(obj);
        List list = (List) ((CellPair) state).second;
        TicketsFragment ticketsFragment = (TicketsFragment) presenter.view;
        // The presenter's view must be a non-null TicketsFragment; otherwise a cast or null check
        // fails first.
        Objects.requireNonNull(ticketsFragment);
        Intrinsics.checkNotNullParameter(list, "screens");
        int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(list, 10);
        ArrayList pages = new ArrayList<>(collectionSizeOrDefault);
        for (CartItem item : (List<CartItem>) list) {
            // Each page pairs its CartItem with a TicketFragmentProvider tied to this fragment, so
            // pages can be compared by item alone later.
            TicketFragmentProvider provider = new TicketFragmentProvider(item, ticketsFragment);
            pages.add(new ItemFragmentPair(item, provider));
        }
        ViewPager2 pager = ticketsFragment.getPager();
        RecyclerView.Adapter adapter = pager.getAdapter();
        TicketsPagerAdapter pagerAdapter;
        // Any adapter that is not a TicketsPagerAdapter, including none, is treated as first-time
        // setup below.
        if (adapter instanceof TicketsPagerAdapter) {
            pagerAdapter = (TicketsPagerAdapter) adapter;
        } else {
            pagerAdapter = null;
        }
        if (pagerAdapter != null) {
            int collectionSizeOrDefault2 = CollectionsKt.collectionSizeOrDefault(pages, 10);
            ArrayList newItems = new ArrayList<>(collectionSizeOrDefault2);
            for (ItemFragmentPair page : (ArrayList<ItemFragmentPair>) pages) {
                newItems.add(page.item);
            }
            Iterable current = pagerAdapter.screens;
            int collectionSizeOrDefault3 = CollectionsKt.collectionSizeOrDefault(current, 10);
            ArrayList currentItems = new ArrayList<>(collectionSizeOrDefault3);
            for (ItemFragmentPair page : (Iterable<ItemFragmentPair>) current) {
                currentItems.add(page.item);
            }
            // List equality is element by element, so a pending update happens only when items
            // change. Current [A, B] with new [A, B] does nothing, while new [B, A] pushes the
            // reordered pages.
            if (!Intrinsics.areEqual(newItems, currentItems)) {
                pagerAdapter.pendingUpdate = true;
                pagerAdapter.screensLiveData.setValue(pages);
            }
        }
        // This branch runs only when no TicketsPagerAdapter was found, so setup happens once per
        // pager.
        if (pagerAdapter == null) {
            FragmentManager childFragmentManager = ticketsFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            Lifecycle lifecycle = ticketsFragment.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            pager.setAdapter(new TicketsPagerAdapter<>(pages, childFragmentManager, lifecycle));
            // 0 is ViewPager2's horizontal orientation.
            pager.setOrientation(0);
            // the pager's inner RecyclerView, if any
            RecyclerView recyclerView = (RecyclerView) ViewSequences.firstOrNull(
                    ViewSequences.filter(new ViewGroupChildren(pager), RecyclerViewPredicate.INSTANCE));
            if (recyclerView != null) {
                int dimensionPixelSize = recyclerView.getResources()
                        .getDimensionPixelSize(com.eltara.k.customer.standalone.R.dimen.paddingMedium);
                int dimensionPixelSize2 = recyclerView.getResources()
                        .getDimensionPixelSize(com.eltara.k.customer.standalone.R.dimen.paddingMedium);
                // The same paddingMedium inset goes on the left and the right, and the top and
                // bottom padding stay as they were. Nested scrolling is then turned off on the
                // inner list.
                recyclerView.setPadding(dimensionPixelSize, recyclerView.getPaddingTop(), dimensionPixelSize2, recyclerView.getPaddingBottom());
                recyclerView.setNestedScrollingEnabled(false);
            }
            for (int index = 0; index < pager.getChildCount(); index++) {
                View child = pager.getChildAt(index);
                // A null child within the counted range is treated as an index error. ViewGroup
                // children stop clipping so pages can draw into the padding.
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                } else if (child instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) child;
                    viewGroup.setClipChildren(false);
                    viewGroup.setClipToPadding(false);
                }
            }
            // The page callback is added to the pager's internal list, and loading starts only
            // after the adapter and callback are in place.
            TicketsPageChangeCallback callback = new TicketsPageChangeCallback(ticketsFragment, pager);
            pager.s.a.add(callback);
            ticketsFragment.getPresenter().load();
        }
        // Traffic is switched off and the selection is set only when the view model is ready.
        // Otherwise selection waits for a later emission.
        if (presenter.ticketsViewModel.isReady()) {
            presenter.ticketsViewModel.setTrafficEnabled(false);
            TicketsViewModel ticketsViewModel = presenter.ticketsViewModel;
            String groupId = ticketsViewModel.getMapSettings().groupId;
            String itemId = presenter.ticketsViewModel.getMapSettings().itemId;
            String typeId = presenter.ticketsViewModel.getMapSettings().typeId;
            // indexOf gives -1 when no screen equals the id built from the map settings, and -1 is
            // still passed to setSelectedIndex.
            int indexOf = list.indexOf(new CartItem.Id(groupId, itemId, typeId));
            ticketsViewModel.setSelectedIndex(new Integer(indexOf));
        }
        return Unit.INSTANCE;
    }
}
