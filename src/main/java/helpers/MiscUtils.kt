package helpers

import kotlin.math.roundToInt

object MiscUtils {
    /**
     * Layout constraints packed in a Long, 16 bits each: minWidth (bits 0-15), maxWidth (16-31),
     * minHeight (32-47), maxHeight (48-63); 0xFFFF in a max field stands for Int.MAX_VALUE
     * (unbounded). unit.PackedConstraints reads them back.
     */
    fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        field(minWidth) or (field(maxWidth) shl 16) or (field(minHeight) shl 32) or (field(maxHeight) shl 48)

    private fun field(value: Int): Long {
        // Unbounded becomes the all-ones field.
        if (value == Int.MAX_VALUE) {
            return 0xffffL
        }
        // 0xFFFF itself is refused because it marks unbounded. So 65534 is the largest real value,
        // and negative values throw.
        require(value in 0 until 0xffff) { "Can't represent a constraint of $value" }
        return value.toLong()
    }

    fun coerceIn(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)

    /**
     * [template] with each "%s" replaced by the next of [args]; arguments left over are appended
     * in square brackets, so ("a %s", 1, 2) gives "a 1 [2]".
     */
    fun lenientFormat(template: String, vararg args: Any?): String {
        // Allows about 16 characters per argument, so the builder rarely has to grow.
        val builder = StringBuilder(template.length + 16 * args.size)
        var templateStart = 0
        var index = 0
        while (index < args.size) {
            // Searching starts after the last placeholder. Once the arguments run out, any
            // remaining "%s" stays literal.
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            // A null argument is written as "null".
            builder.append(template, templateStart, placeholderStart).append(args[index++])
            templateStart = placeholderStart + 2
        }
        // Copies the rest of the template, including any unused placeholders.
        builder.append(template, templateStart, template.length)
        if (index < args.size) {
            builder.append(" [").append(args[index++])
            while (index < args.size) {
                builder.append(", ").append(args[index++])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    fun roundToInt(value: Float): Int = value.roundToInt()
}
