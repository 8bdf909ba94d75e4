/*
 * Immutable snapshot of the screen state with value semantics. It holds the signed-in user,
 * loading and error flags, the verse, background, preview, history and prayer fields, the
 * translation and search suggestions. The no-argument constructor gives the starting state, and
 * copy builds each change as a new instance, using a bit mask to choose which fields to take from
 * the old state. equals compares the same 21 fields field by field, hashCode combines them in
 * declaration order, and toString prints each of them.
 */
package app.contacts;

import android.graphics.Bitmap;

import bible.AuthUser;
import bible.BibleVersion;
import hashing.HashHelpers;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import strings.StringHelpers;

import java.util.Arrays;
import java.util.List;

/**
 * user, error, verseError, background and preview may be null. copy checks the other
 * reference-type fields for null before building the new instance.
 */
public final class CalmevioState {
    public final AuthUser user;
    public final boolean loading;
    public final String error;
    public final String reference;
    public final String verseText;
    public final String verseError;
    public final String imagePrompt;
    public final byte[] background;
    public final List emphasis;
    public final Bitmap preview;
    public final List groups;
    public final List history;
    public final boolean historyLoaded;
    public final boolean kept;
    public final String personalNote;
    public final String prayer;
    public final boolean prayerLoading;
    public final boolean reSending;
    public final BibleVersion translation;
    public final List suggestions;
    public final boolean searching;

    /**
     * Starting state: no user, empty strings and lists, KJV selected, null error, background and
     * preview, and every flag false.
     */
    public CalmevioState() {
        this(null, false, null, "", "", null, "", null, EmptyList.INSTANCE, null, EmptyList.INSTANCE, EmptyList.INSTANCE, false, false, "", "", false, false, BibleVersion.KJV, EmptyList.INSTANCE, false);
    }

    public CalmevioState(AuthUser user, boolean loading, String error, String reference, String verseText, String verseError, String imagePrompt, byte[] background, List emphasis, Bitmap preview, List groups, List history, boolean historyLoaded, boolean kept, String personalNote, String prayer, boolean prayerLoading, boolean reSending, BibleVersion translation, List suggestions, boolean searching) {
        this.user = user;
        this.loading = loading;
        this.error = error;
        this.reference = reference;
        this.verseText = verseText;
        this.verseError = verseError;
        this.imagePrompt = imagePrompt;
        this.background = background;
        this.emphasis = emphasis;
        this.preview = preview;
        this.groups = groups;
        this.history = history;
        this.historyLoaded = historyLoaded;
        this.kept = kept;
        this.personalNote = personalNote;
        this.prayer = prayer;
        this.prayerLoading = prayerLoading;
        this.reSending = reSending;
        this.translation = translation;
        this.suggestions = suggestions;
        this.searching = searching;
    }

    // Bits of mask pick the values kept from state; historyLoaded is otherwise always set to true.
    public static CalmevioState copy(CalmevioState state, AuthUser user, boolean loading, String error, String reference, String verseText, String verseError, String imagePrompt, byte[] background, List emphasis, Bitmap preview, List groups, List history, boolean kept, String personalNote, String prayer, boolean prayerLoading, boolean reSending, BibleVersion translation, List suggestions, boolean searching, int mask) {
        // Bit values follow parameter order, starting from 1 for user. For example, mask 9 (1 | 8)
        // keeps user and reference from state and takes every other value from the arguments.
        // historyLoaded has no parameter of its own, so bit 4096 decides between keeping it and
        // setting it to true.
        AuthUser newUser = (mask & 1) != 0 ? state.user : user;
        boolean newLoading = (mask & 2) != 0 ? state.loading : loading;
        String newError = (mask & 4) != 0 ? state.error : error;
        String newReference = (mask & 8) != 0 ? state.reference : reference;
        String newVerseText = (mask & 16) != 0 ? state.verseText : verseText;
        String newVerseError = (mask & 32) != 0 ? state.verseError : verseError;
        String newImagePrompt = (mask & 64) != 0 ? state.imagePrompt : imagePrompt;
        byte[] newBackground = (mask & 128) != 0 ? state.background : background;
        List newEmphasis = (mask & 256) != 0 ? state.emphasis : emphasis;
        Bitmap newPreview = (mask & 512) != 0 ? state.preview : preview;
        List newGroups = (mask & 1024) != 0 ? state.groups : groups;
        List newHistory = (mask & 2048) != 0 ? state.history : history;
        boolean newHistoryLoaded = (mask & 4096) != 0 ? state.historyLoaded : true;
        boolean newKept = (mask & 8192) != 0 ? state.kept : kept;
        String newPersonalNote = (mask & 16384) != 0 ? state.personalNote : personalNote;
        String newPrayer = (mask & 32768) != 0 ? state.prayer : prayer;
        boolean newPrayerLoading = (mask & 65536) != 0 ? state.prayerLoading : prayerLoading;
        boolean newReSending = (mask & 131072) != 0 ? state.reSending : reSending;
        BibleVersion newTranslation = (mask & 262144) != 0 ? state.translation : translation;
        List newSuggestions = (mask & 524288) != 0 ? state.suggestions : suggestions;
        boolean newSearching = (mask & 1048576) != 0 ? state.searching : searching;
        // These checks throw if a non-nullable field ended up null after the mask was applied. The
        // nullable fields pass through unchecked.
        Intrinsics.checkNotNullParameter(newReference, "reference");
        Intrinsics.checkNotNullParameter(newVerseText, "verseText");
        Intrinsics.checkNotNullParameter(newImagePrompt, "imagePrompt");
        Intrinsics.checkNotNullParameter(newEmphasis, "emphasis");
        Intrinsics.checkNotNullParameter(newGroups, "groups");
        Intrinsics.checkNotNullParameter(newHistory, "history");
        Intrinsics.checkNotNullParameter(newPersonalNote, "personalNote");
        Intrinsics.checkNotNullParameter(newPrayer, "prayer");
        Intrinsics.checkNotNullParameter(newTranslation, "translation");
        Intrinsics.checkNotNullParameter(newSuggestions, "suggestions");
        return new CalmevioState(newUser, newLoading, newError, newReference, newVerseText, newVerseError, newImagePrompt, newBackground, newEmphasis, newPreview, newGroups, newHistory, newHistoryLoaded, newKept, newPersonalNote, newPrayer, newPrayerLoading, newReSending, newTranslation, newSuggestions, newSearching);
    }

