/*
 * Converts column values to and from their stored forms. The time and translation converters
 * return null for null, and one Gson instance serves each helper.
 */
package com.instabug.library

import com.google.gson.Gson
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * Column converters of the inAppNotification table. Times are stored as the epoch milliseconds of
 * the local date-time read as UTC, which is what the table's queries compare with
 * datetime('now', 'localtime').
 */
class NotificationHelper {
    private val gson = Gson()

    /**
     * Sub-millisecond nanos are dropped, so 10:00:00.1234 on the epoch day stores 36000123.
     */
    fun toEpochMillis(dateTime: LocalDateTime?): Long? = dateTime?.toInstant(ZoneOffset.UTC)?.toEpochMilli()

    fun fromEpochMillis(millis: Long?): LocalDateTime? = millis?.let {
        // floorDiv and floorMod keep negative millis correct, so -1 reads back as 23:59:59.999 on
        // the day before the epoch.
        LocalDateTime.ofEpochSecond(Math.floorDiv(it, 1000L), (Math.floorMod(it, 1000L) * 1_000_000).toInt(), ZoneOffset.UTC)
    }

    fun orderStateToString(state: OrderState?): String? = state?.value

    fun orderStateFromString(value: String?): OrderState? = OrderState.fromValue(value)

    fun toString(translation: TranslationApiObject?): String? = translation?.let { gson.toJson(it) }

    fun translationFromString(json: String?): TranslationApiObject? =
        json?.let { gson.fromJson(it, TranslationApiObject::class.java) }
}
