/*
 * Checks that OrderRepository2 reads an order update stored under Defaults.ORDERS back as an
 * OrderInfo, and returns null after removeOrder. The stored questions come back wrapped in
 * ItemWrapper, each item update comes back as an OptionEntry with the same id and start, and the
 * status text "paused" becomes OrderState.PAUSED.
 */
package com.instabug.library

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class OrderRepository2Test {
    @Test
    fun cachedUpdateIsReadBackAndRemovedAfterUpload() {
        // The preferences go through GsonParser, so the OrderMap written below is stored as
        // Gson-serialized data.
        val preferences = PreferencesManager(ApplicationProvider.getApplicationContext(), Named { "test" }, GsonParser(Gson()))
        val question = ItemData().apply { id = "q1"; is_active = true }
        val start = LocalDateTime.of(2024, 5, 2, 7, 30)
        preferences.putPreference(Defaults.ORDERS, OrderMap().apply {
            put("o1", OrderRecord(listOf(question), listOf(OrderItemUpdateApiObject("i1", start)), "paused"))
        })
        val cache = OrderRepository2(preferences)

        assertEquals(OrderInfo(listOf(ItemWrapper(question)), listOf(OptionEntry("i1", start)), OrderState.PAUSED), cache.getOrder("o1"))
        // Removing "o1" must make a later getOrder for it return null.
        cache.removeOrder("o1")
        assertNull(cache.getOrder("o1"))
    }
}
