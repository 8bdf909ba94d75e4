package app.contacts

import android.graphics.Bitmap
import bible.AuthUser
import bible.BibleVersion

/** Named-argument copy for the Kotlin jobs: each value not given is kept, through the Java copy. */
fun CalmevioState.copy(
    user: AuthUser? = this.user,
    loading: Boolean = this.loading,
    error: String? = this.error,
    reference: String = this.reference,
    verseText: String = this.verseText,
    verseError: String? = this.verseError,
    imagePrompt: String = this.imagePrompt,
    background: ByteArray? = this.background,
    emphasis: List<Any?> = this.emphasis,
    preview: Bitmap? = this.preview,
    groups: List<Any?> = this.groups,
    history: List<Any?> = this.history,
    kept: Boolean = this.kept,
    personalNote: String = this.personalNote,
    prayer: String = this.prayer,
    prayerLoading: Boolean = this.prayerLoading,
    reSending: Boolean = this.reSending,
    translation: BibleVersion = this.translation,
    suggestions: List<Any?> = this.suggestions,
    searching: Boolean = this.searching,
): CalmevioState = CalmevioState.copy(
    this, user, loading, error, reference, verseText, verseError, imagePrompt, background, emphasis, preview,
    groups, history, kept, personalNote, prayer, prayerLoading, reSending, translation, suggestions, searching, 0,
)
