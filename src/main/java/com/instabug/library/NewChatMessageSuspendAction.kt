/*
 * Wraps a chat message event as an OrderMessage and passes it, with the flag, to the order message
 * repository.
 */
package com.instabug.library

import com.eltara.k.customer.CustomerSocketService

class NewChatMessageSuspendAction(
    private val service: CustomerSocketService,
    private val event: ChatMessageApiObject,
    private val flag: Boolean,
    private val metadata: Order?,
) {
    suspend fun invoke() {
        // When metadata is null, both the start time and the status are passed as null.
        service.orderMessageRepository.updateOrderMessageFromEvent(
            OrderMessage(event),
            flag,
            metadata?.startDatetimeLocal,
            metadata?.status
        )
    }
}
