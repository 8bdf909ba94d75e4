package textutil

object TextChecks {
    /** Whether [text] is empty or only whitespace. */
    fun isBlankText(text: String): Boolean = text.isBlank()

    /** [text] split at each of [delimiters]. */
    fun splitBy(text: String, delimiters: Array<String>): List<String> = text.split(*delimiters)
}

/**
 * A leading sign is accepted; a value beyond the Int range also gives null.
 */
object TextNumbers {
    /** [text] as a decimal Int, or null when it is not one. */
    fun parseIntOrNull(text: String): Int? = text.toIntOrNull()
}
