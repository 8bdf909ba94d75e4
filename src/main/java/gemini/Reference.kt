package gemini

/** A reference the model suggests for a topic, with the reason it gives. */
data class Reference(@JvmField val ref: String, @JvmField val why: String)
