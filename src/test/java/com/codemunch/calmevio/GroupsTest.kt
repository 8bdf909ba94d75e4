/*
 * Tests editing groups end to end through AppDriver as an admin. TestContacts serves the device
 * contacts and the READ_CONTACTS request is answered by hand; the saved groups are then checked in
 * the view model state and in the Firestore groups collection. Members are compared by the digits
 * of their numbers, so numbers that differ only in formatting count as duplicates;
 * numbersMatchByTheirDigitsAlone checks this on PhoneNumbers directly.
 */
package com.codemunch.calmevio

import android.Manifest.permission.READ_CONTACTS
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import bible.RecipientGroup
import com.google.firebase.firestore.FirebaseFirestore
import contacts.MemberEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.PhoneNumbers

/** The device's contacts, as the ContactsContract provider answers a query for phone numbers. */
class TestContacts : ContentProvider() {
    /**
     * Two fixed contacts, each keyed by the column names a phone query asks for.
     */
    private val contacts = listOf(mapOf(Phone.DISPLAY_NAME to "Ann Lee", Phone.NUMBER to "+1 555 0101"), mapOf(Phone.DISPLAY_NAME to "Bo Ray", Phone.NUMBER to "555-0102"))

    override fun onCreate() = true

    /**
     * Rows are added only for the phone content URI, and each requested column is looked up by
     * name. Any column not in a contact's map reads as null, and other URIs get an empty cursor.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply { if (uri == Phone.CONTENT_URI) contacts.forEach { contact -> addRow(projection!!.map { contact[it] }) } }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class GroupsTest {
    @Before
    fun contacts() {
        // Registered before each test under the contacts authority, so the app's contact queries
        // reach TestContacts.
        Robolectric.setupContentProvider(TestContacts::class.java, ContactsContract.AUTHORITY)
    }

    /**
     * Group names differ from run to run, so filtering by name keeps this test's group apart from
     * any others in the store.
     */
    private fun groups(app: AppDriver, name: String): List<RecipientGroup> =
        app.vm.stateFlow.value.groups.filterIsInstance<RecipientGroup>().filter { it.name == name }

    /** Opens a new group's editor and taps "Add from contacts"; the app asks for READ_CONTACTS, answered with [result]. */
    private fun newGroupAddingContacts(name: String, result: Int): AppDriver {
        val app = AppDriver.home(admin = true)
        app.click("Groups")
        app.click("New")
        app.type("Group name", name)
        app.click("Add from contacts")
        // The last permission request must be for READ_CONTACTS alone. Its result is then
        // delivered by calling the activity's callback, and the permission is granted in the
        // shadow only when the result is a grant.
        val request = shadowOf(app.activity).lastRequestedPermission
        assertEquals(listOf(READ_CONTACTS), request.requestedPermissions.toList())
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app.activity.application).grantPermissions(READ_CONTACTS)
        @Suppress("DEPRECATION")
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        app.settle(5)
        return app
    }

    @Test
    fun createEditAndDeleteAGroup() {
        // nanoTime makes the name unique, so single() below finds only this run's group.
        val name = "Choir " + System.nanoTime()
        val app = newGroupAddingContacts(name, PackageManager.PERMISSION_GRANTED)
        assertTrue(app.waitFor("Bo Ray 555-0102"))
        app.click("Ann Lee +1 555 0101")
        app.click("Ann Lee +1 555 0101")
        app.click("Done")
        // Invokes the first toggleable node's click action directly. The saved group's
        // sendIndividually being true shows that this is the switch it sets.
        app.nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
        app.type("Name", "Cy")
        app.type("Phone number", "555 0103")
        app.click("Add")
        app.click("Save")
        assertTrue(app.waitFor(name))
        val created = groups(app, name).single()
        assertTrue(created.id.isNotEmpty())
        assertTrue(created.sendIndividually)
        // Members come out in the order they were added, with their numbers unformatted, as they
        // were entered.
        assertEquals(listOf(MemberEntry("Ann Lee", "+1 555 0101"), MemberEntry("Cy", "555 0103")), created.members)

        app.click(name)
        assertTrue(app.waitFor("Edit group"))
        app.clickNextTo("Ann Lee +1 555 0101")
        assertFalse(app.shows("Ann Lee"))
        app.type("Name", "Cyrus")
        // (555) 0103 and 5550103 have the same digits as Cy's 555 0103, so both are refused with a
        // message naming what was entered.
        app.type("Phone number", "(555) 0103")
        app.click("Add")
        assertTrue(app.shows("Cyrus is already in this group."))
        app.type("Phone number", "5550103")
        app.click("Add")
        assertTrue(app.shows("5550103 is already in this group."))
        app.click("Save")
        // Waits until the saved group holds the single member left, since the save reaches the
        // state only after some settling.
        app.settle { groups(app, name).singleOrNull()?.members?.size == 1 }
        assertEquals(listOf(RecipientGroup(created.id, name, true, listOf(MemberEntry("Cy", "555 0103")))), groups(app, name))

        app.clickNextTo(name)
        app.settle { !app.shows(name) }
        assertFalse(app.shows(name))
        // The document with the group's id is also gone from the groups collection.
        assertTrue(FirebaseFirestore.getInstance().collection("groups").get().result.documents.none { it.id == created.id })
    }

    @Test
    fun deniedContactsPermissionAddsNothing() {
        val app = newGroupAddingContacts("Quiet " + System.nanoTime(), PackageManager.PERMISSION_DENIED)
        // With the permission denied, no contact picker opens and no contact is listed.
        assertFalse(app.shows("Choose contacts"))
        assertFalse(app.shows("Ann Lee"))
    }

    @Test
    fun numbersMatchByTheirDigitsAlone() {
        val members = listOf(MemberEntry("Ann", "+1 (555) 010-1"), MemberEntry("Nobody", ""))
        // 15550101 and 1 555 0101 both reduce to the member's digits, 15550101. 5550101 has fewer
        // digits and does not match. Input with no digits matches nothing, not even the member
        // with an empty number.
        assertTrue(PhoneNumbers.containsNumber("15550101", members))
        assertTrue(PhoneNumbers.containsNumber("1 555 0101", members))
        assertFalse(PhoneNumbers.containsNumber("5550101", members))
        assertFalse(PhoneNumbers.containsNumber("", members))
        assertFalse(PhoneNumbers.containsNumber("no digits", members))
    }
}
