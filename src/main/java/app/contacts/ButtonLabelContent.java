package app.contacts;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import text.TextHelper;

/**
 * Shared button label content; kind picks which state is read and how it maps to text.
 */
public final class ButtonLabelContent implements Function3 {
    public final int kind;
    public final State labelState;

    public ButtonLabelContent(State labelState, int i) {
        this.kind = i;
        this.labelState = labelState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str;
        switch (kind) {
            case 0: {
                RowScope $this$Button = (RowScope) obj;
                Composer $composer = (Composer) obj2;
                int $changed = (Integer) obj3;
                Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
                // Label is redrawn only when the flags ask for it; otherwise the previous output
                // is kept.
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    // kind 0 reads a CalmevioState and shows "Send again" while a resend is pending.
                    if (((CalmevioState) this.labelState.getValue()).reSending) {
                        str = "Send again";
                    } else {
                        str = "Send";
                    }
                    TextHelper.show(str, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope $this$TextButton = (RowScope) obj;
                Composer $composer2 = (Composer) obj2;
                int $changed2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                if ($composer2.shouldExecute(($changed2 & 0x11) != 16, $changed2 & 1)) {
                    // kind 1 reads a CalmevioState and shows progress while a search runs.
                    String text = ((CalmevioState) this.labelState.getValue()).searching ? "Searching..." : "Look up";
                    TextHelper.show(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer2, 0, 131070);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any other kind expects the state to hold a Boolean, not a CalmevioState; mixing them up
            // fails with a cast exception.
            default: {
                RowScope $this$TextButton2 = (RowScope) obj;
                Composer $composer3 = (Composer) obj2;
                int $changed3 = (Integer) obj3;
                Intrinsics.checkNotNullParameter($this$TextButton2, "$this$TextButton");
                if ($composer3.shouldExecute(($changed3 & 0x11) != 16, $changed3 & 1)) {
                    String text2 = ((Boolean) this.labelState.getValue()).booleanValue() ? "Reading contacts..." : "Add from contacts";
                    TextHelper.show(text2, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer3, 0, 131070);
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
