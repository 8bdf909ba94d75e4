package gemini

/** Builds the prompts the app sends to the image model. */
object ReferenceFormatter {
    /** Calm scenes the background photo can show; the index picks one, so each variation differs. */
    private val scenes = listOf(
        "soft morning light over a still lake",
        "mist drifting over quiet green hills at dawn",
        "a golden field of wheat under an evening sky",
        "a calm sea meeting a pale sky at sunrise",
        "sunlight falling through tall trees in a quiet forest",
        "a clear night sky full of stars over a desert",
        "gentle waves on an empty sandy shore",
        "snow-covered mountains under a soft blue sky",
    )

    /** A prompt for a calm background photo that evokes the verse [verseText] of [ref]. */
    fun buildImagePrompt(ref: String, index: Int, verseText: String): String =
        "A calm, photographic background image evoking the Bible verse $ref: \"${verseText.trim()}\". " +
            "Scene: ${scenes[Math.floorMod(index, scenes.size)]}. " +
            "Soft natural light and gentle colours, with open space for text laid over it. " +
            "Square format. No text, letters, logos or people's faces."
}
