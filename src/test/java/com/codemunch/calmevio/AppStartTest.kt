/*
 * Drives the launched activity through AppDriver to check the first screens and the shared
 * view-model state, and checks CalmevioState.copy directly. The screen follows the state: after
 * sign-out the app opens on the welcome screen, and putting a user into the view model's stateFlow
 * brings up the home screen.
 */
package com.codemunch.calmevio

import androidx.lifecycle.ViewModelProvider
import app.contacts.CalmevioState
import app.contacts.CalmevioViewModel
import app.contacts.copy
import bible.AuthUser
import bible.BibleVersion
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.flow.update

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startsOnTheWelcomeScreenAndGoesOnToSignIn() {
        // Signs out the shared FirebaseAuth instance first, so no user from an earlier test is
        // present when the app starts.
        FirebaseAuth.getInstance().signOut()
        val app = AppDriver()
        assertTrue(app.shows("Welcome"))
        app.click("Continue")
        assertTrue(app.waitFor("Create an account"))
        assertTrue(app.shows("Sign in"))
        assertFalse(app.shows("Welcome"))
    }

    @Test
    fun theScreenShowsTheStateOfTheActivitysOneViewModel() {
        val app = AppDriver.signInScreen()
        val viewModel = app.vm
        // The driver's view model is the same one the activity's ViewModelProvider hands out, so
        // updating it changes what the screen shows.
        assertSame(viewModel, ViewModelProvider(app.activity)[CalmevioViewModel::class.java])
        viewModel.stateFlow.update { it.copy(user = AuthUser("u1", "a@example.com", "")) }
        assertTrue(app.waitFor("Create today's image"))
    }

    @Test
    fun aCopySetsWhatItIsGivenKeepsTheRestAndAlwaysMarksTheHistoryLoaded() {
        val fresh = CalmevioState()
        assertFalse(fresh.historyLoaded)
        val user = AuthUser("u2", "b@example.com", "admin")
        val bytes = byteArrayOf(1)
        // The arguments are positional. The constructor below takes one more Boolean than copy
        // does: historyLoaded, placed right after the Boolean that follows the record list.
        val full = fresh.copy(
            user, true, "error", "John 3:16", "For God so loved", "no verse", "prompt", bytes, listOf("line"), null,
            listOf("group"), listOf("record"), true, "note", "prayer", true, true, BibleVersion.WEB, listOf("chip"), true,
        )
        // Each value lands in its own field, and historyLoaded is set true by any copy.
        assertEquals(
            CalmevioState(
                user, true, "error", "John 3:16", "For God so loved", "no verse", "prompt", bytes, listOf("line"), null,
                listOf("group"), listOf("record"), true, true, "note", "prayer", true, true, BibleVersion.WEB, listOf("chip"), true,
            ),
            full,
        )
        assertEquals(full, full.copy())
        val one = full.copy(reference = "Psalm 23")
        assertEquals("Psalm 23", one.reference)
        // A copy with no arguments, and a copy that sets a field back to its old value, both give
        // an equal state.
        assertEquals(full, one.copy(reference = "John 3:16"))
    }
}
