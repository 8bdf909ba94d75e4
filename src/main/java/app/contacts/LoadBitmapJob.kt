/*
 * Reopens a saved send record: takes its image bytes from the local send file when it exists, else
 * fetches them, decodes them off the main thread, then points the owner's session at the record
 * and restores its saved fields into the UI state.
 */
package app.contacts

import android.graphics.Bitmap
import bible.SendRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Reopen a saved image: load its bitmap (from the local file, else from the
 * image service) and restore the saved reference, verse text and emphasis.
 */
class LoadBitmapJob(
    private val owner: CalmevioViewModel,
    private val record: SendRecord,
    private val onDone: () -> Unit,
) {
    suspend fun run() {
        owner.stateFlow.update { it.copy(loading = true, error = null) }
        val sendFile = owner.getSendFile(record.id)
        val bytes = if (sendFile.exists()) sendFile.readBytes()
        else owner.repository.imageClient.fetchImage(record.imageUrl)
        // Null bytes skip decoding and leave the bitmap null.
        val bitmap = bytes?.let { withContext(Dispatchers.Default, BitmapDecoder(it, null) as suspend CoroutineScope.() -> Bitmap?) }
        // Both a failed fetch and undecodable bytes end here, with loading cleared.
        if (bitmap == null) {
            owner.stateFlow.update { it.copy(loading = false, error = "That image is no longer available.") }
            return
        }
        owner.sessionId = record.id
        owner.recordId = record.id
        // Any status other than "draft" sets both resetSession and reSending.
        owner.resetSession = record.status != "draft"
        owner.stateFlow.update {
            it.copy(
                loading = false,
                reference = record.reference,
                verseText = record.verseText,
                emphasis = record.emphasis,
                preview = bitmap,
                kept = record.kept,
                reSending = record.status != "draft",
            ) }
        // Runs only after a successful restore.
        onDone()
    }
}
