package app.contacts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import bible.SendRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invocation wrapper that redraws HistoryItemCard with the captured record and callbacks.
 */
public final class LabelledBlockContent implements Function2 {
    public final CalmevioViewModel viewModel;
    public final SendRecord model;
    public final Function0 onRetry;
    public final Function0 onCheck;
    public final Function0 onDismiss;
    public final int changed;

    public LabelledBlockContent(CalmevioViewModel viewModel, SendRecord model, Function0 onRetry, Function0 onCheck,
            Function0 onDismiss, int i, int i2) {
        this.viewModel = viewModel;
        this.model = model;
        this.onRetry = onRetry;
        this.onCheck = onCheck;
        this.onDismiss = onDismiss;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Fixed change flags force the card to run; the second flags word is passed through
        // unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(73);
        Screens.HistoryItemCard(this.viewModel, this.model, this.onRetry, this.onCheck, this.onDismiss, composer,
                flags, this.changed);
        return Unit.INSTANCE;
    }
}
