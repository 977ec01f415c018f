/*
 * Runs versioned data migrations: clearing chat preference keys, deleting old data files, wiping
 * or refreshing pending items, and setting a flag. Preference and item migrations run as
 * coroutines on the helper's scope, so those methods return before the work finishes.
 */
package com.instabug.library

import android.content.Context
import kotlinx.coroutines.launch
import java.io.File

class MigrationService(
    val context: Context,
    val preferencesManager: PreferencesManager,
    val recentElementsToPourDao: PendingItemDao,
    val coroutineHelper: CoroutineHelper
) : MigrationDao {
    override fun migrateTo1_23() {
        coroutineHelper.scope().launch {
            val editor = preferencesManager.sharedPreferences.edit()
            // Matching is by prefix, so a key like unread_chat_messages_42 is removed and other
            // keys stay.
            preferencesManager.sharedPreferences.all.filter { it.key.startsWith("unread_chat_messages_") }.forEach { editor.remove(it.key) }
            // apply commits the removals in memory at once and writes them to disk in the
            // background.
            editor.apply()
        }
    }

    override fun extraMigrationFirst() {
    }

    override fun extraMigrationSecond() {
    }

    override fun extraMigrationThird() {
    }

    override fun extraMigrationFourth() {
    }

    @Suppress("EmptyFunctionBlock")
    override fun extraMigrationFifth() {
    }

    override fun deleteLegacyFiles() {
        // Remove legacy data files from the files dir
        try {
            val cachedZoomTables = File(context.filesDir, "ZoomTables.data")
            val cachedClientPrefs = File(context.filesDir, "SavedClientParameters.data.cs")
            // Both server-feature names include the app's package name, so each app deletes only
            // its own copies.
            val cachedServerFeatures = File(context.filesDir, "DATA_ServerControlledParametersManager.data.${context.packageName}")
            val cachedServerFeaturesVersioned = File(context.filesDir, "DATA_ServerControlledParametersManager.data.v1.${context.packageName}")
            // File.delete returns false instead of throwing when a file is missing, so absent
            // files are skipped.
            cachedZoomTables.delete()
            cachedClientPrefs.delete()
            cachedServerFeatures.delete()
            cachedServerFeaturesVersioned.delete()
        } catch (e: Exception) {
            Logger.errorWithThrowable("BUSINESS", e)
        }
    }

    override fun setMigrationFlag() {
        preferencesManager.putPreference(SynchronizeOrderFlag.INSTANCE, true)
    }

    override fun migrateTo1_49() {
        coroutineHelper.scope().launch {
            // These calls run in order in one coroutine, and an exception stops the later ones.
            recentElementsToPourDao.clearCache()
            recentElementsToPourDao.clearAll()
            recentElementsToPourDao.deleteAll()
        }
    }

    override fun migrateTo1_53() {
        coroutineHelper.scope().launch {
            recentElementsToPourDao.refresh()
        }
    }
}
