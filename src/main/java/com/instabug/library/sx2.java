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

/** Presenter of the poured volume screen: the poured volume of each completed order of the report. */
public final class sx2 {
    public final tx2 view;
    public final OrderReportContract report;
    public final OrderItemHelper volumeUtils;

    public sx2(tx2 view, OrderReportContract report, OrderItemHelper volumeUtils) {
        this.view = view;
        this.report = report;
        this.volumeUtils = volumeUtils;
    }

    /** Lists the volumes; with no report or no completed order the list is hidden. */
    public void d() {
        DataResource<ReportOverview> state = report.getReportState().getValue();
        if (!(state instanceof ResourceSuccess) || state.getData().fileOrders.isEmpty()) {
            view.hideVolumeList();
            return;
        }
        List<String> rows = new ArrayList<>();
        for (Order order : state.getData().fileOrders) {
            BigDecimal poured = BigDecimal.ZERO;
            for (EditOrderItemArgs item : order.items) {
                if (item.pouredQty != null) {
                    poured = poured.add(item.pouredQty);
                }
            }
            rows.add(order.id + ": " + volumeUtils.formatVolume(poured, report.getVolumeUnit(), true));
        }
        RecyclerView list = (RecyclerView) ((PouredVolumeFragment) view)._$_findCachedViewById(R.id.volumes);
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
