package sources

/** The source that requests are resolved against. */
class Repository(@JvmField val source: Any?)
