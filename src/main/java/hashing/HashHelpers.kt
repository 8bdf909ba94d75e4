package hashing

/** Hash helpers the Java code calls. */
object HashHelpers {
    /** One step of a data-class hash: the boolean's hash is added and the sum multiplied. */
    @JvmStatic
    fun addBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier
}
