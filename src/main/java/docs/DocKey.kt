package docs

/** A document's key: its path, ordered as text. */
data class DocKey(val path: String) : Comparable<DocKey> {
    override fun compareTo(other: DocKey): Int = path.compareTo(other.path)
}
