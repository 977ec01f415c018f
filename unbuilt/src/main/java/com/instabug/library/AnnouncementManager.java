/*
 * Keeps the locally stored announcements in step with a freshly fetched list and then decides what
 * to show. A single shared manager is created through getInstance, and its constructor queues a
 * startup task on the IO pool. processAnnouncements is the main path. It records the current
 * locale and checks that types 100 and 101 carry a trigger. It then drops user interactions and
 * database rows for announcements no longer fetched, refreshes or inserts each fetched one, and
 * finally calls showPendingAnnouncement. onFetchFailed skips the sync and goes straight to
 * showPendingAnnouncement, which reads the stored rows of types 101 and 100 and queues tasks to
 * present them.
 */
package com.instabug.library;

import android.content.Context;
import android.database.Cursor;

import com.instabug.library.diagnostics.nonfatals.NonFatals;
import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.user.UserManagerWrapper;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class AnnouncementManager {

    private static final String TAG = "AnnouncementManager";

    /**
     * Holds the shared manager once getInstance has created it; because it is public, other code
     * can also read or replace it directly.
     */
    public static AnnouncementManager instance;
    /**
     * Selector built lazily by getVersionInfo from the app's version name and code; it stays null
     * until first requested.
     */
    public AnnouncementSelector versionInfo;
    public Context context;

    /**
     * Queues the startup task on the IO pool only when a context is given. With null the manager
     * is still built but nothing is queued, and getVersionInfo later reads that same null context.
     */
    public AnnouncementManager(Context context) {
        this.context = context;
        if (context != null) {
            PoolProvider.postIOTask(new AnnouncementStartupTask(this));
        } else {
            InstabugSDKLogger.e(TAG, "Context is null.");
        }
    }

    /**
     * Creates the manager on the first call only; on later calls the context argument is ignored
     * and the existing instance is returned.
     */
    public static AnnouncementManager getInstance(Context context) {
        if (instance == null) {
            instance = new AnnouncementManager(context);
            InstabugSDKLogger.d(TAG, "Announcement Manager initialized");
        }
        return instance;
    }

    /**
     * The runnable is stored on the shared presenter before it is handed to PresentationManager,
     * so the presenter holds the same object that is queued for display.
     */
    public static void presentAnnouncement(AnnouncementManager manager, com.instabug.survey.Announcement announcement) {
        AnnouncementPresenter presenter = AnnouncementPresenter.getInstance();
        presenter.presentRunnable = new PresentAnnouncementRunnable(presenter, announcement);
        PresentationManager.getInstance().show(presenter.presentRunnable);
    }

    /**
     * Process new and updated announcements, delete expired announcements, and present active ones.
     *
     * @param newList of {@link com.instabug.survey.Announcement} returned from server
     */
    public static void processAnnouncements(AnnouncementManager manager, List<com.instabug.survey.Announcement> newList) {
        InstabugSDKLogger.d(TAG, "Announcement Fetching Passed");
        // With the SDK disabled, nothing is stored, deleted or shown, not even announcements that
        // are already pending.
        if (!Instabug.isEnabled()) {
            InstabugSDKLogger.d(TAG, "Instabug SDK is disabled.");
            return;
        }

        // Remembers the locale the list was fetched for under announcement_last_retrieved_locale.
        // This step is skipped when the manager has no context or the store is unavailable.
        if (manager.context != null) {
            String resolvedLocale = LocaleUtils.getCurrentLocaleResolved(manager.context);
            if (AnnouncementStore.getInstance() != null) {
                AnnouncementStore store = AnnouncementStore.getInstance();
                store.editor.putString("announcement_last_retrieved_locale", resolvedLocale);
                store.editor.apply();
            }
        }

        // NPS and notification announcements must carry their targeting trigger
        for (com.instabug.survey.Announcement announcement : newList) {
            if ((announcement.type == 101 || announcement.type == 100)) {
                AnnouncementPrefs myPrefs = AnnouncementPrefs.getInstance();
                // Throws NullPointerException when such an announcement has no trigger, which ends
                // processing before any user interaction or row is deleted.
                Objects.requireNonNull(announcement.userInteraction.targetAudience.trigger);
                myPrefs.getClass();
            }

        }

        // get old list from db
        List<com.instabug.survey.Announcement> oldList = AnnouncementsDBHelper.retrieveAll();
        // get current user uuid
        String userUUID = UserManagerWrapper.getUserUUID();

        // delete user interactions of announcements that are in old list and not in new list
        List<UserInteraction> localizationsToBeDeleted = new ArrayList<>();
        // Matching relies on Announcement.equals through List.contains. For each stored
        // announcement missing from the new list, its cached user interaction for the current user
        // is collected, and all of them are deleted in one call.
        for (com.instabug.survey.Announcement oldSurvey : oldList) {
            if (!newList.contains(oldSurvey)) {
                UserInteraction locale = UserInteractionCacheManager.retrieveUserInteraction(oldSurvey.id, userUUID, 1);
                if (locale != null) {
                    localizationsToBeDeleted.add(locale);
                }
            }
        }

        if (!localizationsToBeDeleted.isEmpty()) {
            UserInteractionCacheManager.deleteUserInteractions(localizationsToBeDeleted);
        }

        // Reads the table again and deletes each stored row whose announcement is absent from the
        // new list, one transaction per id, while holding the AnnouncementsDBHelper class lock
        // that the insert below also takes.
        for (com.instabug.survey.Announcement delete : AnnouncementsDBHelper.retrieveAll()) {
            if (!newList.contains(delete)) {
                String id = String.valueOf(delete.id);
                synchronized (AnnouncementsDBHelper.class) {
                    SQLiteDatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
                    String[] whereArgs = {id};
                    database.beginTransaction();
                    try {
                        database.delete("announcement_table", "announcement_id=? ", whereArgs);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                        database.close();
                    }
                }
            }
        }

        // Null entries in the new list are skipped. For every other entry, a query by id decides
        // whether it is already stored, and a null cursor counts as not stored.
        for (com.instabug.survey.Announcement i : newList) {
            if (i != null) {
                SQLiteDatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
                Cursor cursor = database.query("announcement_table", null, "announcement_id=? ",
                        new String[]{String.valueOf(i.id)}, null, null, null);
                boolean isAdded;
                if (cursor == null) {
                    isAdded = false;
                } else {
                    isAdded = cursor.moveToFirst();
                    cursor.close();
                    database.close();
                }
                if (isAdded) {
                    com.instabug.survey.Announcement prevSurvey = null;
                    // Rebuilds the stored copy from its row so its paused flag and current locale
                    // can be compared with the fetched announcement. Column indexes are looked up
                    // once, before the first row is read.
                    SQLiteDatabaseWrapper prevDatabase = DatabaseManager.getInstance().openDatabase();
                    Cursor prevCursor = prevDatabase.query("announcement_table", null, "announcement_id=? ",
                            new String[]{String.valueOf(i.id)}, null, null, null);
                    if (prevCursor != null) {
                        int idIndex = prevCursor.getColumnIndex("announcement_id");
                        int typeIndex = prevCursor.getColumnIndex("announcement_type");
                        int titleIndex = prevCursor.getColumnIndex("announcement_title");
                        int conditionsOperatorIndex = prevCursor.getColumnIndex("conditions_operator");
                        int answeredIndex = prevCursor.getColumnIndex("answered");
                        int dismissedAtIndex = prevCursor.getColumnIndex("dismissed_at");
                        int shownAtIndex = prevCursor.getColumnIndex("shown_at");
                        int cancelledIndex = prevCursor.getColumnIndex("isCancelled");
                        int eventIndexIndex = prevCursor.getColumnIndex("eventIndex");
                        int alreadyShownIndex = prevCursor.getColumnIndex("isAlreadyShown");
                        int pausedIndex = prevCursor.getColumnIndex("paused");
                        int targetAudiencesIndex = prevCursor.getColumnIndex("targetAudiences");
                        int announcementIndex = prevCursor.getColumnIndex("announcement");
                        int assetsStatusIndex = prevCursor.getColumnIndex("announceAssetsStatus");
                        int supportedLocalesIndex = prevCursor.getColumnIndex("supportedLocales");
                        int localizedIndex = prevCursor.getColumnIndex("isLocalized");
                        int currentLocaleIndex = prevCursor.getColumnIndex("currentLocale");
                        try {
                            if (prevCursor.moveToFirst()) {
                                long id = prevCursor.getLong(idIndex);
                                String title = prevCursor.getString(titleIndex);
                                int type = prevCursor.getInt(typeIndex);
                                String conditionsOperator = prevCursor.getString(conditionsOperatorIndex);
                                int answered = prevCursor.getInt(answeredIndex);
                                int dismissedAt = prevCursor.getInt(dismissedAtIndex);
                                int shownAt = prevCursor.getInt(shownAtIndex);
                                int cancelled = prevCursor.getInt(cancelledIndex);
                                int eventIndex = prevCursor.getInt(eventIndexIndex);
                                int alreadyShown = prevCursor.getInt(alreadyShownIndex);
                                int paused = prevCursor.getInt(pausedIndex);
                                String targetAudiences = prevCursor.getString(targetAudiencesIndex);
                                String announcementJson = prevCursor.getString(announcementIndex);
                                int assetsStatus = prevCursor.getInt(assetsStatusIndex);
                                String supportedLocales = prevCursor.getString(supportedLocalesIndex);
                                int localized = prevCursor.getInt(localizedIndex);
                                String currentLocale = prevCursor.getString(currentLocaleIndex);

                                com.instabug.survey.Announcement stored = new com.instabug.survey.Announcement();
                                stored.id = id;
                                stored.type = type;
                                stored.title = title;
                                stored.setConditionsOperator(conditionsOperator);
                                UserInteraction state = stored.userInteraction;
                                state.answered = answered == 1;
                                state.dismissedAt = dismissedAt;
                                state.shownAt = shownAt;
                                state.cancelled = cancelled == 1;
                                state.eventIndex = eventIndex;
                                state.alreadyShown = alreadyShown == 1;
                                stored.paused = paused == 1;
                                stored.announcementItems = AnnouncementItem.fromJson(new JSONArray(announcementJson));
                                stored.assetsStatus = assetsStatus;
                                stored.localization.setLocales(new JSONArray(supportedLocales));
                                stored.localization.currentLocale = currentLocale;
                                stored.localization.localized = localized == 1;
                                TargetAudience targetAudience = new TargetAudience();
                                targetAudience.fromJson(targetAudiences);
                                stored.userInteraction.targetAudience = targetAudience;
                                prevSurvey = stored;
                            }
                        } catch (JSONException e) {
                            // A malformed JSON column is logged and reported as a non-fatal.
                            // prevSurvey then stays null, so neither change flag below can become
                            // true.
                            InstabugSDKLogger.e("AnnouncementsDBHelper",
                                    "announcement conversion failed due to " + e.getMessage());
                            NonFatals.reportNonFatal(e,
                                    "announcement conversion failed due to " + e.getMessage());
                        } finally {
                            prevCursor.close();
                            prevDatabase.close();
                        }
                    }

                    // Both flags require a stored copy. targetAudiencesWasChanged is true only
                    // when the fetched current locale is non-null and differs from the stored one:
                    // stored en with fetched fr gives true, while fetched null gives false
                    // whatever was stored.
                    boolean pausedWasChanged = prevSurvey != null && prevSurvey.paused != i.paused;
                    boolean targetAudiencesWasChanged = prevSurvey != null && i.localization.currentLocale != null &&
                            !i.localization.currentLocale.equals(prevSurvey.localization.currentLocale);

                    // Assets are downloaded again for an already stored announcement only while
                    // its assetsStatus is 0.
                    if (i.assetsStatus == 0) {
                        AnnouncementAssetsDownloader.downloadAssets(i);
                    }

                    // Nothing is queued when neither the paused flag nor the locale changed;
                    // otherwise the task receives both flags.
                    if (pausedWasChanged || targetAudiencesWasChanged) {
                        PoolProvider.postIOTask(new AnnouncementUpdateTask(i, pausedWasChanged, targetAudiencesWasChanged));
                    }
                } else {
                    // An announcement seen for the first time is stored only when it is not
                    // paused. A paused new one gets neither assets nor a row, so the next fetch
                    // treats it as new again.
                    if (!i.paused) {
                        AnnouncementAssetsDownloader.downloadAssets(i);
                        synchronized (AnnouncementsDBHelper.class) {
                            SQLiteDatabaseWrapper insertDatabase = DatabaseManager.getInstance().openDatabase();
                            try {
                                insertDatabase.beginTransaction();
                                // insertWithOnConflict returns -1 when the insert fails, and the
                                // row is then written through AnnouncementsDBHelper.update
                                // instead.
                                if (insertDatabase.insertWithOnConflict("announcement_table", null,
                                        AnnouncementsDBHelper.toContentValues(i)) == -1L) {
                                    AnnouncementsDBHelper.update(i);
                                }
                                insertDatabase.setTransactionSuccessful();
                                InstabugSDKLogger.d("AnnouncementsDBHelper",
                                        "announcement id: " + i.id + " has been added to announcement_table");
                            } catch (JSONException e) {
                                // A JSONException raised inside the try is logged and reported,
                                // and the transaction is then ended without being marked
                                // successful.
                                InstabugSDKLogger.e("AnnouncementsDBHelper",
                                        "announcement insertion failed due to " + e.getMessage());
                                NonFatals.reportNonFatal(e,
                                        "announcement insertion failed due to " + e.getMessage());
                            } finally {
                                insertDatabase.endTransaction();
                                insertDatabase.close();
                            }
                        }
                    }
                }
            }
        }

        // Runs after every completed sync, so stored announcements, including ones just inserted,
        // get a chance to be shown.
        manager.showPendingAnnouncement();
    }

    /**
     * Type 101 takes precedence: the first stored one whose shouldShow is true leads to a single
     * selected announcement being shown, and the method returns without looking at type 100.
     * Otherwise a pending-announcements task is queued when any type 100 row exists.
     */
    public final void showPendingAnnouncement() {
        List<com.instabug.survey.Announcement> NPSViaNotificationList = AnnouncementsDBHelper.retrieveByType(101);
        List<com.instabug.survey.Announcement> announcementsViaNotificationList = AnnouncementsDBHelper.retrieveByType(100);

        if (NPSViaNotificationList.size() > 0) {
            for (com.instabug.survey.Announcement nps : NPSViaNotificationList) {
                if (nps.shouldShow()) {
                    // An NPS announcement is due: show the selected announcement and return
                    com.instabug.survey.Announcement survey = getVersionInfo().selectAnnouncement();
                    if (survey != null) {
                        PoolProvider.postIOTask(new ShowAnnouncementTask(this, survey));
                    }
                    return;
                }
            }
        }

        if (announcementsViaNotificationList.size() > 0) {
            PoolProvider.postIOTask(new PendingAnnouncementsTask(this));
        }
    }

    /**
     * A failed fetch still shows whatever was stored earlier, without changing the stored list.
     */
    public final void onFetchFailed(Throwable e) {
        InstabugSDKLogger.d(TAG, "Announcement Fetching Failed due to " + e.getMessage());
        showPendingAnnouncement();
    }

    /**
     * Built on first use from the app version name and code read through the manager's context,
     * then reused for as long as the manager exists.
     */
    public final AnnouncementSelector getVersionInfo() {
        if (versionInfo == null) {
            versionInfo = new AnnouncementSelector(InstabugDeviceProperties.getAppVersionName
                    (context), InstabugDeviceProperties.getAppVersion(context));
        }
        return versionInfo;
    }
}
