package app.ui.util

import java.util.Arrays

object ArrayHelpers {
    /** A fixed-size list view of [array]: writes to either show in the other. */
    fun <T> asList(array: Array<out T>): List<T> = Arrays.asList(*array)
}

/**
 * [values] as a read-only collection. When [isVarargs] is true the array is a vararg copy no one
 * else holds, so toArray hands it out as it is instead of copying it (if its type allows).
 */
class ArrayCollection<T>(private val values: Array<out T>, private val isVarargs: Boolean) : Collection<T> {
    override val size: Int
        get() = values.size

    override fun isEmpty(): Boolean = values.isEmpty()

    override fun contains(element: T): Boolean = values.contains(element)

    override fun containsAll(elements: Collection<T>): Boolean = elements.all { contains(it) }

    override fun iterator(): Iterator<T> = values.iterator()

    fun toArray(): Array<out Any?> =
        if (isVarargs && values.javaClass == Array<Any?>::class.java) values else Arrays.copyOf(values, values.size, Array<Any?>::class.java)
}

/** The shared empty read-only list. */
object EmptyReadOnlyList : List<Nothing> by emptyList(), RandomAccess {
    override fun equals(other: Any?): Boolean = other is List<*> && other.isEmpty()

    override fun hashCode(): Int = 1

    override fun toString(): String = "[]"
}

/** The shared empty read-only map. */
object EmptyReadOnlyMap : Map<Any?, Nothing> by emptyMap() {
    override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()

    override fun hashCode(): Int = 0

    override fun toString(): String = "{}"
}

object CollectionHelpers {
    /** The first element; throws NoSuchElementException when [list] is empty. */
    fun <T> firstOfList(list: List<T>): T = list.first()

    /** The first element; throws NoSuchElementException when [iterable] is empty. */
    fun <T> firstOfIterable(iterable: Iterable<T>): T = iterable.first()
}
