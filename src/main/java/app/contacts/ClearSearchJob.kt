package app.contacts

import kotlinx.coroutines.flow.update

/**
 * Drop the live image session, if one is open, and refresh the composer's
 * message.
 */
class ClearSearchJob(private val owner: CalmevioViewModel) {
    suspend fun run() {
        val sessionId = owner.sessionId
        // No open session means nothing to end, and the message is left unchanged.
        if (sessionId.isEmpty()) return
        owner.repository.imageClient.endSession(sessionId)
        // Cleared only after endSession returns, so a failure there keeps the id for a later
        // attempt.
        owner.sessionId = ""
        owner.stateFlow.update { it.copy(kept = true) }
        owner.updateMessage()
    }
}
