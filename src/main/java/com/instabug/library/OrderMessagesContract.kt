/*
 * Lets the chat screen load, show and store messages, check whether the user may write and reset
 * the last-opened date without knowing the model behind it. Messages and statistics come back
 * through LiveData.
 */
package com.instabug.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** What the order chat screen asks of its model (OrderMessagesModel). */
interface OrderMessagesContract {
    fun refreshStatistics()
    fun removeOrderMessagesNotifications()
    fun getCurrentUser(): User?
    fun trackPendingOrder(id: String)
    fun canWriteChat(): Boolean
    fun storeMessage(message: OrderMessage)
    fun getOrder(): Order?
    fun resetLastOpenedDate()
    fun getMessagesState(): MutableLiveData<DataResource<List<OrderMessage>>>
    fun getStatisticsLiveData(): LiveData<DataResource<StatisticsData>>
    fun fetchOrderMessages()
}
