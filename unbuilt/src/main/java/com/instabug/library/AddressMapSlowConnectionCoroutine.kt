package com.instabug.library

import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.delay

internal suspend fun AddressMapPresenter.showSlowConnectionAfterDelay() {
    // The slow-connection hint appears only if this coroutine is still running after 5 seconds.
    delay(5000)
    showSearchFieldText(R.string.kMCapp_orderAddress_SearchFieldText_slowConnection)
}
