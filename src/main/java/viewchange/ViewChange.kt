package viewchange

import docs.Document

/** One change of one document in a view. */
class ViewChange(@JvmField val type: ChangeType, @JvmField val document: Document)
