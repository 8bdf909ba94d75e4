package app.contacts

import gemini.GeminiClient
import gemini.Reference
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/**
 * Search: the model proposes a short list of reference candidates for the
 * user's topic, shown as tappable chips below the field. Input that already
 * reads like a reference is looked up directly instead.
 */
class ReferenceSearchJob(private val owner: CalmevioViewModel) {
    suspend fun run() {
        var candidates = emptyList<Reference>()
        val topic = owner.stateFlow.value.reference.trim()
        if (topic.isEmpty()) return
        // A well-formed reference needs no candidate search: resolve it
        // directly, skipping the chip flow.
        if (Regex("""\d\s*(:\s*\d+)?\s*(-\s*\d+)?$""").containsMatchIn(topic) && topic.split(" ").size <= 4) {
            owner.lookupReference(topic)
            return
        }
        // clear the previous message and candidates while the search runs
        owner.stateFlow.update { it.copy(verseError = null, suggestions = emptyList(), searching = true) }
        val reply = GeminiClient.suggestReferences(topic)
        if (reply != null) {
            // Strips a Markdown code fence the model may wrap around its JSON.
            val clean = reply.trim().removePrefix("```json").removePrefix("```").removeSuffix("```").trim()
            try {
                val result = JSONObject(clean)
                val array = result.optJSONArray("refs")
                if (array != null) {
                    // Items that are not objects or have an empty "ref" are dropped; duplicates
                    // differing only in case keep the first.
                    candidates = (0 until array.length()).mapNotNull { i ->
                        val item = array.optJSONObject(i) ?: return@mapNotNull null
                        val ref = item.optString("ref").trim()
                        if (ref.isEmpty()) null
                        else Reference(ref = ref, why = item.optString("why").trim())
                    }.distinctBy { it.ref.lowercase() }
                }
            } catch (_: Exception) {
                // Malformed model output reads as "nothing found" to the reader.
            }
        }
        // Runs on every path, including a null reply or a parse failure, so the pending state is
        // always cleared.
        owner.stateFlow.update {
            it.copy(verseError = if (candidates.isEmpty()) "Nothing found for that - try a reference, or different words." else null, suggestions = candidates, searching = false)
        }
    }
}
