package collection

/** A growable stack-like list; [content] is the initial storage, so only its capacity counts. */
class ObjectVector(content: Array<out Any?>) {
    private val items = ArrayList<Any?>(content.size)

    val size: Int
        get() = items.size

    fun add(element: Any?) {
        items.add(element)
    }

    fun addAll(index: Int, elements: List<Any?>) {
        items.addAll(index, elements)
    }

    fun removeAt(index: Int): Any? = items.removeAt(index)
}
