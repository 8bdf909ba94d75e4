package sharing

/** The formatter a MultiWrapper of another kind holds before API 28; no member is called, and the kind is not kept. */
class ShareFormatter(kind: Int)
