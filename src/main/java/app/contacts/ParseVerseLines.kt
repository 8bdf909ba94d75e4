/*
 * Builds a verse's styled line layout for a given index. A layout from GeminiClient is used only
 * if every line and word parses and its words match the verse after normalizeVerse; otherwise one
 * is built locally. The local layout is seeded by index, so the same index gives the same result,
 * and both paths end in finishLayout.
 */
package app.contacts

import gemini.Align
import gemini.GeminiClient
import gemini.StyledWord
import gemini.TextCase
import gemini.Verse
import kotlin.math.abs
import kotlin.random.Random
import org.json.JSONObject

internal suspend fun ParseVerseLines(state: CalmevioState, index: Int): List<Verse> {
    val text = state.verseText
    GeminiClient.layoutVerse(state.reference, text, index)?.let { raw ->
        val json = raw.trim().removePrefix("```json").removePrefix("```").removeSuffix("```").trim()
        // Any malformed part yields null here, which falls through to the local layout.
        val parsed: List<Verse>? = run {
            val root = try {
                JSONObject(json)
            } catch (_: Exception) {
                return@run null
            }
            val lines = root.optJSONArray("lines") ?: return@run null
            val parsedLines = ArrayList<Verse>(lines.length())
            for (i in 0 until lines.length()) {
                val lineObj = lines.optJSONObject(i) ?: return@run null
                val runArray = lineObj.optJSONArray("runs") ?: return@run null
                val words = ArrayList<StyledWord>(runArray.length())
                for (j in 0 until runArray.length()) {
                    val wordObj = runArray.optJSONObject(j) ?: return@run null
                    val wordText = wordObj.optString("text").trim()
                    if (wordText.isBlank()) return@run null
                    val wordCase = try {
                        TextCase.valueOf(wordObj.optString("style"))
                    } catch (_: Exception) {
                        return@run null
                    }
                    // Defaults to 1.0 and is clamped, so 5.0 becomes 3.5.
                    val size = wordObj.optDouble("size", 1.0).toFloat().coerceIn(0.25f, 3.5f)
                    val vertical = wordObj.optBoolean("vertical", false)
                    words.add(StyledWord(wordText, wordCase, size, vertical))
                }
                if (words.isEmpty()) return@run null
                val align = try {
                    // A missing or unknown alignment falls back to center rather than rejecting
                    // the layout.
                    Align.valueOf(lineObj.optString("align", "center"))
                } catch (_: Exception) {
                    Align.center
                }
                parsedLines.add(Verse(words, align))
            }
            if (parsedLines.isEmpty()) return@run null
            // The layout must contain exactly the verse's words.
            val layoutWords = mutableListOf<StyledWord>()
            for (line in parsedLines) layoutWords += line.words
            if (normalizeVerse(layoutWords.joinToString("") { it.text }) != normalizeVerse(text)) return@run null
            finishLayout(parsedLines)
        }
        if (parsed != null) return parsed
    }
    // Fallback layout built locally from the verse's words.
    val words = text.trim().replace(Regex("\\s+"), " ").split(" ").filter { it.isNotBlank() }
    if (words.isEmpty()) return emptyList()
    if (words.size == 1) return listOf(Verse(listOf(StyledWord(words[0], TextCase.display, 1.6f, false)), Align.center))
    val generator = Random(index)
    // Puts the longest words first; the stable sort keeps text order among ties, and the first
    // index becomes the center.
    val order = words.indices.sortedWith(compareByDescending { words[it].length })
    val center = order[0]
    // The accent is the next-longest word that is not next to the center, and -1 matches no index.
    // For "God so loved the world", the center is loved (2) and the accent is world (4).
    val accent = order.drop(1).firstOrNull {
        abs(it - center) > 1
    } ?: -1
    val groups = ArrayList<Verse>()
    var bufferedGroup = ArrayList<StyledWord>()
    fun flushBuffer() {
        if (bufferedGroup.isNotEmpty()) {
            groups += Verse(bufferedGroup, Align.start)
            bufferedGroup = ArrayList()
        }
    }
    words.forEachIndexed { j, word ->
        when (j) {
            center -> {
                // Flushing first keeps earlier ordinary words ahead of this one.
                flushBuffer()
                groups += Verse(
                    listOf(StyledWord(word, if (generator.nextBoolean()) TextCase.display else TextCase.script, 2f, false)),
                    Align.center
                )
            }

            accent -> {
                flushBuffer()
                groups += Verse(
                    listOf(StyledWord(word, TextCase.script, 1.7f, false)),
                    if (generator.nextBoolean()) Align.start else Align.end
                )
            }

            else -> {
                bufferedGroup += StyledWord(
                    word,
                    if (generator.nextInt(3) == 0) TextCase.caps else TextCase.body,
                    0.7f,
                    false
                )
                // A fresh draw for each word gives a limit of 3 or 4, so a group ends at three or
                // four words unless a highlight or the end cuts it short.
                if (bufferedGroup.size >= generator.nextInt(2) + 3) {
                    flushBuffer()
                }
            }
        }
    }
    // Emits any words left after the last highlight.
    flushBuffer()
    return finishLayout(groups)
}
