package strings

/** String helpers the code calls. */
object StringHelpers {
    /**
     * A null part appears as the text "null", not as nothing.
     */
    @JvmStatic
    fun concat(a: String?, b: String?, c: String?): String = a + b + c

    /** One step of a data-class hash: the string's hash is added and the sum multiplied. */
    @JvmStatic
    fun addHash(hash: Int, multiplier: Int, value: String): Int = (hash + value.hashCode()) * multiplier

    /** [prefix] followed by [value]. */
    fun appendInt(value: Int, prefix: String): String = prefix + value

    /** [prefix] followed by [value]. */
    fun appendLong(prefix: String, value: Long): String = prefix + value
}
