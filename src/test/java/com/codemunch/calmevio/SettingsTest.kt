/*
 * Tests the settings screen and update checks through the app driver and the stub update server.
 * Switches and the reminder time are read back from the "calmevio" shared preferences, and from
 * the alarm manager. publish puts a version on the update server, and the @After hook republishes
 * 1.6.3 so that later tests start without an update dialog. restart destroys the activity and
 * builds a new driver, so settings and offers must come from storage, not memory. The last test
 * saves the service URL properties, serves version.json from a temporary folder through its own
 * stub server, and restores the properties in finally.
 */
package com.codemunch.calmevio

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import app.contacts.ReminderReceiver
import app.ui.util.fetchAvailableUpdate
import java.io.File
import java.nio.file.Files
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import updates.UpdateInfo

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val prefs get() = context.getSharedPreferences("calmevio", Context.MODE_PRIVATE)

    /**
     * The apk name defaults to one derived from the version; the notes text is what the update
     * dialog shows.
     */
    private fun publish(version: String, apk: String = "calmevio-$version.apk") =
        AppDriver.server.putUpdate(version, apk, "apk $version".toByteArray(), "Notes for $version")

    /** Other tests start the app too: the update server goes back to the version this one is (no dialog). */
    @After
    fun publishTheCurrentVersion() = publish("1.6.3")

    /**
     * Pauses, stops and destroys the activity, then starts a fresh driver and passes Continue to
     * reach home.
     */
    private fun restart(app: AppDriver): AppDriver {
        app.controller.pause().stop().destroy()
        return AppDriver().apply {
            click("Continue")
            waitFor("Create today's image")
        }
    }

    @Test
    fun eachSwitchPersistsAcrossARestart() {
        // Each label is paired with its preference key; one click on each switch must leave that
        // key true.
        val switches = listOf("Brushed edges" to "brushedEdge", "Caption" to "caption", "Include the prayer" to "includePrayer", "Passage link" to "passageLink")
        val app = AppDriver.home()
        app.click("Settings")
        for ((label, key) in switches) {
            app.clickNextTo(label)
            assertTrue(key, prefs.getBoolean(key, false))
        }
        val again = restart(app)
        again.click("Settings")
        // After the restart each switch reports On through its toggle semantics, so the stored
        // values were loaded again.
        for ((label, _) in switches) assertEquals(label, ToggleableState.On, again.nextTo(label).config[SemanticsProperties.ToggleableState])
    }

    @Test
    fun theDailyReminderStoresItsMinuteOfTheDayAndSetsItsAlarm() {
        val app = AppDriver.home()
        app.click("Settings")
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // Asserts exactly one alarm, repeating daily, aimed at ReminderReceiver and due within the
        // next day, then returns its local hour and minute.
        fun alarmAt(): Pair<Int, Int> {
            val alarm = alarms.scheduledAlarms.single()
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
            assertEquals(ReminderReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
            assertTrue(alarm.triggerAtMs - System.currentTimeMillis() in 0..AlarmManager.INTERVAL_DAY)
            val time = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
            return time.get(Calendar.HOUR_OF_DAY) to time.get(Calendar.MINUTE)
        }
        app.clickNextTo("Daily reminder")
        // The reminder is stored as minutes after midnight; turning it on gives 480, that is 8:00.
        // The default of -2 tells a missing key apart from the -1 that means off.
        assertEquals(480, prefs.getInt("reminderMinutes", -2))
        assertEquals(8 to 0, alarmAt())
        // Hour 9 gives 540, minute 30 gives 570, and PM adds 720 for 1290. Hour 12 while PM gives
        // 750, so 12 PM is noon.
        app.type("Hour", "9")
        assertEquals(540, prefs.getInt("reminderMinutes", -2))
        app.type("Minute", "30")
        assertEquals(570, prefs.getInt("reminderMinutes", -2))
        app.clickNextTo("PM")
        assertEquals(21 * 60 + 30, prefs.getInt("reminderMinutes", -2))
        app.type("Hour", "12")
        assertEquals(12 * 60 + 30, prefs.getInt("reminderMinutes", -2))
        assertEquals(12 to 30, alarmAt())

        // The alarm's broadcast, as the platform delivers it to the receiver the manifest names.
        val fired = shadowOf(alarms.scheduledAlarms.single().operation).savedIntent
        // Exactly one receiver declared in the manifest matches the alarm's intent.
        assertEquals(1, context.packageManager.queryBroadcastReceivers(fired, 0).size)
        // Calls onReceive directly with that intent, as delivery would, and expects one
        // notification.
        ReminderReceiver().onReceive(context, fired)
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Calmevio", shadowOf(notification).contentTitle)

        app.clickNextTo("Daily reminder")
        // Turning the reminder off stores -1 and cancels the alarm.
        assertEquals(-1, prefs.getInt("reminderMinutes", -2))
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun checkForUpdatesTellsOfANewerVersionOrOfNone() {
        val app = AppDriver.home()
        app.click("Settings")
        publish("1.7")
        app.click("Check for updates")
        assertTrue(app.waitFor("Version 1.7 is available - restart Calmevio to install."))
        publish("1.6.3")
        app.click("Check for updates")
        assertTrue(app.waitFor("You are on the latest version."))
    }

    @Test
    fun aNewerVersionAtStartIsOfferedLaterOrInstalled() {
        // The apk name differs from the default one, so the install intent must use the published
        // name.
        publish("2.0", "calmevio-new.apk")
        val app = AppDriver.home()
        assertTrue(app.waitFor("Calmevio 2.0 is available"))
        assertTrue(app.shows("Notes for 2.0"))
        // Later only hides the offer; after the restart it is shown again.
        app.click("Later")
        assertFalse(app.shows("Calmevio 2.0 is available"))

        val again = restart(app)
        assertTrue(again.waitFor("Calmevio 2.0 is available"))
        again.click("Install")
        assertFalse(again.shows("Calmevio 2.0 is available"))
        // The install intent is started from the application, so it is read from the application's
        // shadow.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        again.settle { started.peekNextStartedActivity() != null }
        val install = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The apk is copied into cacheDir/updates and handed over as a content URI under the app's
        // files authority.
        assertEquals("content://com.codemunch.calmevio.files/updates/calmevio-new.apk", install.data.toString())
        assertArrayEquals("apk 2.0".toByteArray(), File(context.cacheDir, "updates/calmevio-new.apk").readBytes())
    }

    @Test
    fun onlyAVersionNewerThan163IsOffered() {
        fun offered(version: String): UpdateInfo? {
            publish(version)
            return runBlocking { fetchAvailableUpdate() }
        }
        assertEquals(UpdateInfo("1.10", "calmevio-1.10.apk", "Notes for 1.10"), offered("1.10"))
        assertEquals("1.6.3.1", offered("1.6.3.1")?.version)
        assertNull(offered("1.6.3"))
        assertNull(offered("1.6.3.0"))
        assertNull(offered("1.6"))
        assertNull(offered("0.9.9"))
    }

    @Test
    fun badAnswersOfferNothingAndABlankApkIsNamedFromTheVersion() {
        AppDriver.server
        // Saves the URL properties so that finally can restore them after this test's own server
        // has run.
        val settings = listOf("calmevio.gemini.url", "calmevio.bible.url", "calmevio.updates.url", "calmevio.images.url").associateWith { System.getProperty(it) }
        val folder = Files.createTempDirectory("updates").toFile()
        val server = StubServer.start(folder)
        fun answer(body: String): UpdateInfo? {
            File(folder, "version.json").writeText(body)
            return runBlocking { fetchAvailableUpdate() }
        }
        try {
            // With no version.json written yet, the check offers nothing.
            assertNull(runBlocking { fetchAvailableUpdate() })
            // A non-numeric or empty version, cut-off JSON and plain text each yield null.
            assertNull(answer("""{"version": "1.x", "apk": "a.apk"}"""))
            assertNull(answer("""{"version": "", "apk": "a.apk"}"""))
            assertNull(answer("""{"version": "2.0", "apk": "a.apk""""))
            assertNull(answer("version 2.0"))
            // A blank apk is named from the version, and missing notes become an empty string.
            assertEquals(UpdateInfo("2.0", "calmevio-2.0.apk", ""), answer("""{"version": "2.0", "apk": " "}"""))
        } finally {
            server.stop()
            settings.forEach { (key, value) -> System.setProperty(key, value) }
        }
    }
}
