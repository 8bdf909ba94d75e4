package docs

/** A document in a view, known by its key. */
class Document(@JvmField val key: DocKey)
