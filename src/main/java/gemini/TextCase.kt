package gemini

/** The style of a laid-out word, each drawn with its own typeface. */
@Suppress("EnumEntryName")
enum class TextCase { display, script, caps, body }
