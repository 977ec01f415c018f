/*
 * Loads the driver's cached payload, swaps in the mapped comments and uploads it.
 */
package com.instabug.library

internal suspend fun PayloadRepository.sendDriverComment(driverId: String, comments: List<DriverComment>) {
    val payload = diskCache.load(driverId).copy(comments = comments.map(PayloadItemMapper::map))
    uploader.updatePayload(driverId, payload)
}
