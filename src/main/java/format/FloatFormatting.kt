package format

import java.util.Locale

/**
 * Locale.ROOT keeps the decimal mark a dot, whatever the device's language.
 */
object FloatFormatting {
    /** [value] with one digit after the point, rounded half up: 4.25 gives "4.3". */
    fun formatFixed(value: Float): String = String.format(Locale.ROOT, "%.1f", value)
}
