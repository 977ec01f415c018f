/*
 * Holds one report summary: a date range, two preformatted strings and three sets (orders, sites
 * and strings). The constructor stores each argument as given. equals, hashCode and toString all
 * walk the same six fields in the same order. equals uses null-tolerant comparisons, but hashCode
 * calls hashCode directly on dateRange and on the three sets. Those four must therefore be
 * non-null before an instance is hashed or put in a hash-based collection.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import java.util.Set;
import kotlin.Pair;
import org.threeten.bp.LocalDate;

public final class ReportOverview {
    public final Pair<LocalDate, LocalDate> dateRange;
    public final String ordersFound;
    public final String pouredVolume;
    public final Set<Order> fileOrders;
    public final Set<Jobsite> fileSites;
    public final Set<String> orders;

    /**
     * The sets are kept by reference, not copied, so later changes the caller makes to any of them
     * also change this value's equality and hash.
     */
    public ReportOverview(Pair<LocalDate, LocalDate> cellPair, String ordersFound, String pouredVolume, Set<Order> set, Set<Jobsite> set2, Set<String> set3) {
        this.dateRange = cellPair;
        this.ordersFound = ordersFound;
        this.pouredVolume = pouredVolume;
        this.fileOrders = set;
        this.fileSites = set2;
        this.orders = set3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportOverview)) {
            return false;
        }
        ReportOverview reportOverview = (ReportOverview) obj;
        if (!Intrinsics.areEqual(this.dateRange, reportOverview.dateRange)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ordersFound, reportOverview.ordersFound)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pouredVolume, reportOverview.pouredVolume)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileOrders, reportOverview.fileOrders)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileSites, reportOverview.fileSites)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orders, reportOverview.orders)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with a multiplier of 31, so reordering these steps
     * changes every hash. The last field is added without a final multiply.
     */
    @Override
    public int hashCode() {
        int hash = this.dateRange.hashCode() * 31;
        hash = HashUtils.combine(this.ordersFound, hash, 31);
        hash = HashUtils.combine(this.pouredVolume, hash, 31);
        hash = (this.fileOrders.hashCode() + hash) * 31;
        hash = (this.fileSites.hashCode() + hash) * 31;
        return this.orders.hashCode() + hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ReportOverview(dateRange=");
        sb.append(this.dateRange);
        sb.append(", ordersFound=");
        sb.append(this.ordersFound);
        sb.append(", pouredVolume=");
        sb.append(this.pouredVolume);
        sb.append(", fileOrders=");
        sb.append(this.fileOrders);
        sb.append(", fileSites=");
        sb.append(this.fileSites);
        sb.append(", orders=");
        sb.append(this.orders);
        sb.append(')');
        return sb.toString();
    }
}
