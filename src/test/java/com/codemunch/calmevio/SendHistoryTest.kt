/*
 * Drives the app through sending a rendered verse image to contact groups and through its history
 * list: each test reaches a preview by looking a verse up, or opens a record it saved itself, then
 * sends, reopens or deletes it. The helpers prepare what the screens later read: an activity that
 * accepts image sends, two groups stored in Firestore, and the render and send sequences. So they
 * must run before the driver reaches those screens. The send test checks that each resume starts
 * one SMS intent, in order, carrying the kept message and an image stream. The others check the
 * saved draft, reopening a record whose file is missing, and deletion behind a confirmation.
 */
package com.codemunch.calmevio

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import app.contacts.ImageClient
import app.contacts.SendStore
import bible.SendRecord
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sending the image to groups, one message per resume; the history (reopen, delete). */
@RunWith(RobolectricTestRunner::class)
class SendHistoryTest {
    /**
     * A getter, so each use reads the application of the test now running rather than one captured
     * earlier.
     */
    private val context: android.app.Application get() = RuntimeEnvironment.getApplication()

    /** Looks John 3:16 up, goes on to the preview (which renders), and waits until the draft is saved. */
    private fun AppDriver.render() {
        click("Create today's image")
        type("Reference or topic", "John 3:16")
        click("Look up")
        assertTrue(waitFor("For God so loved"))
        click("Continue")
        // Waits until the view model has a session id and the history already holds a record with
        // that id, which shows the draft was saved; the history checks in later tests would
        // otherwise race the save.
        settle(200) { vm.sessionId.isNotEmpty() && vm.state.value.history.any { (it as SendRecord).id == vm.sessionId } }
        assertTrue(waitFor("Regenerate photo"))
    }

    private fun back(app: AppDriver) {
        // Goes through the activity's back dispatcher, as a system back would, then settles so the
        // navigation is applied before the next lookup.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle(10)
    }

    /** The device's SMS app, here the test's own: an activity that takes an image sent to it. */
    private fun installSmsApp() {
        val sms = ComponentName("org.example.sms", "org.example.sms.ComposeActivity")
        val packages = shadowOf(context.packageManager)
        packages.addActivityIfNotPresent(sms)
        // An implicit intent passed to startActivity only matches filters that carry the DEFAULT
        // category, so without it no handler would resolve.
        packages.addIntentFilterForActivity(sms, IntentFilter(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("image/*")
        })
    }

    /** Two groups (one sendIndividually) written to the Firestore stand-in; returns their names. */
    private fun twoGroups(): Pair<String, String> {
        // The stamp makes document ids and group names unique, so groups written by other tests or
        // runs neither collide with these nor merge their members.
        val stamp = System.nanoTime()
        val groups = FirebaseFirestore.getInstance().collection("groups")
        fun member(name: String, phone: String) = mapOf("name" to name, "phone" to phone)
        // With sendIndividually true this group yields one message per member; the other group
        // yields one message to all its members.
        groups.document("send-$stamp-a").set(mapOf("name" to "Family $stamp", "sendIndividually" to true,
            "members" to listOf(member("Ann", "5550101"), member("Bob", "5550102"))), SetOptions.merge())
        groups.document("send-$stamp-b").set(mapOf("name" to "Choir $stamp", "sendIndividually" to false,
            "members" to listOf(member("Cy", "5550201"), member("Di", "5550202"))), SetOptions.merge())
        return "Family $stamp" to "Choir $stamp"
    }

    private fun AppDriver.sendTo(vararg groups: String) {
        click("Send")
        // The group list loads asynchronously, so it waits for the last name first; clicking each
        // name selects it, and the second Send starts sending.
        assertTrue(waitFor(groups.last()))
        groups.forEach { click(it) }
        click("Send")
        settle(5)
    }

