package app.contacts

/**
 * Creates an account with email and password, which signs it in. On success the user is stored and
 * the history and groups loaded before the callback runs; on failure the service's message is left
 * in the state's error for the sign-in screen.
 */
class SignUpJob(
    private val owner: CalmevioViewModel,
    private val email: String,
    private val password: String,
    private val callback: AutofillCommitAction,
) {
    suspend fun run() = signIn(owner, callback) { it.createUserWithEmailAndPassword(email, password) }
}
