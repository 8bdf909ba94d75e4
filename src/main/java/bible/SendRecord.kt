package bible

import gemini.Verse

/** A saved image: a draft until it is sent. */
data class SendRecord(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val imageUrl: String,
    @JvmField val status: String,
    @JvmField val reference: String,
    @JvmField val verseText: String,
    @JvmField val emphasis: List<Verse>,
    @JvmField val kept: Boolean,
)
