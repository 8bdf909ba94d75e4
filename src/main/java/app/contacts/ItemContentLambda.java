package app.contacts;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.nav.screens.ActionCallback;

import bible.RecipientGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * One LazyColumn item, by kind: 0 a record of the home screen's recent list (NavHostBuilder kind
 * 2), a text button that opens it, labelled by the label function; 1 a group of the groups list
 * (NavHostBuilder kind 1), a text button with its name that puts it in the state (the group being
 * edited).
 */
public final class ItemContentLambda implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    public final int kind;
    public final List items;
    public final Object action;
    public final Object label;

    public ItemContentLambda(List groups, MutableState editing, CalmevioViewModel viewModel, int kind) {
        this.kind = kind;
        this.items = groups;
        this.action = editing;
        this.label = null;
    }

    public ItemContentLambda(List records, Function1 onOpen, Function1 labelOf, int kind) {
        this.kind = kind;
        this.items = records;
        this.action = onOpen;
        this.label = labelOf;
    }

    @Override
    public final Unit invoke(LazyItemScope scope, Integer index, Composer composer, Integer changed) {
        Object item = this.items.get(index);
        Function0 onClick;
        Function1 labelOf;
        if (this.kind == 0) {
            // Kind 4 of the callback hands the record to onOpen.
            onClick = new ActionCallback(4, this.action, item);
            labelOf = (Function1) this.label;
        } else {
            MutableState editing = (MutableState) this.action;
            onClick = () -> {
                editing.setValue(item);
                return Unit.INSTANCE;
            };
            labelOf = group -> ((RecipientGroup) group).name;
        }
        ContentLambda text = new ContentLambda(labelOf, item);
        Function3<RowScope, Composer, Integer, Unit> content = (row, c, ch) -> {
            text.invoke(c, 0);
            return Unit.INSTANCE;
        };
        // 510 leaves every parameter but onClick and content at its default.
        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, content, composer, 0, 510);
        return Unit.INSTANCE;
    }
}
