/*
 * Keeps notification state in a merged live data that the injected factory creates and the user
 * repository's live data feeds, alongside the notification repository passed in.
 */
package com.instabug.library;

import androidx.lifecycle.LiveData;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds notification state merged from user data.
 */
public final class NotificationsViewModel {
    public final NotificationRepository notificationRepository;

    public final MergedLiveData<NotificationsState> notificationsLiveData;

    public LiveData<List<Notice>> primaryNotices;

    public LiveData<List<Notice>> secondaryNotices;

    public LiveData<List<NoticeStatus>> primaryStatuses;

    public LiveData<List<NoticeStatus>> secondaryStatuses;

    public NotificationsViewModel(
        NotificationRepository notificationRepository,
        UserRepository userRepository,
        LiveDataFactory liveDataFactory
    ) {
        // Each check throws on a null argument before any field is assigned or any source is
        // registered.
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
        this.notificationRepository = notificationRepository;
        // The merged live data updates whenever the user live data changes, through UserObserver.
        this.notificationsLiveData = liveDataFactory.createMerged();
        // The source is added once, here in the constructor, so each instance follows exactly one
        // user live data for its whole lifetime.
        this.notificationsLiveData.addSource(
                userRepository.getUserLiveData(),
                new UserObserver(this, 0)
        );
    }
}
