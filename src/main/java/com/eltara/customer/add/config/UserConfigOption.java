/*
 * Two user configuration options, each holding the string resource id of its label, returned by
 * getDescriptionResId for resolution through Android resources.
 */
package com.eltara.customer.add.config;

import com.eltara.k.customer.standalone.R;

public enum UserConfigOption {
    CAN_PLACE_ORDERS(R.string.kMCapp_userConfig_listElement_canPlaceOrders),
    READ_ONLY(R.string.kMCapp_userConfig_listElement_readOnly);

    private final int descriptionResId;

    UserConfigOption(int descriptionResId) {
        this.descriptionResId = descriptionResId;
    }

    public final int getDescriptionResId() {
        return descriptionResId;
    }
}
