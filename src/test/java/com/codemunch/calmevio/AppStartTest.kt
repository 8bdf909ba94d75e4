package com.codemunch.calmevio

import androidx.lifecycle.ViewModelProvider
import app.contacts.CalmevioViewModel
import app.contacts.copy
import bible.AuthUser
import com.google.firebase.auth.FirebaseAuth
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
        FirebaseAuth.getInstance().signOut()
        val app = AppDriver()
        val viewModel = app.activity.`viewModel$delegate`.value as CalmevioViewModel
        assertSame(viewModel, ViewModelProvider(app.activity)[CalmevioViewModel::class.java])
        assertSame(viewModel.stateFlow, viewModel.uiState)
        assertSame(viewModel.stateFlow, viewModel.state)
        app.click("Continue")
        app.waitFor("Create an account")
        viewModel.stateFlow.update { it.copy(user = AuthUser("u1", "a@example.com", "")) }
        assertTrue(app.waitFor("Create today's image"))
    }
}
