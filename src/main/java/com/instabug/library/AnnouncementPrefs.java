package com.instabug.library;

/**
 * Preference storage
 */
public class AnnouncementPrefs {

    /**
     * Lazily created singleton with no locking, so two threads may each build one.
     */
    public static AnnouncementPrefs instance;

    public AnnouncementPrefs(int i) {

    }

    /**
     * Stores the time of the last announcements fetch
     *
     * @param millis Time in millis
     */
    public void saveLastFetchTime(long millis) {
        // Silently does nothing while the store has no instance.
        if (AnnouncementStore.getInstance() != null) {
            AnnouncementStore store = AnnouncementStore.getInstance();
            store.editor.putLong("announcements_last_fetch_time", millis);
            // apply writes asynchronously, so a read right after may briefly see the old time.
            store.editor.apply();
        }
    }

    public static AnnouncementPrefs getInstance() {
        if (instance == null) {
            instance = new AnnouncementPrefs(1);
        }
        return instance;
    }
}
