package app.contacts

import com.google.firebase.auth.FirebaseAuth

/** The sign-in service. */
class AuthSource {
    @JvmField
    val auth: FirebaseAuth = FirebaseAuth.getInstance()
}
