/*
 * Rebuilds the whole calendar grid on each change. items expands the configured span into month
 * headers and full seven-day weeks. The observer then installs a seven-column grid, in which
 * headers take a whole row, with a fresh Adapter that sends each tapped day to the presenter.
 */
package com.instabug.library

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.customer.calendar.CalendarFragment
import com.eltara.k.customer.calendar.SelectionType
import com.eltara.k.customer.calendar.items.CalendarDayTextView
import com.eltara.k.customer.standalone.R
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.WeekFields
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * The calendar case of the merged `ObserverDispatcher` (type 11, `CalendarPresenter`), which waits with the merged
 * class: a calendar's state becomes its list, a header per month ([MonthHeaderItem]) and a row of seven
 * [CalendarDayItem]s per week, shown in the presenter's fragment; a tapped day goes to the presenter.
 */
class CalendarObserver(private val presenter: CalendarPresenter) : Observer<AppCalendar> {

    override fun onChanged(value: AppCalendar) {
        val calendar = value
        // If the fragment has no view yet or the list is not found, the change is dropped; the
        // next change redraws everything.
        val list = (presenter.view as CalendarFragment).view?.findViewById<RecyclerView>(R.id.calendarRecyclerView) ?: return
        val items = items(calendar)
        list.layoutManager = GridLayoutManager(list.context, 7).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The lookup reads the same items list the adapter gets, so each header fills its
                // row and each day takes one cell.
                override fun getSpanSize(position: Int) = if (items[position] is MonthHeaderItem) 7 else 1
            }
        }
        list.adapter = Adapter(items, presenter)
    }

    private fun items(calendar: AppCalendar): List<SizedMatchable> {
        val configuration = calendar.calendarConfiguration
        var start = configuration.start ?: return emptyList()
        var end = configuration.end ?: return emptyList()
        // Reversed bounds are swapped so days always run from the earlier to the later date.
        if (start > end) start = end.also { end = start }
        // Every date from start to end inclusive: January 30 to February 2 gives four days in two
        // month groups.
        val days = generateSequence(start) { it.plusDays(1) }.takeWhile { it <= end }.toList()
        val today = LocalDate.now()
        // Weeks start on the locale's first day, so value 1 of dayOfWeek is Monday in most of
        // Europe and Sunday in the United States.
        val weekDay = WeekFields.of(Locale.getDefault()).dayOfWeek()
        val items = ArrayList<SizedMatchable>()
        for ((month, monthDays) in days.groupBy { it.year to it.month }) {
            // The year is appended to month titles only for years other than the current one.
            val year = if (month.first != today.year) "  " + month.first else ""
            items += MonthHeaderItem(month.second, DateFormatSymbols(Locale.getDefault()).months[month.second.ordinal].uppercase() + year)
            // Each day of the month moves to its week's first day, and distinct keeps one row per
            // week in order. A week split between months appears under both, padded with days
            // outside the month.
            for (weekStart in monthDays.map { it.with(weekDay, 1L) }.distinct()) {
                for (offset in 1L..7L) {
                    val day = weekStart.with(weekDay, offset)
                    val inMonth = day in monthDays
                    // A DATE_RANGE_END calendar marks the range's end and any other type marks its
                    // start; with no range, no day is selected.
                    val selected = day == if (configuration.selectionType == SelectionType.DATE_RANGE_END) calendar.dateRange?.second else calendar.dateRange?.first
                    items += CalendarDayItem(DayTheme(inMonth, day == today, inMonth && selected), day, day.toEpochDay()).apply {
                        // Padding days outside the month are never selectable, even when
                        // isDayAvailable accepts them.
                        selectable = inMonth && configuration.isDayAvailable(day)
                    }
                }
            }
        }
        return items
    }

    private class Adapter(val items: List<SizedMatchable>, val presenter: CalendarPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = items[position].size()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 7) MonthHeaderItem.ViewHolder(inflater.inflate(R.layout.item_calendar_month, parent, false))
            else object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_calendar_day, parent, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            if (item is MonthHeaderItem) return (holder as MonthHeaderItem.ViewHolder).bind(item)
            val day = item as CalendarDayItem
            val view = holder.itemView as CalendarDayTextView
            view.text = if (day.navigator.inMonth) day.date.dayOfMonth.toString() else ""
            view.isEnabled = day.selectable
            view.isSelected = day.navigator.selected
            view.setToday(day.navigator.inMonth && day.navigator.today)
            // Every day gets the listener, but a disabled view does not turn touches into clicks,
            // so taps on days that are not selectable do not reach the presenter.
            view.setOnClickListener { presenter.onItemSelected(day) }
        }
    }
}
