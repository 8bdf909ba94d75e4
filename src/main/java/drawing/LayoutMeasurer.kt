package drawing

import android.graphics.Paint
import gemini.Verse
import layout.LayoutHelpers

/** The size of the laid-out [lines] at a base text size: (widest line, total height). */
class LayoutMeasurer(
    private val lines: List<Verse>,
    private val paint: Paint,
    private val fonts: FontSet,
    private val minScale: Float,
    private val maxScale: Float,
    private val maxWidth: Float,
) : (Float) -> Pair<Float, Float> {
    /**
     * Laying the lines out again at each base size means the result follows whatever wrapping that
     * size causes.
     */
    override fun invoke(baseSize: Float): Pair<Float, Float> {
        val laidOut = LayoutHelpers.layoutLines(lines, paint, fonts, minScale, maxScale, maxWidth, baseSize)
        // An empty layout measures 0 wide. Heights are summed as doubles and then narrowed back to
        // float.
        return Pair(laidOut.maxOfOrNull { it.width } ?: 0f, laidOut.sumOf { it.height().toDouble() }.toFloat())
    }
}
