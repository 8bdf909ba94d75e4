package gemini

/** One word of a laid-out verse: its style, its relative size, and whether it is drawn rotated. */
data class StyledWord(
    @JvmField val text: String,
    @JvmField val textCase: TextCase,
    @JvmField val size: Float,
    @JvmField val rotated: Boolean,
)
