package text

import androidx.compose.ui.text.Paragraph

/** A text layout: what was laid out and the laid-out paragraphs. */
class TextLayoutData(@JvmField val layoutInput: TextLayoutInput, @JvmField val multiParagraph: MultiParagraphLayout)

/** What was laid out. */
class TextLayoutInput(@JvmField val text: LayoutText)

class LayoutText(@JvmField val rawText: String)

/** Laid-out text made of paragraphs; line indices count across all paragraphs. */
interface MultiParagraphLayout {
    val lineCount: Int
    val maxLineCount: Int
    /**
     * A paragraph's own line n is overall line startLineIndex + n.
     */
    val paragraphInfoList: List<ParagraphInfo>

    /**
     * Gives an overall line index, not one within a paragraph.
     */
    fun getLineForOffset(offset: Int): Int

    fun getLineEnd(lineIndex: Int, visibleEnd: Boolean): Int

    /** Throws when [lineIndex] is not a line of this layout. */
    fun requireLineIndexInRange(lineIndex: Int)
}

/** One paragraph of a multi-paragraph layout, whose first line has index [startLineIndex] overall. */
class ParagraphInfo(@JvmField val paragraph: ParagraphLayout, @JvmField val startLineIndex: Int)

/** A paragraph and its line layout, which counts lines from 0 within the paragraph. */
class ParagraphLayout(@JvmField val layout: Paragraph)

/**
 * Example: start 5 and end 5 pack to 0x0000000500000005, which is collapsed; start 2 and end 5 is
 * not.
 */
object TextLayoutUtils {
    /** Whether a selection (start in the high, end in the low 32 bits) is empty. */
    fun isCollapsed(selection: Long): Boolean = (selection shr 32).toInt() == selection.toInt()
}
