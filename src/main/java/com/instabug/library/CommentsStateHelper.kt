/*
 * Shared state for comment sending: two sets that are replaced whole on each change and never
 * mutated in place, and a LiveData that observers watch to reload comments.
 */
package com.instabug.library

import androidx.lifecycle.MutableLiveData
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/** Tells screens and the socket service that comments changed (true: reload them). */
@Singleton
class CommentsStateHelper @Inject constructor() {
    @JvmField
    val commentsState = MutableLiveData<Boolean>()

    /** Upload workers started for payload updates (their comments show as sending). */
    @Volatile
    var uploadWorkerIds: Set<UUID> = emptySet()

    /** Payloads whose unsent comments wait for the network (they show as offline). */
    @Volatile
    var offlinePayloadIds: Set<String> = emptySet()

    /**
     * Adds the id without notifying observers, unlike moveToOffline.
     */
    fun addUploadWorkerId(id: UUID) {
        uploadWorkerIds = uploadWorkerIds + id
    }

    fun moveToOffline(payloadId: String) {
        // postValue works from any thread and delivers on the main thread; several posts made
        // before delivery collapse into one.
        offlinePayloadIds = offlinePayloadIds + payloadId
        commentsState.postValue(true)
    }
}
