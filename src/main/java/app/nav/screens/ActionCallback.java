/*
 * Bundles several small zero-argument UI actions into one Function0, chosen by kind. The actions
 * are: navigate to a nav item's route, reset the compose draft and open "compose", set a pair of
 * MutableStates, toggle a group id in a selection list, forward a SendRecord to a callback, launch
 * a coroutine that applies a suggestion, remove a member entry, or run a regex search. receiver
 * and argument are untyped and are cast in invoke according to kind, so a mismatched pairing fails
 * with ClassCastException only when the action runs. Every branch returns Unit except the last,
 * which returns the regex match or null.
 */
package app.nav.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavHostController;

import app.contacts.CalmevioState;
import app.contacts.CalmevioViewModel;
import app.contacts.SelectionUpdaterKt;

import bible.RecipientGroup;
import bible.SendRecord;

import contacts.MemberEntry;

import gemini.Reference;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Composables remember instances of this class so the same callback object survives recomposition
 * until what it captures changes. NavBarSlot builds kind 0 and ComposableRoute builds kind 1.
 */
public final class ActionCallback implements Function0 {
    /**
     * Values 0 to 6 select a specific branch; any other value falls through to the regex search.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ActionCallback(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Click handler for a navigation bar item: the item's route string is passed
                    // to the navigate function held in receiver.
                    String route = ((NavItem) this.argument).route;
                    ((Function1) this.receiver).invoke(route);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Clears the draft before opening the compose screen.
                    CalmevioViewModel viewModel = (CalmevioViewModel) this.receiver;
                    // The draft fields are reset before the state update so the compose screen
                    // opened below starts empty, at position and offset zero, not dirty and not
                    // locked.
                    viewModel.composeText = "";
                    viewModel.composePosition = 0;
                    viewModel.composeOffset = 0;
                    viewModel.composeDirty = false;
                    viewModel.composeLocked = false;
                    MutableStateFlow stateFlow;
                    Object current;
                    List emptyList;
                    // The compare-and-set loop rereads the current state and retries until no
                    // other writer has replaced it in between, so the copy is never built from a
                    // stale value; it blanks several text fields and puts an empty list into two
                    // list fields.
                    do {
                        stateFlow = viewModel.uiState;
                    } while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                            CalmevioState.copy((CalmevioState) current, null, false, null, "", "", null, "", null, emptyList = CollectionsKt.emptyList(), null, null,
                            null, false, null, "", false, false, null, emptyList, false, 1399811)));
                    ((NavHostController) this.argument).navigate("compose");
                    return Unit.INSTANCE;
                }
            // Sets the receiver state to true and clears the argument state to null, in that
            // order.
            case 2:
                ((MutableState) this.receiver).setValue(Boolean.TRUE);
                ((MutableState) this.argument).setValue(null);
                return Unit.INSTANCE;
            case 3:
                {
                    RecipientGroup group = (RecipientGroup) this.argument;
                    String id = group.id;
                    SnapshotStateList selected = (SnapshotStateList) this.receiver;
                    // Toggles the group's id: an id already present is removed, otherwise it is
                    // appended, so a second click on the same group undoes the first.
                    boolean contains = selected.contains(id);
                    if (contains) {
                        selected.remove(id);
                    } else {
                        selected.add(id);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ((Function1) this.receiver).invoke((SendRecord) this.argument);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    CalmevioViewModel viewModel = (CalmevioViewModel) this.receiver;
                    Reference suggestion = (Reference) this.argument;
                    // The null check throws before any coroutine is launched, so a null suggestion
                    // never reaches the updater.
                    Intrinsics.checkNotNullParameter(suggestion, "suggestion");
                    // The update runs in the view model's scope, so invoke returns before it
                    // finishes and it is cancelled along with the view model.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (Function2) (scope, cont) -> SelectionUpdaterKt.SelectionUpdater(viewModel, suggestion, (Continuation) cont));
                    return Unit.INSTANCE;
                }
            // Removes the entry by equals; an entry not in the list leaves it unchanged.
            case 6:
                {
                    ((SnapshotStateList) this.receiver).remove((MemberEntry) this.argument);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Regex regex = (Regex) this.receiver;
                    String input = (String) this.argument;
                    // Searches from index 0 and returns the first match, or null when the pattern
                    // does not occur.
                    return regex.find(input, 0);
                }
        }
    }
}
