package app.contacts

import java.net.URLEncoder
import kotlinx.coroutines.flow.update

/** The opening lines of the message; imageVariation picks one, so "Write another" gives the next. */
private val openers = listOf(
    "A verse for your day.",
    "Thinking of you today - I hope this verse encourages you.",
    "Sharing today's verse with you.",
    "This verse made me think of you.",
    "Praying this over you today.",
)

/**
 * Builds the message sent with the image into personalNote: an opening line, then as the
 * settings say the verse as a caption, the prayer and a link to read the passage. A message
 * already loaded (hasLoaded) stays until "Write another" clears the flag; an emptied one (a new
 * image clears it) is built again.
 */
internal fun buildMessage(vm: CalmevioViewModel) {
    // Both must hold to skip: a loaded flag with an emptied note still rebuilds.
    if (vm.hasLoaded && vm.stateFlow.value.personalNote.isNotBlank()) return
    val prefs = vm.repository.prefs
    // floorMod keeps the index in 0..4 for any variation, including negatives: -1 picks the fifth
    // opener.
    val opener = openers[Math.floorMod(vm.imageVariation, openers.size)]
    vm.stateFlow.update { state ->
        val parts = mutableListOf(opener)
        if (prefs.getBoolean("caption", false) && state.verseText.isNotBlank()) {
            parts += "\"" + state.verseText.trim() + "\" - " + state.reference + " (" + state.translation.shortName + ")"
        }
        if (prefs.getBoolean("includePrayer", false) && state.prayer.isNotBlank()) parts += state.prayer.trim()
        if (prefs.getBoolean("passageLink", false) && state.reference.isNotBlank()) {
            // URLEncoder encodes form-style, so "John 3:16" becomes "John+3%3A16".
            parts += "Read it: https://www.biblegateway.com/passage/?search=" + URLEncoder.encode(state.reference, "UTF-8") +
                "&version=" + state.translation.shortName
        }
        // Parts are joined by a blank line; with every setting off the note is the opener alone.
        state.copy(personalNote = parts.joinToString("\n\n"))
    }
    // Set after the update, so later calls keep this note while it stays non-blank.
    vm.hasLoaded = true
}
