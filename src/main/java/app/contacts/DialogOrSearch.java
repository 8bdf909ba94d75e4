/*
 * Bundles five two-argument lambdas chosen by kind over one stored source value. Kinds 0 and 1
 * draw dialog titles: one asks to delete a send record and one names the group dialog. Kind 2
 * wraps stored content in the app theme. Kinds 3 and 4 search text from a given index for the next
 * delimiter, taken from a set of characters or from a list of strings, and return the match's
 * index paired with its length, or null when none is left.
 */
package app.contacts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import bible.RecipientGroup;
import bible.SendRecord;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import text.TextHelper;

public final class DialogOrSearch implements Function2 {
    public final int kind;

    public final Object source;

    /**
     * Fixes kind at 2 for themed content; the changed argument is not kept.
     */
    public DialogOrSearch(Function2 content, int changed) {
        this.kind = 2;
        this.source = content;
    }

    /**
     * The source must match the kind: a send record for 0, a group for 1, a char array for 3, and
     * a list of strings for 4 or any higher kind.
     */
    public DialogOrSearch(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    TextHelper.show("Delete " + ((SendRecord) this.source).title + "?", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // A group with an empty name counts as new, so the title reads New group; any
                    // other name gives Edit group.
                    TextHelper.show(((RecipientGroup) this.source).name.length() == 0 ? "New group" : "Edit group", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                // The incoming mask is ignored and a fixed mask is passed on, so the themed screen
                // decides for itself whether to recompose.
                AppTheme.ThemedScreen((Function2) this.source, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 3:
                CharSequence text = (CharSequence) obj;
                int currentIndex = ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(text, "$this$DelimitedRangesSequence");
                // Searches case-sensitively from currentIndex for any of the stored characters, so
                // every delimiter found is one char long. Example: with chars , and ; the text
                // a;b,c searched from 0 gives (1, 1).
                int index = StringsKt.indexOfAny(text, (char[]) this.source, currentIndex, false);
                if (index < 0) {
                    return null;
                }
                return new Pair(Integer.valueOf(index), 1);
            default:
                CharSequence text2 = (CharSequence) obj;
                int currentIndex2 = ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(text2, "$this$DelimitedRangesSequence");
                // Finds the first of the strings that occurs at or after the index.
                List strings = (List) this.source;
                Pair found;
                search:
                {
                    // A single string is found with a plain indexOf, which avoids the
                    // position-by-position scan below.
                    if (strings.size() == 1) {
                        int count = strings.size();
                        if (count == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (count != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        String single = (String) strings.get(0);
                        int at = StringsKt.indexOf(text2, single, currentIndex2, false);
                        if (at >= 0) {
                            found = new Pair(Integer.valueOf(at), single);
                        } else {
                            found = null;
                        }
                    } else {
                        // Negative start indexes are clamped to 0. The range runs up to and
                        // including the text length, so the position just past the last character
                        // is also tried.
                        int position = currentIndex2 < 0 ? 0 : currentIndex2;
                        IntProgression range = new IntRange(position, text2.length());
                        int step = range.getStep();
                        int last = range.getLast();
                        // A String and any other CharSequence get the same scan; only the
                        // regionMatches overload differs.
                        if (text2 instanceof String) {
                            if (step > 0 && position <= last || step < 0 && last <= position) {
                                while (true) {
                                    String match = null;
                                    Iterator iterator = strings.iterator();
                                    while (iterator.hasNext()) {
                                        String candidate = (String) iterator.next();
                                        // At each position the strings are tried in list order and
                                        // the first match wins, so an earlier position beats list
                                        // order. Example: for ab and b in xab from 0, nothing
                                        // matches at 0 and ab matches at 1, which gives (1, 2).
                                        if (StringsKt.regionMatches(candidate, 0, (String) text2, position, candidate.length(), false)) {
                                            match = candidate;
                                            break;
                                        }
                                    }
                                    if (match != null) {
                                        found = new Pair(Integer.valueOf(position), match);
                                        break search;
                                    }
                                    if (position == last) {
                                        break;
                                    }
                                    position += step;
                                }
                                found = null;
                            } else {
                                found = null;
                            }
                        } else if (step > 0 && position <= last || step < 0 && last <= position) {
                            while (true) {
                                String match = null;
                                Iterator iterator = strings.iterator();
                                while (iterator.hasNext()) {
                                    String candidate = (String) iterator.next();
                                    if (StringsKt.regionMatches(candidate, 0, text2, position, candidate.length(), false)) {
                                        match = candidate;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    found = new Pair(Integer.valueOf(position), match);
                                    break search;
                                }
                                if (position == last) {
                                    break;
                                }
                                position += step;
                            }
                            found = null;
                        } else {
                            found = null;
                        }
                    }
                }
                if (found == null) {
                    return null;
                }
                // The matched string is replaced by its length, so callers get (index, length) in
                // the same form as kind 3.
                return new Pair(found.getFirst(), Integer.valueOf(((String) found.getSecond()).length()));
        }
    }
}
