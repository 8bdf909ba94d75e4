package app.contacts;

import H.e1_2;
import bible.RecipientGroup;
import bible.SendRecord;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class DialogOrSearch implements Z3.e {
    /**
     * Kinds: 0 is the delete title, 1 is the group dialog title, 2 is the themed screen, 3 finds a
     * single character and 4 (the default) finds the first matching string.
     */
    public final int kind;

    public final Object source;

    public DialogOrSearch(S.d_2 content, int flags) {
        this.kind = 2;
        this.source = content;
    }

    public DialogOrSearch(Object record, int kind) {
        this.kind = kind;
        this.source = record;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        K.o_2 it;
        switch (this.kind) {
            case 0:
                it = (K.o_2) obj;
                if (it.K(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    e1_2.b(D.e.l(new StringBuilder("Delete "), ((SendRecord) this.source).title, "?"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, it, 0, 131070);
                } else {
                    it.N();
                }
                return M3.o_2.a;
            case 1:
                it = (K.o_2) obj;
                if (it.K(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // A group with an empty name has not been saved yet, so it gets the "New
                    // group" title.
                    e1_2.b(((RecipientGroup) this.source).name.length() == 0 ? "New group" : "Edit group", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, it, 0, 131070);
                } else {
                    it.N();
                }
                return M3.o_2.a;
            case 2:
                ((Integer) obj2).getClass();
                AppTheme.ThemedScreen((S.d_2) this.source, (K.o_2) obj, K.b_2.x(7));
                return M3.o_2.a;
            case 3:
                CharSequence text = (CharSequence) obj;
                int currentIndex = ((Integer) obj2).intValue();
                a4.k_2.f(text, "$this$DelimitedRangesSequence");
                // Returns the first index at or after currentIndex of any character in the array,
                // paired with length 1, or null when there is none.
                int index = i4.g.m0(text, (char[]) this.source, currentIndex, false);
                if (index < 0) {
                    return null;
                }
                return new M3.h_2(Integer.valueOf(index), 1);
            default:
                CharSequence text2 = (CharSequence) obj;
                int currentIndex2 = ((Integer) obj2).intValue();
                a4.k_2.f(text2, "$this$DelimitedRangesSequence");
                // Finds the first of the strings that occurs at or after the index.
                List strings = (List) this.source;
                M3.h_2 found;
                search:
                {
                    // With exactly one string, a plain indexOf is used instead of trying each
                    // string at every position.
                    if (strings.size() == 1) {
                        int count = strings.size();
                        if (count == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (count != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        String single = (String) strings.get(0);
                        int at = i4.g.l0(text2, single, currentIndex2, false, 4);
                        if (at >= 0) {
                            found = new M3.h_2(Integer.valueOf(at), single);
                        } else {
                            found = null;
                        }
                    } else {
                        // A negative start is clamped to 0. The scan runs from there to
                        // text.length() inclusive, so an empty candidate can still match at the
                        // end.
                        int position = currentIndex2 < 0 ? 0 : currentIndex2;
                        f4.e range = new f4.g(position, text2.length(), 1);
                        int step = range.c;
                        int last = range.b;
                        // String input uses a regionMatches-style comparison. Any other
                        // CharSequence goes through the generic matcher.
                        if (text2 instanceof String) {
                            if (step > 0 && position <= last || step < 0 && last <= position) {
                                while (true) {
                                    String match = null;
                                    Iterator iterator = strings.iterator();
                                    while (iterator.hasNext()) {
                                        String candidate = (String) iterator.next();
                                        // At each position, candidates are tried in list order and
                                        // the first that matches wins. For strings "ab" and "abc"
                                        // at "abc", "ab" is returned.
                                        if (i4.n_2.X(0, position, candidate.length(), candidate, (String) text2, false)) {
                                            match = candidate;
                                            break;
                                        }
                                    }
                                    if (match != null) {
                                        found = new M3.h_2(Integer.valueOf(position), match);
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
                                    if (i4.g.q0(candidate, 0, text2, position, candidate.length(), false)) {
                                        match = candidate;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    found = new M3.h_2(Integer.valueOf(position), match);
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
                // Turns the (index, string) match into (index, length) as the delimiter range. For
                // example, ", " found at 5 gives (5, 2).
                return new M3.h_2(found.a, Integer.valueOf(((String) found.b).length()));
        }
    }
}
