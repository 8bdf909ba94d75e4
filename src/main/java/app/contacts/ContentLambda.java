/*
 * Supplies composable content lambdas chosen by kind. Kinds 0, 1 and 2 each draw the history
 * screen for a view model with a label function, and kind 3 draws the text that the label function
 * returns for a stored value.
 */
package app.contacts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import text.TextHelper;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Function1 label;

    public final Object content;

    /**
     * Stores the view model in content and the label function in label. Kinds 0 to 2 reach the
     * history screen, and any other kind takes the text branch.
     */
    public ContentLambda(CalmevioViewModel viewModel, Function1 topBarText, int flags, int kind) {
        this.kind = kind;
        this.content = viewModel;
        this.label = topBarText;
    }

    /**
     * textOf is applied to value at each draw, so the shown text follows whatever the function
     * returns at that moment.
     */
    public ContentLambda(Function1 textOf, Object value) {
        this.kind = 3;
        this.label = textOf;
        this.content = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming mask is only unboxed and dropped, and a fixed mask is passed on, so
                // HistoryScreen makes its own skip decision.
                Screens.HistoryScreen((CalmevioViewModel) this.content, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                Screens.HistoryScreen((CalmevioViewModel) this.content, this.label, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                Screens.HistoryScreen((CalmevioViewModel) this.content, this.label, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Bit 1 of the changed mask, with (changed & 3) != 2, tells the composer whether to
                // emit. When it says no, skipToGroupEnd() skips the group.
                if (composer4.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextHelper.show((String) this.label.invoke(this.content), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer4, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
