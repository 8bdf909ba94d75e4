package layout

import android.graphics.Paint
import android.graphics.Rect
import drawing.FontSet
import drawing.LayoutLine
import drawing.PlacedWord
import gemini.StyledWord
import gemini.TextCase
import gemini.Verse
import java.util.Locale

/** The text layout of the share image, as CalmevioImageRenderer uses it. */
object LayoutHelpers {
    /** A word's relative size, as the layout gave it. */
    @JvmStatic
    fun wordScale(word: StyledWord): Float = word.size

    /**
     * Lays [lines] out at [baseSize], the text size of the largest word ([maxScale]); a smaller
     * word scales down in proportion, but the smallest ([minScale]) keeps at least 30% of it. A
     * line wider than [maxWidth] wraps, its words keeping the line's alignment. A word's advance
     * holds a space of its own font, and the renderer adds 16% of the larger size between two
     * words; a line's width ends at its last word, without that space.
     */
    @JvmStatic
    fun layoutLines(lines: List<Verse>, paint: Paint, fonts: FontSet, minScale: Float, maxScale: Float, maxWidth: Float, baseSize: Float): ArrayList<LayoutLine> {
        // The smallest size ratio, never below 0.3: scales 0.5 and 2.0 give 0.3, and 1 and 2 give
        // 0.5.
        val floor = maxOf(minScale / maxScale, 0.3f)
        val laidOut = ArrayList<LayoutLine>()
        val bounds = Rect()
        for (line in lines) {
            var words = ArrayList<PlacedWord>()
            var width = 0f
            var space = 0f
            var ascent = 0f
            var descent = 0f
            for (word in line.words) {
                // t runs from 0 for the smallest word to 1 for the largest. When every word has
                // the same size, each one gets baseSize.
                val t = if (maxScale > minScale) (wordScale(word) - minScale) / (maxScale - minScale) else 1f
                // With baseSize 100, floor 0.3 and t 0.5, the text size is 100 × (0.3 + 0.7 × 0.5)
                // = 65.
                val textSize = baseSize * (floor + (1f - floor) * t)
                paint.typeface = fonts.typefaceFor(word.textCase)
                paint.textSize = textSize
                // Caps words get 0.18 em of letter spacing and are upper-cased before measuring,
                // so they are measured as they will be drawn.
                paint.letterSpacing = if (word.textCase == TextCase.caps) 0.18f else 0f
                val text = if (word.textCase == TextCase.caps) word.text.uppercase(Locale.ROOT) else word.text
                paint.getTextBounds(text, 0, text.length, bounds)
                val metrics = paint.fontMetrics
                // The word's length runs from its ink's start to the pen's end; turned a quarter, the
                // word is as wide as the font's line and stands its length tall.
                val length = paint.measureText(text) - bounds.left
                // A rotated word takes the font's line height across the line.
                val wordWidth = if (word.rotated) metrics.descent - metrics.ascent else length
                val advance = wordWidth + paint.measureText(" ")
                val placed = PlacedWord(word, textSize, bounds.left.toFloat(), if (word.rotated) length else 0f, if (word.rotated) metrics.descent else 0f, advance)
                val wordAscent = if (word.rotated) length else -metrics.ascent
                val wordDescent = if (word.rotated) 0f else metrics.descent
                // The gap before a word is the last word's space plus 16% of the larger of the two
                // sizes. The first word starts at 0.
                val start = words.lastOrNull()?.let { width + space + maxOf(it.textSize, textSize) * 0.16f } ?: 0f
                // A line breaks only after it has at least one word, so a single word wider than
                // maxWidth still gets a line of its own.
                if (words.isNotEmpty() && start + wordWidth > maxWidth) {
                    // The finished line's width excludes the trailing space.
                    laidOut.add(LayoutLine(line.align, words, width, ascent, descent))
                    words = ArrayList()
                    width = wordWidth
                    ascent = wordAscent
                    descent = wordDescent
                } else {
                    width = start + wordWidth
                    ascent = maxOf(ascent, wordAscent)
                    descent = maxOf(descent, wordDescent)
                }
                // The space is carried forward, so it counts only when another word follows.
                space = advance - wordWidth
                words.add(placed)
            }
            // A verse with no words adds no line.
            if (words.isNotEmpty()) laidOut.add(LayoutLine(line.align, words, width, ascent, descent))
        }
        return laidOut
    }
}
