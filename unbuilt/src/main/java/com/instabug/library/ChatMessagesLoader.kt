/*
 * Fetches messages for each order in the set in turn, passing true to every fetch call.
 */
package com.instabug.library

class ChatMessagesLoader(
  private val messages: Set<Order>,
  private val dataSource: OrderDataSource
) {

  suspend fun loadChatMessages() {
    messages.forEach { order ->
      dataSource.orderApi.fetchMessagesForOrder(order, true)
    }
  }
}
