package app.contacts

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import gemini.ReferenceFormatter
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reference image job: renders the preview image for the current reference and
 * verse text.
 *
 * Without [forceRefresh], a stored background is reused as it is. With
 * [forceRefresh] (or when no background is stored yet) the image prompt is
 * prepared again and new background bytes are fetched; the stored background
 * stays the fallback when that fetch yields nothing.
 */
class ReferenceImageLoadJob(
    private val owner: CalmevioViewModel,
    private val forceRefresh: Boolean,
) {
    /**
     * Runs inside coroutineScope so the two IO fetches are awaited or cancelled together with this
     * call.
     */
    suspend fun run() {
        coroutineScope {
            val state = owner.stateFlow.value
            // With no verse text there is nothing to render; loading is never set, so the UI is
            // left untouched.
            if (state.verseText.isBlank()) return@coroutineScope
            owner.stateFlow.update { it.copy(loading = true, error = null) }
            // Post-increment: this run uses the current index and the next run gets a different
            // variation.
            val variation = owner.layoutVariation++
            val background = state.background
            if (forceRefresh || background == null) {
                // Once hasLoaded is set the stored prompt is reused; imageVariation only advances when
                // an existing background is being replaced.
                if (!owner.hasLoaded) {
                    if (background != null) owner.imageVariation++
                    owner.stateFlow.update { it.copy(imagePrompt = ReferenceFormatter.buildImagePrompt(state.reference, owner.imageVariation, state.verseText)) }
                }
                val preparedImagePrompt = owner.stateFlow.value.imagePrompt
                // A blank stored prompt falls back to a freshly built one, so backgroundPrompt is never
                // set to an empty prompt.
                owner.backgroundPrompt = preparedImagePrompt.ifBlank { ReferenceFormatter.buildImagePrompt(state.reference, owner.imageVariation, state.verseText) }
            }
            // New background bytes are only fetched when refreshing or when none are stored.
            val backgroundAsync = if (forceRefresh || background == null)
                async(Dispatchers.IO) { BackgroundGenerator(owner) } else null
            val linesAsync = async(Dispatchers.IO) { ParseVerseLines(state, variation) }
            // A null fetch result falls back to the stored background; both null means there is
            // nothing to draw.
            val backgroundBytes = backgroundAsync?.await() ?: state.background
            val lines = linesAsync.await()
            if (backgroundBytes == null) {
                owner.stateFlow.update { it.copy(loading = false, error = "That reference produced an unusable image - try Regenerate.") }
                return@coroutineScope
            }
            // A session id is created once and kept across later renders until it is cleared.
            if (owner.sessionId.isEmpty()) owner.sessionId = UUID.randomUUID().toString()
            owner.resetSession = false
            val brushedEdge = owner.repository.prefs.getBoolean("brushedEdge", false)
            // Rendering is CPU work, so it runs on Default rather than on the caller's dispatcher.
            val preview = withContext(Dispatchers.Default, CalmevioImageRenderer(state, backgroundBytes, lines, owner, brushedEdge, variation, null) as suspend CoroutineScope.() -> Bitmap)
            owner.stateFlow.update {
                it.copy(
                    loading = false,
                    background = backgroundBytes,
                    emphasis = lines,
                    preview = preview,
                    kept = false,
                    reSending = false,
                )
            }
            // Launched in viewModelScope so saving the draft does not hold up this job and
            // outlives its scope.
            owner.viewModelScope.launch { SaveDraftJob(owner, preview).run() }
        }
    }
}
