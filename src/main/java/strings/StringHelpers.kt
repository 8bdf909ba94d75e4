package strings

/** String helpers the Java code calls. */
object StringHelpers {
    @JvmStatic
    fun concat(a: String?, b: String?, c: String?): String = a + b + c

    /** One step of a data-class hash: the string's hash is added and the sum multiplied. */
    @JvmStatic
    fun addHash(hash: Int, multiplier: Int, value: String): Int = (hash + value.hashCode()) * multiplier
}
