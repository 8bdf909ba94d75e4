package app.contacts;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.nav.screens.SendHandler;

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
 * edited), and its Delete button.
 */
public final class ItemContentLambda implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    public final int kind;
    public final List items;
    public final Object action;
    public final Object label;
    public final CalmevioViewModel viewModel;

    public ItemContentLambda(List groups, MutableState editing, CalmevioViewModel viewModel, int kind) {
        this.kind = kind;
        this.items = groups;
        this.action = editing;
        this.label = null;
        this.viewModel = viewModel;
    }

    public ItemContentLambda(List records, Function1 onOpen, Function1 labelOf, int kind) {
        this.kind = kind;
        this.items = records;
        this.action = onOpen;
        this.label = labelOf;
        this.viewModel = null;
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
        if (this.kind == 0) {
            // 510 leaves every parameter but onClick and content at its default.
            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, content, composer, 0, 510);
            return Unit.INSTANCE;
        }
        Function0 onDelete = () -> new SendHandler(this.viewModel, this.action, 2).invoke(item);
        RowKt.Row(Modifier.Companion, Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), (row, c, ch) -> {
            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, content, c, 0, 510);
            ButtonKt.TextButton(onDelete, null, false, null, null, null, null, null, null, (Function3) ComposableLambdas.lambda30, c, 0, 510);
            return Unit.INSTANCE;
        }, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
