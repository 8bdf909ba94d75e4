package shared

/** A value and the kind of role it was made for. */
class KindHolder(@JvmField val delegate: Any?, @JvmField val kind: Int)
