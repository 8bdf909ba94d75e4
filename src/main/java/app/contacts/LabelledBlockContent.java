/*
 * A restart lambda that composes Screens.HistoryItemCard again with the same view model, record,
 * three callbacks and defaults mask. The constructor's changed argument is dropped, and the flags
 * are rebuilt from the fixed value 73 on every call.
 */
package app.contacts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import bible.SendRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelledBlockContent implements Function2 {
    public final CalmevioViewModel viewModel;
    public final SendRecord record;
    public final Function0 onOpen;
    public final Function0 onDelete;
    public final Function0 onLongClick;
    /**
     * Passed to HistoryItemCard unchanged as its last argument on every call.
     */
    public final int defaults;

    public LabelledBlockContent(CalmevioViewModel viewModel, SendRecord record, Function0 onOpen, Function0 onDelete,
            Function0 onLongClick, int changed, int defaults) {
        this.viewModel = viewModel;
        this.record = record;
        this.onOpen = onOpen;
        this.onDelete = onDelete;
        this.onLongClick = onLongClick;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The fixed value replaces whatever flags the caller had; obj2 above is only unboxed, so a
        // null there throws.
        int flags = RecomposeScopeImplKt.updateChangedFlags(73);
        Screens.HistoryItemCard(this.viewModel, this.record, this.onOpen, this.onDelete, this.onLongClick, composer,
                flags, this.defaults);
        return Unit.INSTANCE;
    }
}
