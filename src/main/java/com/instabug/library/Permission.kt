/*
 * Lists the permissions Gson reads from the API by their @SerializedName text; no other name
 * matches a constant.
 */
package com.instabug.library

import com.google.gson.annotations.SerializedName

/** What a user may do; the API names each in lower case ("order_write"). */
enum class Permission {
    @SerializedName("order_write") ORDER_WRITE,
    @SerializedName("archive_read") ARCHIVE_READ,
    @SerializedName("report_read") REPORT_READ,
    @SerializedName("chat_write") CHAT_WRITE,
    @SerializedName("grout_write") GROUT_WRITE,
}
