package drawing

import android.graphics.Typeface
import gemini.TextCase

/**
 * The typefaces the image is drawn with: [typefaces] are the display faces the renderer picks
 * [activeTypeface] from, the other styles have one face each, and [referenceTypeface] draws the
 * reference label.
 */
class FontSet(
    @JvmField val typefaces: List<Typeface>,
    private val script: Typeface,
    private val caps: Typeface,
    private val body: Typeface,
    @JvmField val referenceTypeface: Typeface,
) {
    /** The display face of the image being drawn. */
    @JvmField
    var activeTypeface: Typeface = typefaces[0]

    fun typefaceFor(textCase: TextCase): Typeface = when (textCase) {
        TextCase.display -> activeTypeface
        TextCase.script -> script
        TextCase.caps -> caps
        TextCase.body -> body
    }
}
