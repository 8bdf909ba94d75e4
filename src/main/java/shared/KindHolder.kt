package shared

/** A value; the kind of role it was made for is not kept, as nothing reads it. */
class KindHolder(@JvmField val delegate: Any?, kind: Int)
