/*
 * Loads a cached payload, replaces its items with mapped comment items and uploads the updated
 * copy under the same id.
 */
package com.instabug.library

suspend fun PayloadRepository.sendCustomerComment(
    payloadId: String,
    items: List<CustomerCommentItem>
) {
    diskCache.loadPayload(payloadId)
        .copy(items = items.map { PayloadItemMapper.map(it) })
        .also {
            uploader.updatePayload(
                payloadId,
                it
            )
        }
}
