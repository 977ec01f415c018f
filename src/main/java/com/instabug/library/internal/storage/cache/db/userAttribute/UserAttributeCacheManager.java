/*
 * Stores and reads user attributes in the SDK database, each row tagged with the MD5 uuid that
 * SettingsManager gives for the current user. Every call opens a wrapper from DatabaseManager and
 * closes it in a finally block, and writes of many rows share one transaction. All reads pass
 * through retrieve, which maps cursor columns by position into UserAttribute objects. Deletes pass
 * through the package-level delete with a where clause.
 */
package com.instabug.library.internal.storage.cache.db.userAttribute;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.instabug.library.UserAttribute;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.settings.SettingsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The user attributes (table "user_attributes_table"), each kept under the uuid of the user it was set for;
 * one set while no user is identified is anonymous.
 */
public final class UserAttributeCacheManager {
    private UserAttributeCacheManager() {
    }

    /**
     * Read again on each call, so a change of user between calls changes which rows the key-based
     * methods touch.
     */
    static String currentUuid() {
        return SettingsManager.getInstance().getMD5Uuid();
    }

    public static void insert(String key, String value) {
        List<UserAttribute> attributes = new ArrayList<>();
        // The new row gets type 0 and is flagged anonymous when the user is logged out at the
        // moment of the call.
        attributes.add(new UserAttribute(key, value, currentUuid(), SettingsManager.getInstance().isUserLoggedOut(), 0, null));
        insertAll(attributes);
    }

    public static void insertAll(List<UserAttribute> attributes) {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        try {
            // If any insert throws, endTransaction runs without setTransactionSuccessful and none
            // of the list's rows are kept.
            db.beginTransaction();
            for (UserAttribute attribute : attributes) {
                ContentValues values = new ContentValues();
                values.put("key", attribute.key);
                values.put("value", attribute.value);
                values.put("uuid", attribute.uuid);
                values.put("is_anonymous", attribute.isAnonymous ? 1 : 0);
                values.put("type", attribute.type);
                // CONFLICT_REPLACE removes any existing row that clashes on a unique constraint
                // and inserts this one in its place.
                db.insertWithOnConflict("user_attributes_table", values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    static void delete(String where, String[] args) {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        try {
            db.delete("user_attributes_table", where, args);
        } finally {
            db.close();
        }
    }

    public static void delete(String key) {
        // Only the current user's row for the key goes; the same key under other uuids stays.
        delete("key = ? AND uuid = ?", new String[]{key, currentUuid()});
    }

    public static void deleteAnonymousUserAttribute() {
        delete("is_anonymous = 1", null);
    }

    /** The current user's attributes by key. */
    public static HashMap<String, String> retrieveAll() {
        HashMap<String, String> attributes = new HashMap<>();
        // If two rows share a key, the one read later wins in the map.
        for (UserAttribute attribute : retrieve("uuid = ?", new String[]{currentUuid()})) {
            attributes.put(attribute.key, attribute.value);
        }
        return attributes;
    }

    public static List<UserAttribute> retrieveAnonymousUserAttributes() {
        return retrieve("is_anonymous = 1", null);
    }

    /** The type of the current user's attribute, or -1 when it is not set. */
    public static int getType(String key) {
        List<UserAttribute> found = retrieve("key = ? AND uuid = ?", new String[]{key, currentUuid()});
        // With several matches, whichever row the unordered query returns first decides the type.
        return found.isEmpty() ? -1 : found.get(0).type;
    }

    static List<UserAttribute> retrieve(String where, String[] args) {
        List<UserAttribute> attributes = new ArrayList<>();
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        // Columns are read by index, so this projection must keep its order: 0 key, 1 value, 2
        // uuid, 3 is_anonymous, 4 type. The cursor closes before the finally gives the database
        // back.
        try (Cursor cursor = db.query("user_attributes_table", new String[]{"key", "value", "uuid", "is_anonymous", "type"}, where, args)) {
            while (cursor.moveToNext()) {
                attributes.add(new UserAttribute(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getInt(3) == 1, cursor.getInt(4), null));
            }
        } finally {
            db.close();
        }
        return attributes;
    }
}
