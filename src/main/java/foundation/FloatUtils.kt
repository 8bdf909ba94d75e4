package foundation

import kotlin.math.ceil

/**
 * Rounds up before converting: 2.1 gives 3, -2.1 gives -2, and NaN gives 0.
 */
object FloatUtils {
    /** The smallest whole number not below [value]. */
    fun ceilToInt(value: Float): Int = ceil(value).toInt()
}
