/*
 * View model for the order list that wires injected repositories and helpers into each order data
 * source it creates. The constructor hands five dependencies to the base class, null-checks all
 * twelve, and keeps ten in fields. createOrdersViewModel passes those fields into a fresh
 * OrderListDataSource, along with the caller's selection, badge LiveData, filter saver, navigator
 * and remote-services view model. Badge counts and digital badges come straight from the
 * notification repository as LiveData keyed by a field selection.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OrderListViewModel extends BaseOrderListViewModel {
    public final CoroutineHelper coroutineHelper;
    public final OrderRepository orderRepository;
    public final OrderMessageRepository orderMessageRepository;
    public final NotificationRepository notificationRepository;
    public final OrderListDependencies orderListMapper;
    public final UserRepository userRepository;
    public final AnnouncementRepository announcementRepository;
    public final DateRangeHelper queryParamDateFormatter;
    public final AddressFormatter dateUtils;
    public final TagSet collapseOrderHelper;

    public OrderListViewModel(
        CoroutineHelper coroutineHelper,
        OrderRepository orderRepository,
        OrderMessageRepository orderMessageRepository,
        NotificationRepository notificationRepository,
        OrderListDependencies orderListMapper,
        UserRepository userRepository,
        AnnouncementRepository announcementRepository,
        DateRangeHelper queryParamDateFormatter,
        AddressFormatter dateUtils,
        TagSet collapseOrderHelper,
        StatisticsRepository statisticsRepository,
        LiveDataFactory liveDataFactory
    ) {
        // The base constructor runs before the checks below, so a null among the five shared
        // dependencies reaches the base class before a check here rejects it.
        super(orderRepository, userRepository, announcementRepository, statisticsRepository, liveDataFactory);
        // Each check throws with the parameter's name when the argument is null, so construction
        // fails before any field of this class is set.
        Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
        Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
        Intrinsics.checkNotNullParameter(orderMessageRepository, "orderMessageRepository");
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        Intrinsics.checkNotNullParameter(orderListMapper, "orderListMapper");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(announcementRepository, "announcementRepository");
        Intrinsics.checkNotNullParameter(queryParamDateFormatter, "queryParamDateFormatter");
        Intrinsics.checkNotNullParameter(dateUtils, "dateUtils");
        Intrinsics.checkNotNullParameter(collapseOrderHelper, "collapseOrderHelper");
        // statisticsRepository and liveDataFactory are checked here and then left to the base
        // class; createOrdersViewModel reads liveDataFactory through the inherited field.
        Intrinsics.checkNotNullParameter(statisticsRepository, "statisticsRepository");
        Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
        this.coroutineHelper = coroutineHelper;
        this.orderRepository = orderRepository;
        this.orderMessageRepository = orderMessageRepository;
        this.notificationRepository = notificationRepository;
        this.orderListMapper = orderListMapper;
        this.userRepository = userRepository;
        this.announcementRepository = announcementRepository;
        this.queryParamDateFormatter = queryParamDateFormatter;
        this.dateUtils = dateUtils;
        this.collapseOrderHelper = collapseOrderHelper;
    }

    @Override
    public OrderDataSource createOrdersViewModel(
        FieldSelection fieldSelection,
        MutableLiveData ordersBadgeAmounts,
        MutableLiveData ordersDigitalBadges,
        ArchivedFilterSaver saveArchivedFilter,
        CellPair navigator,
        RemoteServicesViewModel remoteServicesViewModel
    ) {
        // Only the two badge LiveData arguments are null-checked; fieldSelection, the filter
        // saver, the navigator and the remote-services view model pass through unchecked.
        Intrinsics.checkNotNullParameter(ordersBadgeAmounts, "ordersBadgeAmounts");
        Intrinsics.checkNotNullParameter(ordersDigitalBadges, "ordersDigitalBadges");

        // Builds a new data source on each call. All sources share this view model's repository
        // and helper instances, while the badge LiveData objects and the navigator come from the
        // caller.
        return new OrderListDataSource(
            this.orderRepository,
            this.queryParamDateFormatter,
            this.dateUtils,
            this.userRepository,
            this.announcementRepository,
            this.coroutineHelper,
            this.orderMessageRepository,
            fieldSelection,
            ordersBadgeAmounts,
            ordersDigitalBadges,
            this.orderListMapper,
            saveArchivedFilter,
            this.liveDataFactory,
            navigator,
            this.collapseOrderHelper,
            remoteServicesViewModel
        );
    }

    @Override
    public LiveData<List<OrderWithBadgeCount>> getBadgeAmounts(FieldSelection fieldSelection) {
        // Returns the repository's LiveData directly, with no transformation or caching here;
        // getDigitalBadges follows the same pattern.
        return this.notificationRepository.observeBadgeAmounts(fieldSelection);
    }

    @Override
    public LiveData<List<OrderDigitalBadge>> getDigitalBadges(FieldSelection fieldSelection) {
        return this.notificationRepository.observeDigitalBadges(fieldSelection);
    }
}
