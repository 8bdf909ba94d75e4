package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformSpanStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import font.FontSynthesisValue
import intl.LocaleListValue

/** A text style: its character part, its paragraph part and the platform options. */
class TextStyleData(
    val spanStyle: SpanStyleData,
    val paragraphStyle: ParagraphStyleData,
    val platformStyle: PlatformTextStyle?
)

/**
 * The character part of a text style. Sizes and spacing are packed text units (type in bits
 * 32-39, float value in the low 32 bits; type 0 is unspecified), [background] a packed color
 * (16 is unspecified), and [foreground] a color or style object.
 */
class SpanStyleData(
    val foreground: Any,
    val fontSize: Long,
    val fontWeight: FontWeight?,
    val fontStyle: FontStyle?,
    val fontSynthesis: FontSynthesisValue?,
    val fontFamily: FontFamily?,
    val fontFeatureSettings: String?,
    val letterSpacing: Long,
    val baselineShift: BaselineShift?,
    val geometricTransform: TextGeometricTransform?,
    val localeList: LocaleListValue?,
    val background: Long,
    val decoration: TextDecoration?,
    val shadow: Shadow?,
    val platformStyle: PlatformSpanStyle?,
    val drawStyle: DrawStyle?
)

/**
 * The paragraph part of a text style. [textAlign], [textDirection] and [hyphens] use
 * Int.MIN_VALUE for unspecified, [lineBreak] 0; [lineHeight] is a packed text unit.
 */
class ParagraphStyleData(
    val textAlign: Int,
    val textDirection: Int,
    val lineHeight: Long,
    val textIndent: TextIndent?,
    val platformStyle: PlatformParagraphStyle?,
    val lineHeightStyle: LineHeightStyle?,
    val lineBreak: Int,
    val hyphens: Int,
    val textMotion: TextMotion?
)

/** Values an unspecified character style takes: black, 14 sp, no letter spacing, transparent background. */
object SpanStyleDefaults {
    /**
     * Typed Any, since a foreground may also be a style object such as UnspecifiedForegroundStyle.
     */
    val defaultForeground: Any = Color.Black
    /**
     * The sp type (1 shl 32) ORed with 0x41600000, the float bits of 14.0. A new size needs new
     * float bits, not a new integer.
     */
    const val defaultFontSize = 0x100000000L or 0x41600000L
    /**
     * Sp type with zero value bits gives 0 sp, which differs from unspecified (type 0).
     */
    const val defaultLetterSpacing = 0x100000000L
    /**
     * Packed color 0 is a set, transparent color; the unspecified background is 16, not 0.
     */
    const val defaultBackground = 0L
}

/**
 * Only line height needs a default here; the other paragraph fields have their own unspecified
 * values.
 */
object ParagraphDefaults {
    /** Unspecified (type 0, value NaN): the line height then comes from the font. */
    const val defaultLineHeight = 0x7fc00000L
}
