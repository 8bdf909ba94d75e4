/*
 * Stand-in for Firebase Authentication (com.google.firebase.auth), which the package registry does
 * not serve. It is a plain email-and-password sign-in service: accounts live in memory for the life
 * of the process, and results come back as real gms Tasks (play-services-tasks), already complete.
 * Only the members the app calls are here.
 */
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/** The signed-in account. */
class FirebaseUser internal constructor(val uid: String, val email: String?)

/** What a successful sign-in or sign-up gives: the account now signed in. */
class AuthResult internal constructor(val user: FirebaseUser)

/** A refused sign-in or sign-up; the message says why. */
class FirebaseAuthException internal constructor(message: String) : Exception(message)

class FirebaseAuth private constructor() {
    private class Account(val password: String, val user: FirebaseUser)

    // Keyed by the lower-cased email, as the service treats emails without regard to case.
    private val accounts = HashMap<String, Account>()

    var currentUser: FirebaseUser? = null
        private set

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val account = accounts[email.lowercase()]
            ?: return Tasks.forException(FirebaseAuthException("There is no user record for that email."))
        if (account.password != password) return Tasks.forException(FirebaseAuthException("The password is invalid."))
        currentUser = account.user
        return Tasks.forResult(AuthResult(account.user))
    }

    /** Creates the account and, as the service does, signs it in. */
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        // Unlike Firebase Auth, this stub accepts an empty email and passwords under six
        // characters, which the real one throws on or refuses.
        val key = email.lowercase()
        if (key in accounts) return Tasks.forException(FirebaseAuthException("The email address is already in use."))
        val user = FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email)
        accounts[key] = Account(password, user)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
