package strings

object StringConcat {
    /** [prefix] followed by [value]. */
    fun appendInt(value: Int, prefix: String): String = prefix + value

    /** [prefix] followed by [value]. */
    fun appendLong(prefix: String, value: Long): String = prefix + value
}
