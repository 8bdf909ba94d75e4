package app.contacts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import bible.RecipientGroup;
import bible.SendRecord;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import text.TextHelper;

public final class DialogOrSearch implements Function2 {
    /**
     * Kinds: 0 is the delete title, 1 is the group dialog title, 2 is the themed screen, 3 finds a
     * single character and 4 (the default) finds the first matching string.
     */
    public final int kind;

    public final Object source;

    public DialogOrSearch(Function2 content, int flags) {
        this.kind = 2;
        this.source = content;
    }

    public DialogOrSearch(Object record, int kind) {
        this.kind = kind;
        this.source = record;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer it;
        switch (this.kind) {
            case 0:
                it = (Composer) obj;
                if (it.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    TextHelper.show("Delete " + ((SendRecord) this.source).title + "?", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, it, 0, 131070);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                it = (Composer) obj;
                if (it.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // A group with an empty name has not been saved yet, so it gets the "New
                    // group" title.
                    TextHelper.show(((RecipientGroup) this.source).name.length() == 0 ? "New group" : "Edit group", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, it, 0, 131070);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                AppTheme.ThemedScreen((Function2) this.source, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 3:
                CharSequence text = (CharSequence) obj;
                int currentIndex = ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(text, "$this$DelimitedRangesSequence");
                // Returns the first index at or after currentIndex of any character in the array,
                // paired with length 1, or null when there is none.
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
                Pair found = StringsKt.findAnyOf(text2, strings, currentIndex2, false);
                if (found == null) {
                    return null;
                }
                // Turns the (index, string) match into (index, length) as the delimiter range. For
                // example, ", " found at 5 gives (5, 2).
                return new Pair(found.getFirst(), Integer.valueOf(((String) found.getSecond()).length()));
        }
    }
}
