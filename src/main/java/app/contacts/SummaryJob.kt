package app.contacts

import gemini.GeminiClient
import kotlinx.coroutines.flow.update

/**
 * Turns the verse text into a short prayer summary for
 * the card. Passes the reference plus the verse text to the model.
 */
class SummaryJob(private val owner: CalmevioViewModel) {
    suspend fun run() {
        val state = owner.stateFlow.value
        if (state.verseText.isBlank()) return
        owner.stateFlow.update { it.copy(prayerLoading = true) }
        // Post-increment gives each call a distinct variation for the model.
        val variation = owner.prayerVariation++
        val reply = GeminiClient.summarize(state.reference, state.verseText, variation)
        val prayer = if (reply.isNullOrBlank()) null
        else {
            var summary = reply.trim().removePrefix("```").removeSuffix("```")
            // Removes Markdown emphasis and heading marks.
            summary = Regex("""[*_#]""").replace(summary, "")
            summary = Regex("""\s+""").replace(summary, " ").trim().trim('"', '\u201C', '\u201D').trim()
            // Strip a greeting the model may have opened with.
            summary = Regex("""^(dear\s+)?(lord|god|father|heavenly father)[,:]\s*""", RegexOption.IGNORE_CASE).replace(summary, "").replaceFirstChar { it.uppercase() }
            // Keep at most the first three whole sentences.
            val sentences = Regex("""[^.!?]+[.!?]""").findAll(summary).map { it.value.trim() }.toList()
            // Text with no terminal punctuation is kept whole rather than discarded.
            val firstSentences = if (sentences.isEmpty()) listOf(summary) else sentences.take(3)
            val joined = firstSentences.joinToString(" ").trim()
            joined.ifBlank { null }?.let {
                if (it.length <= 220) it else {
                    val cut = it.take(220)
                    // For example, with a period at index 150 the result is the first 151 chars;
                    // at index 80 it falls back to the word cut.
                    val sentenceEnd = cut.lastIndexOfAny(charArrayOf('.', '!', '?'))
                    when {
                        // End on a sentence boundary when one lies far enough in.
                        sentenceEnd > 110 -> it.take(sentenceEnd + 1)
                        // Otherwise cut at the last word boundary and close with a period.
                        else -> {
                            val space = cut.lastIndexOf(' ')
                            (if (space > 0) cut.substring(0, space) else cut).trimEnd(',', ';', ':') + "."
                        }
                    }
                }
            }
        }
        owner.includePrayer = false
        // A failed or empty reply keeps the previous prayer instead of clearing it.
        owner.stateFlow.update { it.copy(prayer = prayer ?: it.prayer, prayerLoading = false) }
    }
}
