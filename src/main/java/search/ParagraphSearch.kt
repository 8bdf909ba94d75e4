package search

import text.ParagraphInfo

object ParagraphSearch {
    /**
     * The index in [paragraphInfoList] (paragraphs in order) of the paragraph holding line
     * [lineIndex]: the last one starting at or before that line.
     */
    fun findParagraphByLineIndex(lineIndex: Int, paragraphInfoList: List<ParagraphInfo>): Int {
        var low = 0
        // An empty list, or a line before the first paragraph, gives 0.
        var high = paragraphInfoList.size - 1
        while (low < high) {
            // mid rounds up so that setting low = mid always makes progress when high = low + 1.
            val mid = (low + high + 1) ushr 1
            if (paragraphInfoList[mid].startLineIndex <= lineIndex) {
                low = mid
            } else {
                high = mid - 1
            }
        }
        return low
    }
}
