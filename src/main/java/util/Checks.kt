package util

/**
 * Returns rather than throws, so callers write throw fail(...) and the compiler sees that the
 * branch ends.
 */
object Checks {
    /** The error for a state the code does not support; the caller throws it. */
    @JvmStatic
    fun fail(format: String, vararg args: Any?): AssertionError = AssertionError(String.format(format, *args))
}
