package app.contacts

import com.google.firebase.auth.FirebaseAuth

/** The sign-in service; typed Any because the Java callers cast it. */
class AuthSource {
    @JvmField
    val auth: Any = FirebaseAuth.getInstance()
}
