/*
 * Composable content block built around a single action, with the composer and changed flags
 * arriving as invoke's two arguments. Kind 0 draws Screens.ActionContent. Kind 1 and any higher
 * kind each draw a TextButton that runs the action, labelled by a shared block from
 * ComposableLambdas: lambda32 for kind 1 and lambda38 otherwise.
 */
package app.contacts;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContent implements Function2 {
    public final int kind;
    public final Function0 action;

    /**
     * Builds kind 0, the ActionContent case.
     */
    public ScreenContent(Function0 action, int i) {
        this.kind = 0;
        this.action = action;
    }

    /**
     * Takes the kind explicitly; the TextButton cases are built through this overload.
     */
    public ScreenContent(Function0 action, int kind, byte b) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 action = this.action;
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 neither reads obj2 nor skips; it forwards fixed flags from
                    // updateChangedFlags(7), so ActionContent gets the same flags on every call.
                    Screens.ActionContent(action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Integer) obj2).intValue();
                    // Skips composing when the changed flags mark inputs unchanged and the
                    // composer allows skipping; skipToGroupEnd() then skips the group.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Function3 content = ComposableLambdas.lambda32;
                        // The label is a static field, so every recomposition passes the same
                        // content instance to TextButton.
                        ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Integer) obj2).intValue();
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Same TextButton as kind 1, differing only in the label block.
                        Function3 content = ComposableLambdas.lambda38;
                        ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
