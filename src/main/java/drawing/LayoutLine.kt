package drawing

import gemini.Align

/**
 * One line of the drawn text: its words, their total [width] (gaps included), and how far the
 * tallest word reaches above ([ascent]) and below ([descent]) the baseline.
 */
class LayoutLine(
    @JvmField val alignment: Align,
    @JvmField val words: ArrayList<PlacedWord>,
    @JvmField val width: Float,
    @JvmField val ascent: Float,
    @JvmField val descent: Float,
) {
    /** The line's box: its glyphs plus a little space between lines. */
    fun height(): Float = (ascent + descent) * 1.08f
}
