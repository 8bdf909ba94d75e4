package app.contacts

/** The LazyColumn contentType of an item (kind and list name the list): none, as items' default. */
class ItemTypeLambda(kind: Int, list: List<*>) : (Int) -> Any? {
    /**
     * Null for every index puts all items in one reuse type.
     */
    override fun invoke(index: Int): Any? = null
}
