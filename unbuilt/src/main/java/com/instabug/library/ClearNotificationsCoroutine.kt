/*
 * Removes stored notifications by the statuses in OrderDataSource.activeStatuses, through the
 * repository's DAO.
 */
package com.instabug.library

class ClearNotificationsCoroutine(
    private val repository: NotificationRepository
) {
    suspend fun invokeSuspend() {
        repository.notificationDao.deleteByStatuses(OrderDataSource.activeStatuses)
    }
}
