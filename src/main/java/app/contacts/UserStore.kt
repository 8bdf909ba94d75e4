package app.contacts

import bible.AuthUser
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

/** The signed-in user, with the role kept for it in Firestore's "users" collection. */
class UserStore {
    /** Null when nobody is signed in; the role is "" when the user's document has none. */
    suspend fun fetchUser(): AuthUser? {
        val user = FirebaseAuth.getInstance().currentUser ?: return null
        val document = FirebaseFirestore.getInstance().collection("users").document(user.uid).get().await()
        return AuthUser(user.uid, user.email ?: "", document.getString("role") ?: "")
    }
}
