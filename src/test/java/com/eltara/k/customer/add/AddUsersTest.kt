/*
 * Walks the Add users screen against ApiStandInServer, with a fake contacts provider registered
 * before every test. openAddUsers signs in with admin access and remembers the phone number. The
 * contact and typed tabs of the ViewPager2 are driven by finding visible views by their text, and
 * invite picks a permission and submits. The server's invitedUsers for that phone number are then
 * checked by name, number and role. All waiting goes through settle, which advances the main
 * looper in 100 ms steps and fails with the texts last shown.
 */
package com.eltara.k.customer.add

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.eltara.k.customer.app.SignedIn
import com.eltara.k.customer.standalone.R
import com.google.android.material.textfield.TextInputLayout
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer

/**
 * An admin opens Add users from the drawer; a person picked from the phone's contacts and one typed in are each
 * given a permission and invited: the REST stand-in keeps both. A typed mobile number the validator refuses is
 * not taken on.
 */
@RunWith(RobolectricTestRunner::class)
class AddUsersTest {
    /** The phone's contacts, as a phone holds them: Ana Diaz with her mobile number. */
    class PhoneContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers by URI. The contacts URI returns a single id of 1, and the phone URI returns one
         * mobile row for contact 1 whose spaced number is expected at the server as +41791234567.
         * Any other URI returns one row with contact_id 1 and the given and family name in data2
         * and data3.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            when (uri) {
                ContactsContract.Contacts.CONTENT_URI -> MatrixCursor(arrayOf("_id")).apply { addRow(arrayOf("1")) }
                Phone.CONTENT_URI -> MatrixCursor(arrayOf(Phone.CONTACT_ID, Phone.TYPE, Phone.NUMBER)).apply {
                    addRow(arrayOf<Any>("1", Phone.TYPE_MOBILE, "+41 79 123 45 67"))
                }
                else -> MatrixCursor(arrayOf("contact_id", "data2", "data3")).apply { addRow(arrayOf("1", "Ana", "Diaz")) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiStandInServer()
            System.setProperty("api.base.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Set by openAddUsers inside the sign-in block and used as the key for the server's
     * invitedUsers.
     */
    private lateinit var phone: String

    @Before
    fun phoneContacts() {
        // Registering under ContactsContract.AUTHORITY routes the app's contacts queries to
        // PhoneContacts; READ_CONTACTS is granted before any screen opens.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    @Test
    fun aContactAndATypedUserWithPermissionsAreInvited() {
        val addUsers = openAddUsers()
        settle { texts(addUsers).contains("Ana Diaz") }
        (find(addUsers, "Ana Diaz").parent as View).performClick()
        invite(addUsers, "Read only")
        addUsers.findViewById<ViewPager2>(R.id.addUserViewPager)!!.currentItem = 0
        settle { texts(addUsers).contains("User added") } // the invited contact is listed as added

        addUsers.findViewById<ViewPager2>(R.id.addUserViewPager)!!.currentItem = 1
        settle { fields(addUsers).size == 3 }
        type(addUsers, "Ben", "Ott", "+41797654321")
        // settle { true } still advances the main looper once by 100 ms, so the typed text is
        // taken before Continue is tapped.
        settle { true }
        find(addUsers, "Continue").performClick()
        invite(addUsers, "Can place orders")

        // The server is shared by the whole class, so only the last two invitations are compared:
        // first the picked contact, then the typed user.
        val invited = server.invitedUsers(phone).takeLast(2)
        assertEquals(listOf("Ana Diaz", "Ben Ott"), invited.map { it.get("user_name").asString })
        assertEquals(listOf("+41791234567", "+41797654321"), invited.map { it.get("whatsapp_number").asString })
        // Read only is expected as cust_read and Can place orders as cust_read_write, both in the
        // first entry of roles.
        assertEquals(listOf("cust_read", "cust_read_write"), invited.map { it.getAsJsonArray("roles")[0].asJsonObject.get("role").asString })
    }

    @Test
    fun aTypedUserWithAnInvalidMobileNumberIsRefused() {
        val addUsers = openAddUsers()
        val before = server.invitedUsers(phone).size
        addUsers.findViewById<ViewPager2>(R.id.addUserViewPager)!!.currentItem = 1
        settle { fields(addUsers).size == 3 }
        type(addUsers, "Ben", "Ott", "12")
        find(addUsers, "Continue").performClick()
        // The refusal shows as a TextInputLayout error reading Invalid. Continue still being shown
        // and the unchanged invitation count show that nothing was submitted.
        settle { views(addUsers.window.decorView).filterIsInstance<TextInputLayout>().any { it.error == "Invalid" } }
        assertTrue(texts(addUsers).contains("Continue"))
        assertEquals(before, server.invitedUsers(phone).size)
    }

    /** Signed in as an admin, the drawer's Add users entry opens the add-users screen. */
    private fun openAddUsers(): Activity {
        // The block stores the phone number and gives the user ORDER_WRITE and CUST_ADMIN.
        // DrawerTest shows these make the Add users item visible.
        val orders = SignedIn.currentOrders(server) { phone = it; server.setAccess(it, listOf("ORDER_WRITE"), listOf("CUST_ADMIN")) }
        orders.findViewById<View>(R.id.menuItemAddUser)!!.performClick()
        val activity = Robolectric.buildActivity(AddUserActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        settle { texts(activity).containsAll(listOf("Contacts", "Enter contact")) }
        return activity
    }

    /** On the permissions screen: chooses this option, adds and invites, and is back on the tabs. */
    private fun invite(activity: Activity, option: String) {
        settle { texts(activity).contains(option) }
        (find(activity, option).parent as View).performClick()
        settle { true } // a tap is taken once the main looper has run (the app's clicks are debounced)
        find(activity, "Add and invite").performClick()
        settle { texts(activity).contains("Enter contact") }
    }

    /**
     * Fills the visible input fields in layout order; zip stops at the shorter list, so surplus
     * values or fields are ignored.
     */
    private fun type(activity: Activity, vararg values: String) =
        fields(activity).zip(values).forEach { (field, value) -> field.setText(value) }

    private fun fields(activity: Activity) = views(activity.window.decorView).filterIsInstance<EditText>().filter { it.isShown && it.id == R.id.textInput }

    /**
     * Holds the activity last passed to texts, only so that settle's failure message can list what
     * was on screen.
     */
    private var last: Activity? = null

    /**
     * Runs up to 100 rounds: each advances the main looper clock 100 ms, checks done(), then
     * sleeps 30 ms. When done() never holds it throws AssertionError.
     */
    private fun settle(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(30)
        }
        throw AssertionError("not reached; shown: " + last?.let { texts(it) })
    }

    private fun texts(activity: Activity) = views(activity.also { last = it }.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }


    private fun find(activity: Activity, text: String): View =
        views(activity.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }

    /**
     * Flattens the tree depth first, parent before children, so find returns the earliest match in
     * that order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
