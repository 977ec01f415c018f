/*
 * Handles the calendar screen's two outcomes inside the order form. A finished selection writes
 * the picked day into the logistics step and into the form, then picks the next destination from
 * where the navigation graph currently is. A close request simply navigates up.
 */
package com.instabug.library

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.eltara.k.customer.calendar.SelectionType
import com.eltara.k.customer.standalone.R

/**
 * The order form's calendar step ([CalendarHandler] of the calendar screen in the create graph): the picked day
 * becomes the logistics step's ([k70.l4]) and the form order's, and a form whose logistics step was continued goes on
 * to the site's custom order fields (a new order's site that has them) or the summary; opened from the summary (its day
 * row, or the logistics step it opened: editSummaryCalendarFragment) back to the summary; otherwise (the day row) back to
 * the step. Cancel goes back.
 */
class OrderFormCalendar(
    private val fragment: Fragment,
    private val logistics: () -> k70,
    private val form: m50,
    private val calendar: CalendarModel,
) : CalendarHandler {
    override fun onSelectionFinished() {
        // Without a range start nothing happens, so confirming with no picked day neither saves
        // nor navigates.
        val date = calendar.getCalendar().value?.dateRange?.first ?: return
        logistics().l4(date, SelectionType.SINGLE_DAY)
        form.G().value = date.toString()
        val navController = NavHostFragment.findNavController(fragment)
        // A site with custom order fields has them entered first (on the new order's graph); one without goes on to the summary.
        val fields = form.g5().value?.customOrderFields.orEmpty().isNotEmpty() &&
            navController.currentDestination?.getAction(R.id.action_calendarFragment_to_customOrderFieldsFragment) != null
        // The order of the tests matters. Being on the summary's own calendar wins over custom
        // fields, so editing the day from the summary always returns there. Custom fields need
        // both a non-empty list and this destination's action, so a graph without that action
        // falls through to the summary. A null form value ends in navigateUp.
        if (navController.currentDestination?.id == R.id.editSummaryCalendarFragment) navController.popBackStack(R.id.createOrderSummaryFragment, false)
        else if (fields) navController.navigate(R.id.action_calendarFragment_to_customOrderFieldsFragment)
        else if (form.g5().value != null) navController.navigate(R.id.action_calendarFragment_to_createOrderSummaryFragment)
        else navController.navigateUp()
    }

    override fun onCloseRequested() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
