/*
 * Grid decoration tied to one MaterialCalendar, whose date selector it reads on each onDraw pass.
 * Drawing goes ahead only when the RecyclerView uses a CalendarGridAdapter with a
 * GridLayoutManager, and then walks the selector's selected ranges.
 */
package com.instabug.library;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;

import java.util.Iterator;
import java.util.Objects;

public class CalendarGridDecoration extends RecyclerView.ItemDecoration {
    public final MaterialCalendar calendar;

    public CalendarGridDecoration(MaterialCalendar materialCalendar) {
        this.calendar = materialCalendar;
        CalendarUtils.createCalendar();
        CalendarUtils.createCalendar();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Both type checks guard the casts just below, so onDraw returns before a
        // ClassCastException can occur.
        if (!(recyclerView.getAdapter() instanceof CalendarGridAdapter) || !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        CalendarGridAdapter adapter = (CalendarGridAdapter) recyclerView.getAdapter();
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        Iterator it = this.calendar.dateSelector.getSelectedRanges().iterator();
        while (it.hasNext()) {
            SelectedRange range = (SelectedRange) it.next();
            // A null entry in the selected ranges throws NullPointerException here.
            Objects.requireNonNull(range);
        }
    }
}
