package unit

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/**
 * Text units are packed in a Long: the type in bits 32-39 (1 shl 32 sp, 2 shl 32 em, 0
 * unspecified) and the float value's bits in the low 32 bits.
 */
object TextUnitBits {
    /**
     * Keeps bits 32-39 in place: 14 sp gives 0x100000000, not 1.
     */
    fun typeOf(unit: Long): Long = unit and 0xff00000000L

    /**
     * toInt drops the type bits and leaves the float's raw bits.
     */
    fun valueOf(unit: Long): Float = Float.fromBits(unit.toInt())
}

object TextUnitKind {
    /** Whether two text unit types (as TextUnitBits.typeOf gives them) are the same. */
    fun same(first: Long, second: Long): Boolean = first == second
}

/** Converts between text units and pixels. */
interface DensityScope {
    fun getFontScale(): Float

    /** An sp text unit in pixels. */
    fun unitToPx(unit: Long): Float

    /** Pixels as an sp text unit. */
    fun pxToSp(px: Float): Long
}

/** Pixels per dp [density], the user's [scale] for fonts, and how font sizes scale with it. */
class ScaledDensity(
    private val density: Float,
    private val scale: Float,
    private val converter: FontScaleConverter
) : DensityScope {
    override fun getFontScale(): Float = scale

    override fun unitToPx(unit: Long): Float {
        // Em and unspecified units fail with IllegalStateException.
        check(TextUnitBits.typeOf(unit) == 0x100000000L) { "Only Sp can convert to Px" }
        // Example: 10 sp at linear scale 1.5 gives 15 dp, which is 30 px at density 2.
        return converter.convertSpToDp(TextUnitBits.valueOf(unit)) * density
    }

    /**
     * Inverse of unitToPx: 30 px at density 2 and scale 1.5 gives 10 sp. The mask stops a negative
     * float's bits from spreading into the type bits.
     */
    override fun pxToSp(px: Float): Long =
        0x100000000L or (converter.convertDpToSp(px / density).toRawBits().toLong() and 0xffffffffL)
}

/** Font sizes scaled by the same factor at every size. */
class LinearFontScaleConverter(private val fontScale: Float) : FontScaleConverter {
    override fun convertSpToDp(sp: Float): Float = sp * fontScale

    override fun convertDpToSp(dp: Float): Float = dp / fontScale
}

/** Reads constraints packed by helpers.MiscUtils.createConstraints (16 bits a field; 0xFFFF in a max field is unbounded). */
object PackedConstraints {
    fun minWidth(constraints: Long): Int = (constraints and 0xffffL).toInt()

    fun maxWidth(constraints: Long): Int = maxField(constraints shr 16)

    fun maxHeight(constraints: Long): Int = maxField(constraints ushr 48)

    fun hasBoundedWidth(constraints: Long): Boolean = maxWidth(constraints) != Int.MAX_VALUE

    private fun maxField(bits: Long): Int {
        val value = (bits and 0xffffL).toInt()
        // A real maximum of 65535 cannot be stored, because it reads as unbounded.
        return if (value == 0xffff) Int.MAX_VALUE else value
    }
}
