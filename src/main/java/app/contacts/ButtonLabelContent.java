package app.contacts;

import H.e1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared button label content; kind picks which state is read and how it maps to text.
 */
public final class ButtonLabelContent implements Function3 {
    public final int kind;
    public final K.X_2 labelState;

    public ButtonLabelContent(K.X_2 labelState, int i) {
        this.kind = i;
        this.labelState = labelState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str;
        switch (kind) {
            case 0: {
                t.P_2 $this$Button = (t.P_2) obj;
                K.o_2 $composer = (K.o_2) obj2;
                int $changed = (Integer) obj3;
                Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
                // Label is redrawn only when the flags ask for it; otherwise the previous output
                // is kept.
                if ($composer.K($changed & 1, ($changed & 0x11) != 16)) {
                    // kind 0 reads a CalmevioState and shows "Send again" while a resend is pending.
                    if (((CalmevioState) this.labelState.getValue()).reSending) {
                        str = "Send again";
                    } else {
                        str = "Send";
                    }
                    e1_2.b(str, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 131070);
                } else {
                    $composer.N();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                t.P_2 $this$TextButton = (t.P_2) obj;
                K.o_2 $composer2 = (K.o_2) obj2;
                int $changed2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                if ($composer2.K($changed2 & 1, ($changed2 & 0x11) != 16)) {
                    // kind 1 reads a CalmevioState and shows progress while a search runs.
                    String text = ((CalmevioState) this.labelState.getValue()).searching ? "Searching..." : "Look up";
                    e1_2.b(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer2, 0, 131070);
                } else {
                    $composer2.N();
                }
                return Unit.INSTANCE;
            }
            // Any other kind expects the state to hold a Boolean, not a CalmevioState; mixing them up
            // fails with a cast exception.
            default: {
                t.P_2 $this$TextButton2 = (t.P_2) obj;
                K.o_2 $composer3 = (K.o_2) obj2;
                int $changed3 = (Integer) obj3;
                Intrinsics.checkNotNullParameter($this$TextButton2, "$this$TextButton");
                if ($composer3.K($changed3 & 1, ($changed3 & 0x11) != 16)) {
                    String text2 = ((Boolean) this.labelState.getValue()).booleanValue() ? "Reading contacts..." : "Add from contacts";
                    e1_2.b(text2, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer3, 0, 131070);
                } else {
                    $composer3.N();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