    @Test
    fun sendsToTwoGroupsOneMessagePerResumeAndEndsOnHome() {
        installSmsApp()
        val (family, choir) = twoGroups()
        val app = AppDriver.home()
        app.render()
        // A message edited on the send screen survives "Keep this one", and the kept image is the one sent.
        app.click("Send")
        assertTrue(app.waitFor(choir))
        app.type("Message", "Edited for you")
        back(app)
        app.click("Keep this one")
        app.settle { app.vm.state.value.kept }
        app.sendTo(family, choir)
        val started = shadowOf(app.activity)
        val intents = ArrayList<Intent>()
        app.settle { started.peekNextStartedActivity() != null }
        // Each round takes one started intent and asserts that none waits behind it, so the next
        // message starts only after a pause and resume, and home stays hidden while messages
        // remain.
        repeat(3) {
            if (it > 0) app.controller.pause().resume()
            app.idle()
            intents += started.nextStartedActivity
            assertNull(started.nextStartedActivity)
            assertFalse(app.shows("Create today's image"))
        }
        // The first group's members get one address each; the second group's two numbers are
        // joined with a semicolon into one message.
        assertEquals(listOf("5550101", "5550102", "5550201;5550202"), intents.map { it.getStringExtra("address") })
        val note = app.vm.state.value.personalNote
        assertEquals("Edited for you", note)
        for (intent in intents) {
            assertEquals(Intent.ACTION_SEND, intent.action)
            assertEquals(note, intent.getStringExtra("sms_body"))
            assertNotNull(intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        }
        // After the last resume the app returns home with the record marked sent, starts nothing
        // more and has deleted its send file.
        app.controller.pause().resume()
        assertTrue(app.waitFor("Create today's image"))
        assertTrue(app.waitFor("John 3:16 - sent"))
        assertNull(started.nextStartedActivity)
        assertFalse(app.vm.getSendFile("").exists())

        // Reopened, the sent image offers "Send again".
        app.click("John 3:16 - sent")
        // A record reopened after sending offers "Send again" on the send screen.
        assertTrue(app.waitFor("Regenerate photo"))
        app.click("Send")
        assertTrue(app.waitFor("Send again"))
    }

    @Test
    fun withoutAnAppToSendWithItSaysSoAndStartsNothing() {
        val (family, _) = twoGroups()
        val app = AppDriver.home()
        app.render()
        app.sendTo(family)
        // No activity here accepts the send, so the app reports it, starts nothing and leaves the
        // record a draft; a later resume neither retries nor returns home.
        assertTrue(app.waitFor("No app on this phone can send these messages."))
        assertNull(shadowOf(app.activity).nextStartedActivity)
        assertEquals(listOf("draft"), app.vm.repository.sendStore.list().map { it.status })
        app.controller.pause().resume()
        app.settle(5)
        assertNull(shadowOf(app.activity).nextStartedActivity)
        assertFalse(app.shows("Create today's image"))
    }

    @Test
    fun aRenderedDraftShowsInHistoryAndOnHomeAndReopensAsSaved() {
        val app = AppDriver.home()
        app.render()
        val verse = app.vm.state.value.verseText
        // Two backs leave the preview and the lookup screen for home, where the saved draft is
        // listed.
        back(app)
        back(app)
        assertTrue(app.waitFor("John 3:16 - draft"))
        // A new image clears the one on screen.
        app.click("Create today's image")
        app.settle(5)
        back(app)
        // Starting a new image and backing out clears the verse and the preview.
        assertEquals("", app.vm.state.value.verseText)
        assertNull(app.vm.state.value.preview)
        app.click("All history")
        assertTrue(app.waitFor("Draft"))
        app.click("John 3:16")
        assertTrue(app.waitFor("Regenerate photo"))
        val state = app.vm.state.value
        assertEquals("John 3:16", state.reference)
        assertEquals(verse, state.verseText)
        assertNotNull(state.preview)
    }

    @Test
    fun reopeningWithoutTheFileUsesTheImageServiceElseSaysItIsGone() {
        val stamp = System.nanoTime()
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        AppDriver.server
        // The image service has this record's image, but not the other's.
        val url = runBlocking { ImageClient().upload("kept-$stamp", png) }!!
        val store = SendStore(context)
        fun record(id: String, imageUrl: String) = SendRecord(id, id, imageUrl, "draft", "John 11:35", "Jesus wept.", emptyList(), false)
        // The same URL with the key swapped, so the image service has nothing stored at it and
        // reopening this record fails.
        store.save(record("Gone $stamp", url.replace("kept-$stamp", "gone-$stamp")))
        store.save(record("Served $stamp", url))
        val app = AppDriver.home()
        app.click("All history")
        assertTrue(app.waitFor("Served $stamp"))
        app.click("Served $stamp")
        assertTrue(app.waitFor("Regenerate photo"))
        assertEquals("Jesus wept.", app.vm.state.value.verseText)
        assertNotNull(app.vm.state.value.preview)
        back(app)
        app.click("Gone $stamp")
        assertTrue(app.waitFor("That image is no longer available."))
        assertFalse(app.shows("Regenerate photo"))
    }

    @Test
    fun deleteAsksThenRemovesTheRecordAndItsFileAndCancelKeepsIt() {
        val store = SendStore(context)
        store.save(SendRecord("old", "Psalm 23:1", "", "sent", "Psalm 23:1", "The Lord is my shepherd.", emptyList(), false))
        // A file written at the record's path, so the test can check that deleting the record also
        // deletes its file.
        val file = store.fileFor("old").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val app = AppDriver.home()
        app.click("All history")
        assertTrue(app.waitFor("Psalm 23:1"))
        app.click("Delete")
        assertTrue(app.waitFor("Delete Psalm 23:1?"))
        // Cancel must close the dialog and leave both the record and its file.
        app.click("Cancel")
        app.settle(5)
        assertFalse(app.shows("Delete Psalm 23:1?"))
        assertTrue(app.shows("Psalm 23:1"))
        assertTrue(file.exists())
        assertEquals(1, store.list().size)
        app.click("Delete")
        assertTrue(app.waitFor("Delete Psalm 23:1?"))
        // This Delete is the dialog's confirmation; the settle waits until the row is gone.
        app.click("Delete")
        app.settle { !app.shows("Psalm 23:1") }
        assertFalse(app.shows("Psalm 23:1"))
        assertTrue(store.list().isEmpty())
        assertFalse(file.exists())
    }
}
