package app.contacts

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

/**
 * Signs in with email and password. On success the user is stored and the history and groups loaded
 * before the callback runs; on failure the service's message is left in the state's error for the
 * sign-in screen.
 */
class SignInJob(
    private val owner: CalmevioViewModel,
    private val email: String,
    private val password: String,
    private val callback: AutofillCommitAction,
) {
    suspend fun run() = signIn(owner, callback) { it.signInWithEmailAndPassword(email, password) }
}

/** Runs the sign-in [request]; on success stores the user, loads the history and groups and runs [callback]. */
internal suspend fun signIn(owner: CalmevioViewModel, callback: AutofillCommitAction, request: (FirebaseAuth) -> Task<*>) {
    owner.stateFlow.update { it.copy(error = null) }
    try {
        request(owner.repository.authSource.auth).await()
    } catch (e: FirebaseAuthException) {
        owner.stateFlow.update { it.copy(error = e.message) }
        return
    }
    StateSyncLoop(owner)
    callback.invoke()
}
