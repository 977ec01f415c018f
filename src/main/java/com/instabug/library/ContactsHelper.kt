/*
 * Reads the device contacts through a ContentResolver and joins them into one map keyed by contact
 * id. It runs three separate queries, one each for contact ids, structured names and phone
 * numbers, and each runs on the IO dispatcher. The results are matched by contact id into lists of
 * UserConfigState, one state per stored phone type. A contact with no phone numbers gets no entry
 * in the result. A column missing from a cursor is logged and read as null instead of throwing.
 */
package com.instabug.library

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import com.eltara.k.common.app.plusOrListOf
import kotlinx.coroutines.withContext

class ContactsHelper(
    private val contentResolver: ContentResolver,
    private val coroutineHelper: CoroutineHelper
) {

    /**
     * When the query returns no cursor, the result is an empty set. Rows whose _ID cannot be read
     * are skipped, and use closes the cursor.
     */
    private fun ContentResolver.loadContactIds(): Set<String> = query(
        ContactsContract.Contacts.CONTENT_URI,
        null,
        null,
        null,
        null
    )?.use { cursor ->
        val contactIds = mutableSetOf<String>()
        while (cursor.moveToNext()) {
            cursor.getStringOrNull(ContactsContract.Contacts._ID)?.let(contactIds::add)
        }
        contactIds
    }.orEmpty()


    /**
     * Returns a [Map] of contact IDs to the contact's given and family name.
     */
    private fun ContentResolver.loadContactNames(): Map<String, Pair<String, String>> {
        return query(
            Data.CONTENT_URI,
            arrayOf(
                StructuredName.CONTACT_ID,
                StructuredName.GIVEN_NAME,
                StructuredName.FAMILY_NAME
            ),
            "${Data.MIMETYPE} = ?",
            arrayOf(StructuredName.CONTENT_ITEM_TYPE),
            null
        )?.use { cursor: Cursor ->
            val displayNames = mutableMapOf<String, Pair<String, String>>()
            while (cursor.moveToNext()) {
                val contactId =
                    cursor.getStringOrNull(StructuredName.CONTACT_ID) ?: continue
                val givenName =
                    cursor.getStringOrNull(StructuredName.GIVEN_NAME).orEmpty()
                val familyName =
                    cursor.getStringOrNull(StructuredName.FAMILY_NAME).orEmpty()
                // If a contact has several structured-name rows, the last one read replaces the
                // earlier ones.
                displayNames[contactId] = Pair(givenName, familyName)
            }
            displayNames
        }.orEmpty()
    }

    /**
     * Returns a [Map] of contact IDs to the contact's phone numbers, keyed by phone type.
     */
    private fun ContentResolver.loadContactNumbers(): Map<String, MutableMap<Int, String>> {
        return query(
            Phone.CONTENT_URI,
            arrayOf(
                Phone.CONTACT_ID,
                Phone.TYPE,
                Phone.NUMBER
            ),
            null,
            null,
            null
        )?.use { cursor: Cursor ->
            val phoneNumbers = mutableMapOf<String, MutableMap<Int, String>>()
            while (cursor.moveToNext()) {
                // Numbers are keyed by phone type, so a second number of the same type for one
                // contact replaces the first. Rows with no readable type are dropped, while a null
                // number is stored as an empty string.
                cursor.getStringOrNull(Phone.CONTACT_ID)?.let { contactId ->
                    phoneNumbers.getOrPut(contactId) { mutableMapOf() }
                        .apply {
                            cursor.getIntOrNull(Phone.TYPE)?.let { type ->
                                put(type, cursor.getStringOrNull(Phone.NUMBER).orEmpty())
                            }
                        }
                }
            }
            phoneNumbers
        }.orEmpty()
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the column is not in the cursor's
     * projection. That case is logged and returns null, so callers only see a missing value.
     */
    private fun Cursor.getStringOrNull(columnName: String): String? = try {
        getString(getColumnIndexOrThrow(columnName))
    } catch (e: IllegalArgumentException) {
        Logger.warn("BUSINESS", "Failed to get $columnName")
        null
    }

    private fun Cursor.getIntOrNull(columnName: String): Int? = try {
        getInt(getColumnIndexOrThrow(columnName))
    } catch (e: IllegalArgumentException) {
        Logger.warn("BUSINESS", "Failed to get $columnName")
        null
    }

    /**
     * The three queries run one after another, not in parallel, and each switches to the IO
     * dispatcher for its own read.
     */
    suspend fun getContacts(): Map<String, List<UserConfigState>> {
        val contactIds = withContext(coroutineHelper.ioDispatcher()) {
            contentResolver.loadContactIds()
        }

        val contactNames = withContext(coroutineHelper.ioDispatcher()) {
            contentResolver.loadContactNames()
        }

        val contactNumbers = withContext(coroutineHelper.ioDispatcher()) {
            contentResolver.loadContactNumbers()
        }

        // Only ids from the first query are used, so names or numbers for unknown ids are ignored,
        // and a contact without a name row gets empty strings. For example, id "7" with names
        // ("Ana", "Lee") and numbers {1: "123", 2: "555"} maps to two states, one for each type,
        // each added to the id's entry through plusOrListOf.
        return buildMap<String, List<UserConfigState>> {
            contactIds.forEach { id ->
                val (name, surname) = contactNames[id] ?: Pair("", "")
                contactNumbers[id].orEmpty().forEach { (numberKey, numberValue) ->
                    put(id, get(id).plusOrListOf(UserConfigState(id, name, surname, numberKey, numberValue)))
                }
            }
        }
    }
}
