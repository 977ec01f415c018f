package com.instabug.library

/** The address step's presenter as AddressChooserFragment holds it (its one implementation is [n4]). */
interface d4
