package gemini

/** How a laid-out line sits across the image; the order is the one the renderer switches on. */
@Suppress("EnumEntryName")
enum class Align { start, center, end }
