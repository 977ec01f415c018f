/*
 * Drives a paged item picker by translating pager callbacks into navigator state and view updates.
 * The navigator holds the item list, the selected item and a fractional scroll position. Seeking
 * and selecting write to the navigator, while scrolling reads the stored position back to place
 * the view's indicator. Search calls pass straight through to the delegate, and the view is closed
 * either plainly or with the selected product's id.
 */
package com.instabug.library;

import com.eltara.k.common.app.ExtensionKt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public abstract class BaseChatPresenter implements PagerContract, TicketCommentsContract {

    public static final BaseChatPresenter NONE = null;
    /**
     * Holds the two delivery statuses RECALLED and CANCELLED, in that order.
     */
    public static final List<DeliveryStatus> cancelableStatuses = ListFactory.listOf(new DeliveryStatus[]{DeliveryStatus.RECALLED, DeliveryStatus.CANCELLED});

    public final CartContract navigator;
    public final PresenterView view;
    public final TicketCommentsContract delegate;
    public final AppFlavorChecker config;
    public final ArchiveOrdersActivityFactory resources;

    public BaseChatPresenter(
            CartContract navigator,
            PresenterView view,
            TicketCommentsContract delegate,
            AppFlavorChecker config,
            ArchiveOrdersActivityFactory resources) {
        this.navigator = navigator;
        this.view = view;
        this.delegate = delegate;
        this.config = config;
        this.resources = resources;
    }

    @Override
    public void observeState() {
        // Collection starts only once the view's lifecycle scope is started: the navigator's index
        // flow is fed into a PositionCollector bound to this presenter.
        ValueFlow<Integer> indexFlow = navigator.getIndexFlow();
        LifecycleScope scope = view.getLifecycleScope();
        PositionCollector collector = new PositionCollector(this, null);
        ExtensionKt.launchWhenStarted(
                scope,
                new StateObserverBlock(
                        indexFlow,
                        collector,
                        null
                )
        );
    }

    @Override
    public void onSeek(int index, float position) {
        // The whole fractional position is stored, so index 2 with position 0.6 stores 2.6. The
        // same sum, passed through ListFactory.roundToInt, picks the item to select.
        navigator.setScrollPosition(index + position);
        int updatedIndex = ListFactory.roundToInt(index + position);
        // getOrNull yields null for an index outside the list, so nothing is selected in that
        // case.
        CartItem item = (CartItem) CollectionsKt.getOrNull((List<CartItem>) navigator.getItems().getValue(), updatedIndex);
        if (item != null) navigator.selectItem(item);
    }

    @Override
    public void onResetSelection() {
        CartItem item = (CartItem) navigator.getSelectedItem().getValue();
        List<CartItem> items = (List<CartItem>) navigator.getItems().getValue();
        Integer selectedIndex = null;
        int index = 0;
        // The items value must be non-null, because iterating over null throws
        // NullPointerException. The search is a linear scan by equality, and the first match wins.
        for (CartItem obj : items) {
            if (Intrinsics.areEqual(obj, item)) {
                selectedIndex = index;
                break;
            }
            index++;
        }

        // Snaps the scroll position to the selected item, or to the start when it is not in the list.
        navigator.setScrollPosition(selectedIndex == null ? 0.0f : selectedIndex);
    }

    @Override
    public void onScrolled(int index) {
        // The index argument is not used. The offset comes from the stored scroll position, and a
        // null position counts as 0.
        int width = view.getPagerWidth();
        Float position = (Float) navigator.getScrollPosition().getValue();
        view.setIndicatorOffset(computeOffset(width, computeScale(position == null ? 0.0f : position)));
    }

    @Override
    public void onItemSelected(int index) {
        CartItem item = (CartItem) CollectionsKt.getOrNull((List<CartItem>) navigator.getItems().getValue(), index);
        if (item != null) navigator.selectItem(item);
    }

    @Override
    public void onDone() {
        view.close();
    }

    /**
     * The offset is scale times a fraction of at most 0.25. When config is active the fraction is
     * exactly 0.25. Otherwise both padding reads return getStartPadding and cancel out, so the
     * fraction is (width minus start padding) times 0.25, divided by (end padding plus item
     * width), kept within 0 and 0.25 by Ranges.coerceIn. For example, width 500, start padding
     * 100, item width 800 and end padding 100 give 100/900, about 0.111.
     */
    public final float computeOffset(int recyclerViewWidth, float scale) {
        float offset;
        if (config.isActive()) {
            offset = scale * 0.25f;
        } else {
            int startVisiblePadding = view.getStartPadding();
            int startPadding = view.getStartPadding();
            int span = view.getItemWidth() + startPadding;
            offset = scale * Ranges.coerceIn((recyclerViewWidth - startVisiblePadding) * 0.25f / (view.getEndPadding() + span - startVisiblePadding) + 0.0f, 0.0f, 0.25f);
        }
        return offset;
    }

    /**
     * The selected item's index is found by linear search, and 1 is returned when it is absent.
     * Otherwise the result is |2·|position − index| − 1|. With the selected index at 2, positions
     * 2 and 3 give 1, position 2.5 gives 0, and position 3.5 gives 2, so the value exceeds 1 more
     * than one item away.
     */
    public final float computeScale(float scrollPosition) {
        CartItem selectedItem = (CartItem) navigator.getSelectedItem().getValue();
        List<CartItem> items = (List<CartItem>) navigator.getItems().getValue();
        int selectedIndex = -1;
        int index = 0;
        for (CartItem obj : items) {
            if (Intrinsics.areEqual(obj, selectedItem)) {
                selectedIndex = index;
                break;
            }
            index++;
        }
        if (selectedIndex == -1) {
            return 1.0f;
        }
        return Math.abs(Math.abs(scrollPosition - selectedIndex) * 2 - 1);
    }

    @Override
    public void onBackPressed() {
        PresenterView presenterView = view;
        Object selectedItem = navigator.getSelectedItem().getValue();
        // Only a selected Product yields its id. Any other selection, or none, closes with a null
        // result.
        presenterView.closeWithResult(selectedItem instanceof CartItem.Product ? ((CartItem.Product) selectedItem).id : null);
    }

    /**
     * This method and the next two forward unchanged to the delegate.
     */
    @Override
    public void submitText(String str) {
        delegate.submitText(str);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public void setQuery(String str) {
        delegate.setQuery(str);
    }
}
