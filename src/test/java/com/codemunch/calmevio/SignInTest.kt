/*
 * Robolectric tests drive MainActivity's sign-in screen through AppDriver: type an email and a
 * password, press a button, then wait for screen texts. After each step they check the activity
 * view model's state and the FirebaseAuth singleton. That singleton keeps its accounts and
 * currentUser for the whole process, so every test starts with its own email.
 */
package com.codemunch.calmevio

import app.contacts.CalmevioState
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign in, create an account, the user's role and sign out, through MainActivity's sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Each access reads the flow's current value, so an assertion sees the state at that moment
     * rather than an earlier copy.
     */
    private val AppDriver.state: CalmevioState
        get() = vm.stateFlow.value

    private fun AppDriver.submit(email: String, password: String, button: String) {
        type("Email", email)
        type("Password", password)
        click(button)
    }

    @Test
    fun anAdminSignsInToHomeAndSeesTheGroupsTab() {
        val email = AppDriver.newAccount(admin = true)
        val app = AppDriver.signInScreen()
        app.submit(email, "secret1", "Sign in")
        assertTrue(app.waitFor("Create today's image"))
        assertTrue(app.waitFor("Groups"))
        // The job stored the user, with its role, in the activity's view model.
        assertEquals(email, app.state.user.email)
        assertEquals("admin", app.state.user.role)
    }

    @Test
    fun aNewAccountReachesHomeWithoutGroupsAndSignsOutToAFreshState() {
        // The nanoTime suffix gives an address no earlier test in this process has used, since the
        // stub refuses an email already stored, ignoring case.
        val email = "new" + System.nanoTime() + "@example.com"
        val app = AppDriver.signInScreen()
        app.submit(email, "secret1", "Create an account")
        assertTrue(app.waitFor("Create today's image"))
        assertTrue(app.shows("Settings"))
        assertFalse(app.texts().contains("Groups"))
        assertEquals(email, app.state.user.email)
        app.click("Settings")
        app.click("Sign out")
        assertTrue(app.waitFor("Create an account"))
        assertFalse(app.shows("Create today's image"))
        // A sign-out has to reset the view model to a default CalmevioState and clear the stub's
        // currentUser.
        assertEquals(CalmevioState(), app.state)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun aWrongPasswordOrAnEmptyEmailIsRefusedOnTheSignInScreen() {
        val email = AppDriver.newAccount()
        val app = AppDriver.signInScreen()
        app.submit(email, "wrong-password", "Sign in")
        // This is the message the stub's FirebaseAuthException carries when the password does not
        // match.
        assertTrue(app.waitFor("The password is invalid."))
        assertTrue(app.shows("Create an account"))
        assertNull(app.state.user)
        // An empty email never reaches the service, which would make an account for it.
        app.submit("", "secret1", "Create an account")
        assertTrue(app.waitFor("Enter your email and password."))
        app.settle(5)
        assertTrue(app.shows("Create an account"))
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(app.state.user)
    }
}