    @Override
    public final String toString() {
        // Every background byte is written out in full, so the string grows with the image size.
        String backgroundText = Arrays.toString(this.background);
        StringBuilder sb = new StringBuilder("CalmevioState(user=");
        sb.append(this.user);
        sb.append(", loading=");
        sb.append(this.loading);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", reference=");
        sb.append(this.reference);
        sb.append(", verseText=");
        sb.append(this.verseText);
        sb.append(", verseError=");
        sb.append(this.verseError);
        sb.append(", imagePrompt=");
        sb.append(this.imagePrompt);
        sb.append(", background=");
        sb.append(backgroundText);
        sb.append(", emphasis=");
        sb.append(this.emphasis);
        sb.append(", preview=");
        sb.append(this.preview);
        sb.append(", groups=");
        sb.append(this.groups);
        sb.append(", history=");
        sb.append(this.history);
        sb.append(", historyLoaded=");
        sb.append(this.historyLoaded);
        sb.append(", kept=");
        sb.append(this.kept);
        sb.append(", personalNote=");
        sb.append(this.personalNote);
        sb.append(", prayer=");
        sb.append(this.prayer);
        sb.append(", prayerLoading=");
        sb.append(this.prayerLoading);
        sb.append(", reSending=");
        sb.append(this.reSending);
        sb.append(", translation=");
        sb.append(this.translation);
        sb.append(", suggestions=");
        sb.append(this.suggestions);
        sb.append(", searching=");
        sb.append(this.searching);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        AuthUser authUser = this.user;
        // The chain runs through the fields in declaration order, and each null field adds 0. The
        // same fields must stay in the same order here as in equals, or equal states could hash
        // apart.
        int hash = HashHelpers.addBoolean((authUser == null ? 0 : authUser.hashCode()) * 31, 31, this.loading);
        String error = this.error;
        hash = StringHelpers.addHash(StringHelpers.addHash((hash + (error == null ? 0 : error.hashCode())) * 31, 31, this.reference), 31, this.verseText);
        String verseError = this.verseError;
        hash = StringHelpers.addHash((hash + (verseError == null ? 0 : verseError.hashCode())) * 31, 31, this.imagePrompt);
        byte[] background = this.background;
        hash = (hash + (background == null ? 0 : Arrays.hashCode(background))) * 31;
        hash = (this.emphasis.hashCode() + hash) * 31;
        Bitmap bitmap = this.preview;
        hash = (hash + (bitmap != null ? bitmap.hashCode() : 0)) * 31;
        hash = (this.groups.hashCode() + hash) * 31;
        hash = HashHelpers.addBoolean(HashHelpers.addBoolean(StringHelpers.addHash(StringHelpers.addHash(HashHelpers.addBoolean(HashHelpers.addBoolean((this.history.hashCode() + hash) * 31, 31, this.historyLoaded), 31, this.kept), 31, this.personalNote), 31, this.prayer), 31, this.prayerLoading), 31, this.reSending);
        hash = (this.translation.hashCode() + hash) * 31;
        hash = (this.suggestions.hashCode() + hash) * 31;
        // searching is added last without a further multiply by 31.
        return Boolean.hashCode(this.searching) + hash;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same reference is equal at once, and any object that is not a CalmevioState, including
        // null, is unequal. Otherwise all 21 fields must match, with translation compared by enum
        // identity.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalmevioState)) {
            return false;
        }
        CalmevioState other = (CalmevioState) obj;
        if (!Intrinsics.areEqual(this.user, other.user) || this.loading != other.loading || !Intrinsics.areEqual(this.error, other.error) || !Intrinsics.areEqual(this.reference, other.reference) || !Intrinsics.areEqual(this.verseText, other.verseText) || !Intrinsics.areEqual(this.verseError, other.verseError) || !Intrinsics.areEqual(this.imagePrompt, other.imagePrompt) || !Intrinsics.areEqual(this.background, other.background) || !Intrinsics.areEqual(this.emphasis, other.emphasis) || !Intrinsics.areEqual(this.preview, other.preview) || !Intrinsics.areEqual(this.groups, other.groups) || !Intrinsics.areEqual(this.history, other.history) || this.historyLoaded != other.historyLoaded || this.kept != other.kept || !Intrinsics.areEqual(this.personalNote, other.personalNote) || !Intrinsics.areEqual(this.prayer, other.prayer) || this.prayerLoading != other.prayerLoading || this.reSending != other.reSending || this.translation != other.translation || !Intrinsics.areEqual(this.suggestions, other.suggestions) || this.searching != other.searching) {
            return false;
        }
        return true;
    }
}
