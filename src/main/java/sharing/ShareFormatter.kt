package sharing

/** The formatter a MultiWrapper of another kind holds before API 28; no member is called. */
class ShareFormatter(@JvmField val kind: Int)
