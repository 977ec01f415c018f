package com.instabug.library

import androidx.fragment.app.Fragment

/**
 * Closes the calendar [fragment] when its day is picked or it is cancelled: the orders screen under it comes
 * back and moves to the picked day ([rq2]).
 */
class CalendarHandler(private val fragment: Fragment) {
    fun onSelectionFinished() = close()

    fun onCloseRequested() = close()

    private fun close() {
        if (fragment.isAdded) fragment.parentFragmentManager.popBackStack()
    }
}
