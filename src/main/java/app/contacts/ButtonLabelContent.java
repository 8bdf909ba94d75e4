/*
 * Label content for Material buttons. Each time it composes, it reads labelState and shows one of
 * two fixed texts. Reading the state inside the body ties the label to that state, so a change in
 * the state redraws the text. The kind given at construction picks both the branch and the type
 * that labelState must hold. Every branch skips its body and keeps the previous output when the
 * composer reports no change.
 */
package app.contacts;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import text.TextHelper;

public final class ButtonLabelContent implements Function3 {
    /**
     * Fixed for the life of the object. It decides which texts are shown and whether labelState is
     * read as a CalmevioState or as a Boolean.
     */
    public final int kind;
    public final State labelState;

    public ButtonLabelContent(State labelState, int kind) {
        this.kind = kind;
        this.labelState = labelState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only kind 0 assigns this; the other branches use their own local variable.
        String label;
        switch (kind) {
            case 0: {
                RowScope $this$Button = (RowScope) obj;
                Composer $composer = (Composer) obj2;
                int $changed = (Integer) obj3;
                // Throws NullPointerException if the button scope receiver is null.
                Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
                // The body runs unless the 0x11 bits of the flags are exactly 16. For example,
                // flags 16 give 16 & 0x11 = 16 with low bit 0, so the composer may skip; flags 17
                // give 17, which differs from 16, so the body runs.
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    // kind 0 reads a CalmevioState and shows "Send again" while a resend is pending.
                    if (((CalmevioState) this.labelState.getValue()).reSending) {
                        label = "Send again";
                    } else {
                        label = "Send";
                    }
                    TextHelper.show(label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 131070);
                } else {
                    // Skipping leaves the text from the last run in place.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope $this$TextButton = (RowScope) obj;
                Composer $composer = (Composer) obj2;
                int $changed = (Integer) obj3;
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                // Uses the same change test as kind 0: flags whose 0x11 bits are exactly 16 allow
                // a skip.
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    // kind 1 reads a CalmevioState and shows progress while a search runs.
                    String text = ((CalmevioState) this.labelState.getValue()).searching ? "Searching..." : "Look up";
                    TextHelper.show(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any other kind expects the state to hold a Boolean, not a CalmevioState; mixing them up
            // fails with a cast exception.
            default: {
                RowScope $this$TextButton = (RowScope) obj;
                Composer $composer = (Composer) obj2;
                int $changed = (Integer) obj3;
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    // booleanValue on a null state value throws NullPointerException.
                    String text = ((Boolean) this.labelState.getValue()).booleanValue() ? "Reading contacts..." : "Add from contacts";
                    TextHelper.show(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
