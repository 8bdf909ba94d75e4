package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * The Long holds the Color's packed bits. toULong keeps them unchanged, sign bit included.
 */
object ColorConversions {
    /** The ARGB int of a Compose color given by its packed value. */
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}
