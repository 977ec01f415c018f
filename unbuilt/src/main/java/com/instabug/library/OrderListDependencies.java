/*
 * Bundles six collaborators for building an order list into one immutable holder whose public
 * final fields are read directly. The collaborators are formatters, a UI mapper, site and
 * announcement repositories and a spotlight mapper.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

/**
 * Constructor parameters come in a different order from the field declarations, so callers must
 * follow the constructor signature.
 */
public final class OrderListDependencies {
    public final AnnouncementRepository announcementRepository;
    /**
     * Despite its name, this field is typed AddressFormatter and arrives as the constructor's
     * third argument.
     */
    public final AddressFormatter dateUtils;
    public final DateFormatter dayListHeaderFormatter;
    public final OrderUiMapper orderUiMapper;
    public final SiteRepository siteRepository;
    public final SpotlightListMapper spotlightListMapper;

    /**
     * Holds the collaborators the order list needs; every one is checked to be non-null up front,
     * so a missing dependency fails at construction rather than later during list building.
     */
    public OrderListDependencies(DateFormatter dayListHeaderFormatter, OrderUiMapper orderUiMapper, AddressFormatter dateUtils, SiteRepository siteRepository, AnnouncementRepository announcementRepository, SpotlightListMapper spotlightListMapper) {
        // Checks run in parameter order, so when several arguments are null the exception names
        // the first one in that order.
        Intrinsics.checkNotNullParameter(dayListHeaderFormatter, "dayListHeaderFormatter");
        Intrinsics.checkNotNullParameter(orderUiMapper, "orderUiMapper");
        Intrinsics.checkNotNullParameter(dateUtils, "dateUtils");
        Intrinsics.checkNotNullParameter(siteRepository, "siteRepository");
        Intrinsics.checkNotNullParameter(announcementRepository, "announcementRepository");
        Intrinsics.checkNotNullParameter(spotlightListMapper, "spotlightListMapper");
        // No field is assigned until every check has passed, so a failing check leaves no
        // half-filled object.
        this.dayListHeaderFormatter = dayListHeaderFormatter;
        this.orderUiMapper = orderUiMapper;
        this.dateUtils = dateUtils;
        this.siteRepository = siteRepository;
        this.announcementRepository = announcementRepository;
        this.spotlightListMapper = spotlightListMapper;
    }
}
