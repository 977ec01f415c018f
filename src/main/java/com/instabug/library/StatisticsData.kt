/*
 * Plain value holders for the user's message and order totals, each of which is null when the
 * server gave none.
 */
package com.instabug.library

/** The message and order counts of the user (the server's totals, CustomerStatistics). */
data class MessageStatistics(val total: Int? = null)

data class OrderStatistics(val total: Int? = null)

/** What StatisticsRepository keeps: the message and the order counts. */
data class StatisticsData(val messages: MessageStatistics, val orders: OrderStatistics)
