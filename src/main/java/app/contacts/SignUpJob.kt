package app.contacts

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

/**
 * Creates an account with email and password, which signs it in. On success the user is stored and
 * the members loaded before the callback runs; on failure the service's message is left in the
 * state's error for the sign-in screen.
 */
class SignUpJob(
    private val owner: CalmevioViewModel,
    private val email: String,
    private val password: String,
    private val callback: AutofillCommitAction,
) {
    suspend fun run() {
        owner.stateFlow.update { it.copy(error = null) }
        try {
            (owner.repository.authSource.auth as FirebaseAuth).createUserWithEmailAndPassword(email, password).await()
        } catch (e: FirebaseAuthException) {
            owner.stateFlow.update { it.copy(error = e.message) }
            return
        }
        StateSyncLoop(owner)
        callback.invoke()
    }
}
