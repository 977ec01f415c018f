/*
 * Reads contacts through ContactsHelper from a fake contacts provider registered under the
 * contacts authority. Each phone number of a named contact must become its own entry, and contacts
 * without numbers must be dropped. The result is a map from contact id to entries, each holding
 * given and family name, phone type and number.
 */
package com.instabug.library

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The phone's contacts as the add-users contacts tab reads them: one entry per number, named; contacts without numbers left out. */
@RunWith(RobolectricTestRunner::class)
class ContactsHelperTest {
    /** The phone's contacts provider, as a phone holds them: Ana (mobile and work numbers), Ben (none). */
    class PhoneContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers by URI only, ignoring projection, selection and sort: the contacts list, the
         * phone rows, and for any other URI the name rows, with given name in data2 and family
         * name in data3.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            when (uri) {
                // Two contact ids, but only contact 1 has phone rows.
                ContactsContract.Contacts.CONTENT_URI -> MatrixCursor(arrayOf("_id")).apply { addRow(arrayOf("1")); addRow(arrayOf("2")) }
                Phone.CONTENT_URI -> MatrixCursor(arrayOf(Phone.CONTACT_ID, Phone.TYPE, Phone.NUMBER)).apply {
                    addRow(arrayOf<Any>("1", Phone.TYPE_MOBILE, "+41 79 123 45 67"))
                    addRow(arrayOf<Any>("1", Phone.TYPE_WORK, "+41 44 668 18 00"))
                }
                else -> MatrixCursor(arrayOf("contact_id", "data2", "data3")).apply {
                    addRow(arrayOf("1", "Ana", "Diaz")); addRow(arrayOf("2", "Ben", "Ott"))
                }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun eachNumberOfANamedContactIsOneEntry() = runBlocking {
        // Registering before the helper is built routes the resolver's contacts queries to this
        // provider.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        val contacts = ContactsHelper(RuntimeEnvironment.getApplication().contentResolver, CoroutineHelper()).getContacts()
        // Contact 2 has a name but no number, so the map holds only contact 1, with its mobile and
        // work numbers in the order the provider gives them.
        assertEquals(mapOf("1" to listOf(UserConfigState("1", "Ana", "Diaz", Phone.TYPE_MOBILE, "+41 79 123 45 67"),
            UserConfigState("1", "Ana", "Diaz", Phone.TYPE_WORK, "+41 44 668 18 00"))), contacts)
    }
}
