/*
 * Declares a marker view type and a two-method presenter contract, with no state or implementation
 * here.
 */
package com.instabug.library

/** The manual entry screen (EditContactFragment), as its presenter holds it. */
interface EditContactView

/** The manual entry's presenter: [onViewCreated] lists the fields, [refreshDetails] checks them and goes on. */
interface EditContactContract {
    fun refreshDetails()

    fun onViewCreated()
}
