/*
 * Supplies the text inside a button's row content as a three-argument function. invoke casts its
 * arguments to a RowScope receiver, a Composer and an int change mask, checks the receiver for
 * null, and then either emits one fixed label through TextHelper.show or calls skipToGroupEnd on
 * the composer. The kind field, set once in the constructor, picks which of the 27 branches runs.
 * Values 0 to 25 have their own cases, and every other int falls to the default label. Only kind
 * 19 passes a size argument; all other branches use the same argument pattern apart from their
 * text.
 */
package app.nav.screens;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import app.ui.util.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import text.TextHelper;

/* Content of a button: kind selects the label text that is shown. */
public final class ActionButtonContent implements Function3 {
    /**
     * Read on every call to invoke to choose the branch; because it is final, one instance always
     * shows the same label. Two pairs of kinds give equal text: 6 and 9 both show Delete, and 7
     * and 11 both show Cancel.
     */
    public final int kind;

    /**
     * No range check is made, so any int is stored. A value outside 0 to 25, such as -1 or 26,
     * later reaches the default branch instead of failing.
     */
    public ActionButtonContent(int kind) {
        this.kind = kind;
    }

    /**
     * Returns Unit.INSTANCE on every path, so callers get no data back; the effect is what the
     * branch does to the composer. The casts below are unchecked: an argument of the wrong type
     * throws ClassCastException, and a null third argument throws NullPointerException when it is
     * unboxed to int.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each case repeats the same cast, null check and draw-or-skip steps. The cases differ
        // only in the label, in the receiver name given to the null check, and, for kind 19, in
        // the size argument and trailing ints.
        switch (kind) {
            case 0: {
                // The casts run before the null check, so a value of the wrong type fails here
                // rather than at checkNotNullParameter.
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                // changed is read only through the masks 17 and 1, so any other bits in it have no
                // effect on whether the label is drawn.
                int changed = (Integer) p3;
                // Throws if the receiver is null. The receiver is not used after this check, and
                // the name string only shapes the exception message.
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // The first argument looks only at bits 1 and 16 of changed. It is false only
                // when bit 16 is set and bit 1 is clear. For example, changed = 16 gives 16 & 17 =
                // 16, so the test is false. Both changed = 17 and changed = 0 make it true. The
                // else branch must call skipToGroupEnd, so the composer stays in step when the
                // text call is left out.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Only the label and the composer vary between calls like this one. The
                    // remaining positional arguments stay at null, 0, 0L or false, with 6 and
                    // 131070 as the trailing ints; 131070 has the bits for 2 through 65536 set and
                    // the bit for 1 clear.
                    TextHelper.show("Install", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                // Reached after either branch, so the drawn path and the skipped path end the call
                // the same way.
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // Bits outside the mask are dropped. For example, changed = 18 gives 18 & 17 = 16,
                // so this case skips just as it would for changed = 16. By contrast, changed = 1
                // gives 1 & 17 = 1, so the label is drawn and the second argument is 1.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Later", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // Uses the Button receiver name rather than TextButton, as do kinds 4, 15, 19 and
                // 23. A null receiver is the only case in which this name matters, since it
                // appears only in the exception message.
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Continue", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Write another", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Send", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("OK", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Delete", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("New", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Shows the same Delete text as kind 6, so these two kinds can't be told apart
                    // by their labels.
                    TextHelper.show("Delete", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Save", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Shows the same Cancel text as kind 7; the two branches are identical apart
                    // from their case number.
                    TextHelper.show("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Remove", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Add", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Done", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Sign in", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Check for updates", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // Uses the OutlinedButton receiver name, shared with kinds 24 and 25 and with the
                // default branch.
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Sign out", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Create an account", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // This is the only branch that sets a fourth argument, a size of 20 built with
                    // AppHelpers.intToSp. Its trailing ints differ to match. 3078 is 3072 + 6,
                    // which adds bits 1024 and 2048 to the usual 6. 131062 is 131070 with bit 8
                    // cleared (131070 - 8). Changing which argument is set here without updating
                    // both numbers leaves them out of step with the arguments.
                    TextHelper.show("Create today's image", null, 0L, AppHelpers.intToSp(20), null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 131062);
                } else {
                    // AppHelpers.intToSp is evaluated only on the drawn path, because it sits
                    // inside the branch above. Skipping therefore does no size conversion.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("All history", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Different subject", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Clear", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Generate", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // Kinds 24 and 25 both pass the OutlinedButton name and differ only in their label
                // text.
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Regenerate photo", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    TextHelper.show("Reshuffle", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Catches every kind not matched above, including negatives and values above 25, so
            // any stored int yields a label. Adding a case numbered above 25 takes that value away
            // from this branch.
            default: {
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Passes the same trailing 6 and 131070 as every branch whose fourth argument
                    // stays 0L.
                    TextHelper.show("Keep this one", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                // Like every other branch, ends with Unit.INSTANCE, so a default label and a
                // specific one look the same to the caller.
                return Unit.INSTANCE;
            }
        }
    }
}
