package com.instabug.library

/** An order update made on this device: risk-assessment answers, new item start times, new state. */
data class OrderInfo(
    @JvmField val items: List<ItemWrapper>?,
    @JvmField val options: List<OptionEntry>?,
    @JvmField val state: OrderState?,
)
