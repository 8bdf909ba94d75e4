/*
 * Draws two Compose pieces as one two-argument composable lambda, picked by kind: the confirm
 * button of the group dialog, and the contact picker body with a search field, a note when there
 * are no contacts and a height-capped list of recipients. Both read the Composer and the changed
 * bit mask passed in and skip their group when the composer allows it. They keep their click and
 * list callbacks in the composer's remembered slots, so these are rebuilt only when their inputs
 * change. The two kinds share the same fields, so each constructor gives the fields a different
 * meaning.
 */
package app.contacts;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

import bible.RecipientGroup;
import recipients.RecipientListContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import text.ComposeAdapters;
import text.TextHelper;

public final class ContactsScreen implements Function2 {
    /**
     * Kind 0 draws the group dialog's confirm button. Kind 1 draws the search field, the
     * empty-contacts note and the recipient list.
     */
    public final int kind;

    /**
     * Holds onSave for kind 0 and the isAdded predicate for kind 1.
     */
    public final Function1 action;
    /**
     * The group being edited for kind 0, the full contact list for kind 1.
     */
    public final Object source;
    /**
     * The group's member list for kind 0, the list actually drawn for kind 1.
     */
    public final List items;
    /**
     * The group name state for kind 0, the search text state for kind 1.
     */
    public final MutableState query;

    /**
     * The send-individually flag state for kind 0, the onAdd callback for kind 1.
     */
    public final Object callback;

    public ContactsScreen(Function1 onSave, RecipientGroup group, SnapshotStateList members, MutableState nameState, MutableState sendIndividuallyState) {
        this.kind = 0;
        this.action = onSave;
        this.source = group;
        this.items = members;
        this.query = nameState;
        this.callback = sendIndividuallyState;
    }

    public ContactsScreen(List contacts, List shown, Function1 isAdded, Function1 onAdd, MutableState query) {
        this.kind = 1;
        this.source = contacts;
        this.items = shown;
        this.action = isAdded;
        this.callback = onAdd;
        this.query = query;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The low two bits of changed equal 2 only when no input changed, so the button is
                // drawn unless the composer may skip; bit 0 forces execution.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Function1 action = this.action;
                    boolean actionChanged = composer.changed(action);
                    RecipientGroup group = (RecipientGroup) source;
                    // The click action is rebuilt only when onSave or the group changes.
                    // Otherwise the cached instance is reused, which keeps the button stable
                    // across recompositions.
                    boolean invalid = actionChanged | composer.changedInstance(group);
                    Object onClick = composer.rememberedValue();
                    // Composer.Empty marks an empty slot on the first composition, so an action is
                    // created then even if nothing changed.
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        MutableState nameState = query;
                        MutableState sendIndividuallyState = (MutableState) this.callback;
                        SnapshotStateList members = (SnapshotStateList) items;
                        onClick = new ActionCallback(action, group, members, nameState, sendIndividuallyState);
                        composer.updateRememberedValue(onClick);
                    }
                    // The label comes from a shared composable lambda, and the two trailing ints
                    // are the changed and default masks for TextButton's parameters.
                    ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, (Function3) ComposableLambdas.lambda31, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier.Companion modifier = Modifier.Companion;
                    // The column content reads the current search text each time it runs, so
                    // typing recomposes the field with the new value.
                    ColumnKt.Column(modifier, Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), (column, c, ch) -> {
                    MutableState search = query;
                    String filter = (String) search.getValue();
                    Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
                    Object onValueChange = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The setter only captures the search state, which never changes for this
                    // lambda, so it is cached once with no keys.
                    if (onValueChange == empty) {
                        onValueChange = new StateSetter(search, 6);
                        composer.updateRememberedValue(onValueChange);
                    }
                    // The field shows the query and writes each edit back through the cached
                    // setter; the text is not trimmed or filtered here.
                    OutlinedTextFieldKt.OutlinedTextField(filter, (Function1) onValueChange, fillWidth, false, false, null, (Function2) ComposableLambdas.lambda40, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null,
                            composer, 1573296, 12582912, 0, 8257464);
                    SpacerKt.Spacer(ComposeAdapters.height(modifier, 8), composer, 0);
                    // The note depends on the full contact list, not the shown list, so a search
                    // that matches nothing shows an empty list without the note.
                    if (((List) source).isEmpty()) {
                        // Each branch opens a replace group with its own key, so the composer can
                        // swap the note's slots in or out when the contact list becomes empty or
                        // non-empty. The else branch emits an empty group to keep the structure
                        // balanced.
                        composer.startReplaceGroup(-1157445991);
                        TextHelper.show("No contacts with phone numbers found.", null, 0L, TextUnitKt.getSp(13), null, 0L, 0L, 0,
                                false, 0, 0, null, composer, 3078, 131062);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1157347008);
                        composer.endReplaceGroup();
                    }
                    // The list is capped at a maximum height of 380, so a long list scrolls within
                    // that height instead of growing past it.
                    Modifier listModifier = ComposeAdapters.heightIn(modifier, 380);
                    List shown = items;
                    boolean shownChanged = composer.changedInstance(shown);
                    Function1 isAdded = this.action;
                    boolean invalid = shownChanged | composer.changed(isAdded);
                    Function1 onAdd = (Function1) this.callback;
                    boolean invalidAll = invalid | composer.changed(onAdd);
                    Object listContent = composer.rememberedValue();
                    // The list is rebuilt when the shown list, isAdded or onAdd change.
                    if (invalidAll || listContent == empty) {
                        listContent = new RecipientListContent(shown, isAdded, onAdd);
                        composer.updateRememberedValue(listContent);
                    }
                    // The list gets the shown list and both callbacks; RecipientListContent builds
                    // the rows from them.
                    LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, true, null, (Function1) listContent, composer, 6, 510);
                    return Unit.INSTANCE;
                    }, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
