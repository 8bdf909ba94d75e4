package gemini

/** One laid-out line of a verse. */
data class Verse(@JvmField val words: List<StyledWord>, @JvmField val align: Align)
