package app.contacts

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

/**
 * Signs in with email and password. On success the user is stored and the members loaded before the
 * callback runs; on failure the service's message is left in the state's error for the sign-in screen.
 */
class SignInJob(
    private val owner: CalmevioViewModel,
    private val email: String,
    private val password: String,
    private val callback: AutofillCommitAction,
) {
    suspend fun run() {
        owner.stateFlow.update { it.copy(error = null) }
        try {
            (owner.repository.authSource.auth as FirebaseAuth).signInWithEmailAndPassword(email, password).await()
        } catch (e: FirebaseAuthException) {
            owner.stateFlow.update { it.copy(error = e.message) }
            return
        }
        StateSyncLoop(owner)
        callback.invoke()
    }
}
