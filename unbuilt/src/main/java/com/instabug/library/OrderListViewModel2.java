/*
 * Configures OrderSession for a closed-order history. The visible statuses are fixed to
 * OrderSession.closedStatuses. Orders are sorted by date, newest first, with equal dates ordered
 * by TieBreakComparator's id rule. Every page request goes to
 * OrderRepository.fetchOrdersWithDefaults. Its window runs from the current month's start
 * (getSelectedStatus) to the start of the day 11 units before now (getEarliestOrderStatus). The
 * after, before and by-account fetches differ only in where the cursor pair goes, the sort string
 * and the end date.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class OrderListViewModel2 extends OrderSession {
    /**
     * The same object is passed to the super constructor as queryParamDateFormatter and builds
     * every query date here.
     */
    public final DateRangeHelper dateFormatter;
    /**
     * Supplies each order's date for sorting; it is kept only here and not passed to the super
     * constructor.
     */
    public final AddressFormatter dateUtils;
    public final OrderRepository orderRepository;
    /**
     * Refers to the shared OrderSession.closedStatuses list, not a copy.
     */
    public final List<OrderState> sortOptions;

    public OrderListViewModel2(OrderRepository orderRepository, DateRangeHelper queryParamDateFormatter, AddressFormatter dateUtils, UserRepository userRepository, AnnouncementRepository announcementRepository, CoroutineHelper coroutineHelper, OrderMessageRepository orderMessageRepository, FieldSelection fieldSelection, LiveData<DataResource<List<OrderWithBadgeCount>>> summaryData, LiveData<DataResource<List<OrderDigitalBadge>>> detailData, OrderListDependencies orderListMapper, OrderFilter orderFilter, MutableLiveData<PagedResult2> loadingState, CellPair<String, LocalDateTime> selectedStatus, TagSet collapseOrderHelper, SortSpec sortOrder) {
        super(coroutineHelper, orderRepository, orderMessageRepository, orderListMapper, userRepository, announcementRepository, queryParamDateFormatter, loadingState, selectedStatus, fieldSelection, summaryData, detailData, null, collapseOrderHelper, sortOrder);
        Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
        Intrinsics.checkNotNullParameter(queryParamDateFormatter, "queryParamDateFormatter");
        Intrinsics.checkNotNullParameter(dateUtils, "dateUtils");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(announcementRepository, "announcementRepository");
        Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
        Intrinsics.checkNotNullParameter(orderMessageRepository, "orderMessageRepository");
        Intrinsics.checkNotNullParameter(orderListMapper, "orderListMapper");
        Intrinsics.checkNotNullParameter(loadingState, "loadingState");
        Intrinsics.checkNotNullParameter(collapseOrderHelper, "collapseOrderHelper");
        this.orderRepository = orderRepository;
        this.dateFormatter = queryParamDateFormatter;
        this.dateUtils = dateUtils;
        this.sortOptions = OrderSession.closedStatuses;
    }

    @Override
    public Set<Order> toOrderSet(Iterable<Order> iterable) {
        // Newest date first
        Comparator comparator = new Comparator() {
            @Override
            public final int compare(Object t, Object t2) {
                // t2 is passed first to reverse the order, and equal dates fall through to
                // TieBreakComparator, which casts both elements to Order.
                return StringUtils.compare(OrderListViewModel2.this.dateUtils.getDate((Order) t2), OrderListViewModel2.this.dateUtils.getDate((Order) t));
            }
        };
        return CollectionsKt.toSet(CollectionsKt.sortedWith(iterable, new TieBreakComparator<>(comparator)));
    }

    @Override
    public Object fetchOrdersAfter(CellPair<String, String> cellPair, int i, Continuation<? super DataResource<Set<Order>>> continuation) {
        OrderRepository orderRepository = this.orderRepository;
        // Both bounds are formatted as ISO strings from the current month's start and from
        // getEarliestOrderStatus.
        String selectedDate = this.dateFormatter.formatIso(getSelectedStatus());
        String earliestDate = this.dateFormatter.formatIso(getEarliestOrderStatus());
        boolean orderListEnabled = isOrderListEnabled();
        // The cursor pair goes in the fifth argument with "desc" ordering, whereas
        // fetchOrdersBefore puts it in the fourth with an empty order string.
        return OrderRepository.fetchOrdersWithDefaults(orderRepository, earliestDate, selectedDate, null, cellPair, "desc", new Integer(i), false, orderListEnabled, continuation, 68);
    }

    @Override
    public Object fetchOrdersBefore(CellPair<String, String> cellPair, int i, Continuation<? super DataResource<Set<Order>>> continuation) {
        OrderRepository orderRepository = this.orderRepository;
        String selectedDate = this.dateFormatter.formatIso(getSelectedStatus());
        String earliestDate = this.dateFormatter.formatIso(getEarliestOrderStatus());
        boolean orderListEnabled = isOrderListEnabled();
        return OrderRepository.fetchOrdersWithDefaults(orderRepository, earliestDate, selectedDate, cellPair, null, "", new Integer(i), false, orderListEnabled, continuation, 72);
    }

    @Override
    public Object fetchOrdersByAccount(MeasureUnit measureUnit, int i, Continuation<? super DataResource<Set<Order>>> continuation) {
        OrderRepository orderRepository = this.orderRepository;
        // A given unit becomes the end of its month; with no unit, or when formatting yields null,
        // the current month's start is used instead.
        String monthEndDate = measureUnit == null ? null : this.dateFormatter.formatIso(this.dateFormatter.endOfMonth(measureUnit));
        if (monthEndDate == null) {
            monthEndDate = this.dateFormatter.formatIso(getSelectedStatus());
        }
        String str = monthEndDate;
        String earliestDate = this.dateFormatter.formatIso(getEarliestOrderStatus());
        boolean orderListEnabled = isOrderListEnabled();
        return OrderRepository.fetchOrdersWithDefaults(orderRepository, earliestDate, str, null, null, "desc", new Integer(i), false, orderListEnabled, continuation, 76);
    }

    @Override
    public LocalDateTime getEarliestOrderStatus() {
        // Shifts now back by 11 through MeasureUnit.shift, converts the result to LocalDateTime
        // and truncates it to the start of that day.
        return this.dateFormatter.startOfDay(BundleUtils.toLocalDateTime(MeasureUnit.now().shift(-11L)));
    }

    @Override
    public LocalDateTime getFirstOrderStatus() {
        LocalDateTime selectedStatus = getSelectedStatus();
        // getCacheTimeout() must be a DateAdjuster or the cast throws; its adjustment is applied
        // to the current month's start.
        return (LocalDateTime) ((DateAdjuster) getCacheTimeout()).applyTo(selectedStatus);
    }

    @Override
    public LocalDateTime getLastOrderStatus() {
        // The last status and the earliest status are the same date in this screen.
        return getEarliestOrderStatus();
    }

    @Override
    public LocalDateTime getSelectedStatus() {
        // Recomputed on every call rather than stored.
        return this.dateFormatter.currentMonthStart();
    }

    @Override
    public List<OrderState> getVisibleStatuses() {
        return this.sortOptions;
    }

    @Override
    public boolean isMultiOrderEnabled() {
        // Fixed to false, so this screen never enables multiple orders.
        return false;
    }
}
