/*
 * Holds the invitation API, the coroutine helper and an invited-customers flow that starts as
 * null.
 */
package com.instabug.library

import kotlinx.coroutines.flow.MutableStateFlow

/** Invites customers through the invitation API; keeps what the last invite left in its cache. */
class CustomerInviteRepository(
    val invitationApi: InvitationApi,
    val dispatcherProvider: CoroutineHelper,
) {
    val invitedCustomers = MutableStateFlow<List<Any>?>(null)
}
