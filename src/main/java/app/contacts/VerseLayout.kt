package app.contacts

import gemini.Verse

/** The verse's text for comparing: lower case, with no white space. */
internal fun normalizeVerse(text: String): String = text.lowercase().filterNot { it.isWhitespace() }

/**
 * The last touch to a layout: a line holding one small word (size under 1) after a line of small
 * words joins that line, so the verse does not end or break on a lone word.
 */
internal fun finishLayout(lines: List<Verse>): List<Verse> {
    val finished = ArrayList<Verse>(lines.size)
    for (line in lines) {
        val previous = finished.lastOrNull()
        if (previous != null && line.words.size == 1 && line.words[0].size < 1f && previous.words.all { it.size < 1f }) {
            finished[finished.size - 1] = Verse(previous.words + line.words, previous.align)
        } else {
            finished += line
        }
    }
    return finished
}
