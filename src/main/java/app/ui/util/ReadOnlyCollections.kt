package app.ui.util

import java.util.Arrays

object ArrayHelpers {
    /** A fixed-size list view of [array]: writes to either show in the other. */
    fun <T> asList(array: Array<out T>): List<T> = array.asList()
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

/** The shared empty read-only list (the standard library's). */
val EmptyReadOnlyList: List<Nothing> = emptyList()

/** The shared empty read-only map (the standard library's). */
val EmptyReadOnlyMap: Map<Any?, Nothing> = emptyMap()

object CollectionHelpers {
    /** The first element; throws NoSuchElementException when [list] is empty. */
    fun <T> firstOfList(list: List<T>): T = list.first()

    /** The first element; throws NoSuchElementException when [iterable] is empty. */
    fun <T> firstOfIterable(iterable: Iterable<T>): T = iterable.first()
}
