/*
 * Shows an announcement from a Runnable. An announcement that is not showable is logged and
 * skipped. Without a target activity or a current PresentationSession the task returns quietly.
 * Otherwise it marks the session as showing, records the show in the announcement's state, and
 * starts AnnouncementActivity with the announcement as an extra.
 */
package com.instabug.library;

import android.app.Activity;
import android.content.Intent;

import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.Announcement;
import com.instabug.survey.AnnouncementEvent;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import java.util.Objects;

public class AnnouncementShowTask implements Runnable {

    public final AnnouncementManager announcementManager;
    public final Announcement announcement;

    public AnnouncementShowTask(AnnouncementManager announcementManager, Announcement announcement) {
        this.announcementManager = announcementManager;
        this.announcement = announcement;
    }

    @Override
    public void run() {
        if (!announcement.isShowable()) {
            InstabugSDKLogger.w(AnnouncementManager.class.getSimpleName(), "this announcement " + announcement.id + " is answered and outdated");
            return;
        }
        Activity activity = InstabugInternalTrackingDelegate.getInstance().getTargetActivity();
        // Both early exits happen before any state change, so a skipped run leaves showCount and
        // the events untouched.
        if (activity == null || PresentationSession.current() == null) return;

        PresentationSession.current().markShowing();
        Tracker.track();
        Objects.requireNonNull(announcement);
        long currentTimeSeconds = TimeUtils.currentTimeSeconds();
        // lastShownAt and the event time come from separate clock reads; the event carries the
        // already incremented count, so a first show logs a count of 1.
        announcement.state.lastShownAt = currentTimeSeconds;
        announcement.state.showCount++;
        AnnouncementEvent announcementEvent = new AnnouncementEvent(AnnouncementEvent.EventType.SHOW, TimeUtils.currentTimeSeconds(), announcement.state.showCount);
        announcement.state.interaction.events.add(announcementEvent);
        Objects.requireNonNull(announcementManager);
        Intent intent = new Intent(activity, AnnouncementActivity.class);
        intent.putExtra("announcement", announcement);
        activity.startActivity(intent);
    }
}
