package app.ui.util

/** Collection helpers the Java code calls. */
object IterableHelpers {
    /** Adds every element of [source] to [destination]; true when the destination changed. */
    @JvmStatic
    fun <T> addAll(source: Iterable<T>, destination: MutableCollection<in T>): Boolean = destination.addAll(source)
}
