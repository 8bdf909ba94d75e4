package app.contacts

import android.graphics.Bitmap
import bible.SendRecord
import gemini.Verse
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a rendered image as the draft of the current image session: the PNG goes to the
 * session's local file and to the image service, and a draft record to the history.
 */
class SaveDraftJob(private val owner: CalmevioViewModel, private val bitmap: Bitmap) {
    suspend fun run() {
        val id = owner.sessionId
        // Set before the work, so a send started later uses this session's file and record.
        owner.recordId = id
        val state = owner.stateFlow.value
        val png = withContext(Dispatchers.IO) {
            // PNG is lossless and ignores the quality argument.
            val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            owner.getSendFile(id).writeBytes(bytes)
            bytes
        }
        // Without the service's copy the record keeps no URL; the local file still opens it.
        val imageUrl = owner.repository.imageClient.upload(id, png).orEmpty()
        val record = SendRecord(
            id = id,
            title = state.reference,
            imageUrl = imageUrl,
            status = "draft",
            reference = state.reference,
            verseText = state.verseText,
            emphasis = state.emphasis.filterIsInstance<Verse>(),
            kept = state.kept,
        )
        // Same id as the session, so saving again replaces this session's draft row.
        withContext(Dispatchers.IO) { owner.repository.sendStore.save(record) }
        // Reloaded so the history shows the new draft.
        owner.loadHistoryAndGroups()
    }
}
