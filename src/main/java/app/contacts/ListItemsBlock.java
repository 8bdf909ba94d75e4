package app.contacts;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.nav.screens.ActionCallback;

import bible.SendRecord;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * One item of the history list (IntentChooserEffect kind 1): the record's card, which opens it
 * through the open callback and asks to delete it by putting it in the delete state.
 */
public final class ListItemsBlock implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    public final List history;
    public final CalmevioViewModel viewModel;
    public final Function1 open;
    public final MutableState deleteTarget;

    public ListItemsBlock(List history, CalmevioViewModel viewModel, Function1 open, MutableState deleteTarget) {
        this.history = history;
        this.viewModel = viewModel;
        this.open = open;
        this.deleteTarget = deleteTarget;
    }

    @Override
    public final Unit invoke(LazyItemScope scope, Integer index, Composer composer, Integer changed) {
        // The cast throws if history holds anything but a SendRecord.
        SendRecord record = (SendRecord) this.history.get(index);
        MutableState deleteTarget = this.deleteTarget;
        // Captures this item's record, so a delete asked from this card always targets its own
        // record, not one read when clicked.
        Function0 askDelete = () -> {
            deleteTarget.setValue(record);
            return Unit.INSTANCE;
        };
        // The last parameter (the long click) is left at its default: $default bit 4.
        Screens.HistoryItemCard(this.viewModel, record, new ActionCallback(4, this.open, record), askDelete, null,
                composer, 0, 16);
        return Unit.INSTANCE;
    }
}
