/*
 * Builds the poured volume list from the report's current state. Orders are grouped by the start
 * of their week within the date range, each week's poured quantities are summed, and each week
 * becomes one text row made of the period label and the formatted volume. The rows go into a plain
 * RecyclerView adapter set on the fragment's volumes list.
 */
package com.instabug.library;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.report.volume.PouredVolumeFragment;
import com.eltara.k.customer.standalone.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Pair;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

/**
 * Presenter of the poured volume screen: the poured volume of the report's completed orders per week of the chosen
 * period (PeriodType: a week's start, and its label as a month view gives it), orders without a day left out.
 */
public final class sx2 {
    public final tx2 view;
    public final OrderReportContract report;
    public final OrderItemHelper volumeUtils;
    public final DateUtils dateUtils;

    public sx2(tx2 view, OrderReportContract report, OrderItemHelper volumeUtils, DateUtils dateUtils) {
        this.view = view;
        this.report = report;
        this.volumeUtils = volumeUtils;
        this.dateUtils = dateUtils;
    }

    /** Lists the volumes; with no report or no completed order the list is hidden. */
    public void d() {
        // Reads the LiveData's current value once, so a later report change needs another call to
        // d.
        DataResource<ReportOverview> state = report.getReportState().getValue();
        // A null value, a state that is not a success, and an empty order list all hide the list.
        if (!(state instanceof ResourceSuccess) || state.getData().fileOrders.isEmpty()) {
            view.hideVolumeList();
            return;
        }
        Pair<LocalDate, LocalDate> period = state.getData().dateRange;
        // TreeMap keeps the weeks in date order, so the rows run from the earliest week to the
        // latest.
        Map<LocalDate, BigDecimal> weeks = new TreeMap<>();
        for (Order order : state.getData().fileOrders) {
            if (order.startDatetimeLocal == null) {
                continue;
            }
            // The start text must parse as an ISO local date-time or parse throws; only its date
            // part is used.
            LocalDate week = PeriodType.WEEK_PERIOD.INSTANCE.resolveStartDate(LocalDateTime.parse(order.startDatetimeLocal).toLocalDate(),
                    period.getFirst(), period.getSecond());
            // Starts from the week's running total, so two orders in one week with 3 and 2.5
            // poured give 5.5.
            BigDecimal poured = weeks.containsKey(week) ? weeks.get(week) : BigDecimal.ZERO;
            for (EditOrderItemArgs item : order.items) {
                // A line with no poured quantity adds nothing, but its week still gets a row, with
                // zero if nothing was poured.
                if (item.pouredQty != null) {
                    poured = poured.add(item.pouredQty);
                }
            }
            weeks.put(week, poured);
        }
        List<String> rows = new ArrayList<>();
        for (Map.Entry<LocalDate, BigDecimal> week : weeks.entrySet()) {
            rows.add(PeriodType.MONTH_PERIOD.INSTANCE.formatPeriod(dateUtils, week.getKey(), period.getFirst(), period.getSecond())
                    + ": " + volumeUtils.formatVolume(week.getValue(), report.getVolumeUnit(), true));
        }
        // The cast needs the view to be a PouredVolumeFragment.
        RecyclerView list = (RecyclerView) ((PouredVolumeFragment) view)._$_findCachedViewById(R.id.volumes);
        // A new layout manager and adapter are set on every call, replacing the earlier rows.
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }
}
