package com.instabug.library

/** The address step's screen (AddressChooserFragment) as its presenter [n4] sees it. */
interface e4 {
    /** True when back was taken by the screen. */
    fun handleBackPressedEvents(): Boolean
}
