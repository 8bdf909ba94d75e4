/*
 * Draws the group editor inside a vertically scrolling column. All edits go through the
 * MutableStates and the SnapshotStateList that the caller passes in: fields write through
 * StateSetters, rows remove through callbacks, and the add buttons hand the states to action
 * objects. Each callback is stored with rememberedValue and updateRememberedValue, so it survives
 * recomposition and is only rebuilt when a change check fires. The remembered slots are matched by
 * position, so the calls must run in the same order on every composition. Variable parts are
 * wrapped in replace groups so they do not shift the slots that come after them.
 */
package app.contacts;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

import app.nav.screens.ActionCallback;
import app.nav.screens.ActionLambda;

import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import contacts.MemberEntry;

import text.ComposeAdapters;
import text.TextHelper;

/**
 * Composable body of the group editor: a name field, a "Send individually" toggle, one row per
 * pending member with a remove button, an add-from-contacts button, and a name/number pair with an
 * error line for duplicates.
 */
public final class InviteScreenContent implements Function2 {
    /**
     * The live member list. Rows are drawn from it, and both the remove and add callbacks receive
     * this same instance.
     */
    public final SnapshotStateList $members;
    public final Context $context;
    public final CoroutineScope $scope;
    public final ManagedActivityResultLauncher $launcher;
    public final MutableState $groupNameState;
    public final MutableState $sendIndividuallyState;
    /**
     * Busy flag read as a Boolean. It disables the add-from-contacts button, drives that button's
     * label, and is passed to the contacts action.
     */
    public final MutableState $isBusyState;
    public final MutableState $contactsState;
    public final MutableState $pickContactState;
    public final MutableState $newNameState;
    public final MutableState $newNumberState;
    /**
     * Holds null when there is no error; otherwise it holds text shown with a fixed suffix below
     * the add button.
     */
    public final MutableState $errorState;

    public InviteScreenContent(SnapshotStateList members, Context context, CoroutineScope scope, ManagedActivityResultLauncher launcher, MutableState groupNameState,
            MutableState sendIndividuallyState, MutableState isBusyState, MutableState contactsState, MutableState pickContactState,
            MutableState newNameState, MutableState newNumberState, MutableState errorState) {
        this.$members = members;
        this.$context = context;
        this.$scope = scope;
        this.$launcher = launcher;
        this.$groupNameState = groupNameState;
        this.$sendIndividuallyState = sendIndividuallyState;
        this.$isBusyState = isBusyState;
        this.$contactsState = contactsState;
        this.$pickContactState = pickContactState;
        this.$newNameState = newNameState;
        this.$newNumberState = newNumberState;
        this.$errorState = errorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Skips the whole body and calls skipToGroupEnd() when the composer reports nothing changed; the low
        // bit of the flags forces a run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion modifier = Modifier.Companion;
            // The scroll position is remembered across recompositions, starting at 0, so long
            // member lists can scroll.
            Modifier columnModifier = ScrollKt.verticalScroll(modifier, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            ColumnKt.Column(columnModifier, Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), (column, c, ch) -> {
            MutableState groupNameState = this.$groupNameState;
            String groupName = (String) groupNameState.getValue();
            // On first composition this returns the Empty sentinel, so a StateSetter is created
            // once and stored; later runs get the stored one back.
            Object onGroupNameChange = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            if (onGroupNameChange == emptySlot) {
                // The second argument selects the StateSetter's behaviour; the four fields here
                // use 2, 3, 4 and 5.
                onGroupNameChange = new StateSetter(groupNameState, 2);
                composer.updateRememberedValue(onGroupNameChange);
            }
            OutlinedTextFieldKt.OutlinedTextField(groupName, (Function1) onGroupNameChange, null, false, false, null, (Function2) ComposableLambdas.lambda33, null, null, null, null, null, null, false, null, null, null, true, 0,
                    0, null, null, null, composer, 1572912, 12582912, 0, 8257468);
            // Shared gap: used for the width of the spacer between checkbox and label and for the
            // height of the spacer below the row.
            float spacing = 8;
            RowKt.Row(Modifier.Companion, Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), (row, c2, ch2) -> {
            MutableState sendIndividuallyState = this.$sendIndividuallyState;
            boolean sendIndividually = (Boolean) sendIndividuallyState.getValue();
            Object onSendIndividuallyChange = composer.rememberedValue();
            // Compares with the sentinel fetched for the name field; it is the same Empty object.
            if (onSendIndividuallyChange == emptySlot) {
                onSendIndividuallyChange = new StateSetter(sendIndividuallyState, 3);
                composer.updateRememberedValue(onSendIndividuallyChange);
            }
            CheckboxKt.Checkbox(sendIndividually, (Function1) onSendIndividuallyChange, null, false, null, null, composer, 48, 60);
            SpacerKt.Spacer(ComposeAdapters.width(Modifier.Companion, spacing), composer, 0);
            TextHelper.show("Send individually", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
            return Unit.INSTANCE;
            }, composer, 0, 0);
            SpacerKt.Spacer(ComposeAdapters.height(modifier, spacing), composer, 0);
            // This group wraps the member loop so a changing number of rows keeps the surrounding
            // slots aligned; it is closed by endReplaceGroup() after the loop.
            composer.startReplaceGroup(-480190574);
            SnapshotStateList members = this.$members;
            ListIterator iterator = members.listIterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                // Each entry gets its own row, and the row lambda captures that entry for its text
                // and its remove button.
                MemberEntry memberEntry = (MemberEntry) iterator.next();
                Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
                RowKt.Row(fillMaxWidth, Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getTop(), (row, c2, ch2) -> {
                TextHelper.show(memberEntry.name + " " + memberEntry.phone, null, 0L, TextUnitKt.getSp(13), null, 0L, 0L, 0, false, 0, 0,
                        null, composer, 3072, 131062);
                // Compares this entry with the one stored at this slot last time. For example,
                // after the first member is removed, the second row moves up, its slot sees a
                // different entry, and a remove callback bound to the new entry is made.
                boolean entryChanged = composer.changed(memberEntry);
                Object onRemove = composer.rememberedValue();
                if (entryChanged || onRemove == emptySlot) {
                    // Binds the live list and this entry, so the button removes the entry it sits
                    // beside.
                    onRemove = new ActionCallback(6, members, memberEntry);
                    composer.updateRememberedValue(onRemove);
                }
                ButtonKt.TextButton((Function0) onRemove, null, false, null, null, null, null, null, null, (Function3) ComposableLambdas.lambda34, composer,
                        805306368, 510);
                return Unit.INSTANCE;
                }, composer, 0, 0);
            }
            composer.endReplaceGroup();
            MutableState isBusyState = this.$isBusyState;
            // The button is disabled while the busy flag is true.
            boolean enabled = !(Boolean) isBusyState.getValue();
            Context context = this.$context;
            // Identity check: it fires when a different Context object arrives, not when an equal
            // one does.
            boolean contextChanged = composer.changedInstance(context);
            CoroutineScope scope = this.$scope;
            // The callback is recreated if the context, scope or launcher instance changes, since
            // it holds all three.
            boolean contextOrScopeChanged = contextChanged | composer.changedInstance(scope);
            ManagedActivityResultLauncher launcher = this.$launcher;
            // The non-short-circuit | makes every changedInstance call run and update its slot
            // each time; with || a true result would skip the later checks and shift the slots
            // that follow.
            boolean invalid = contextOrScopeChanged | composer.changedInstance(launcher);
            Object onAddFromContacts = composer.rememberedValue();
            if (invalid || onAddFromContacts == emptySlot) {
                MutableState pickContactState = this.$pickContactState;
                MutableState contactsState = this.$contactsState;
                // The action gets the context, the launcher, the scope and the busy, contacts and
                // pick-contact states; it is stored in place of any older one.
                ContactsPermissionAction action = new ContactsPermissionAction(context, launcher, scope, isBusyState,
                        contactsState, pickContactState);
                composer.updateRememberedValue(action);
                onAddFromContacts = action;
            }
            // ButtonLabelContent kind 2 reads isBusyState as a Boolean, which matches the Boolean
            // read just above.
            ButtonKt.TextButton((Function0) onAddFromContacts, null, enabled, null, null, null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(2134738433, true, new ButtonLabelContent(isBusyState, 2), composer, 54), composer, 805306368, 506);
            MutableState newNameState = this.$newNameState;
            String newName = (String) newNameState.getValue();
            Object onNewNameChange = composer.rememberedValue();
            // Created on first composition only, like the group-name setter.
            if (onNewNameChange == emptySlot) {
                onNewNameChange = new StateSetter(newNameState, 4);
                composer.updateRememberedValue(onNewNameChange);
            }
            OutlinedTextFieldKt.OutlinedTextField(newName, (Function1) onNewNameChange, null, false, false, null, (Function2) ComposableLambdas.lambda35, null, null, null, null, null, null, false, null, null, null, true, 0,
                    0, null, null, null, composer, 1572912, 12582912, 0, 8257468);
            MutableState newNumberState = this.$newNumberState;
            String newNumber = (String) newNumberState.getValue();
            Object onNewNumberChange = composer.rememberedValue();
            if (onNewNumberChange == emptySlot) {
                onNewNumberChange = new StateSetter(newNumberState, 5);
                composer.updateRememberedValue(onNewNumberChange);
            }
            OutlinedTextFieldKt.OutlinedTextField(newNumber, (Function1) onNewNumberChange, null, false, false, null, (Function2) ComposableLambdas.lambda36, null, null, null, null, null, null, false, null, null, null,
                    true, 0, 0, null, null, null, composer, 1572912, 12582912, 0, 8257468);
            // Add is enabled only when the new number text has a non-whitespace character; an
            // empty field disables it.
            boolean isNotBlank = !StringsKt.isBlank((String) newNumberState.getValue());
            Object onAdd = composer.rememberedValue();
            MutableState errorState = this.$errorState;
            // Created on first composition only; unlike the remove and add-from-contacts
            // callbacks, no change check rebuilds it.
            if (onAdd == emptySlot) {
                // Binds the member list, the new number and name states and the error state, with
                // mode 1.
                onAdd = new ActionLambda(members, newNumberState, newNameState, errorState, 1);
                composer.updateRememberedValue(onAdd);
            }
            ButtonKt.TextButton((Function0) onAdd, null, isNotBlank, null, null, null, null, null, null, (Function3) ComposableLambdas.lambda37, composer,
                    805306374, 506);
            // A null value means nothing is shown.
            String duplicate = (String) errorState.getValue();
            if (duplicate == null) {
                // The two branches use different group keys, so switching between hidden and shown
                // replaces the group instead of matching the message against an empty slot.
                composer.startReplaceGroup(-1999175820);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1999175819);
                // For example, "555 0100" becomes "555 0100 is already in this group.".
                String message = duplicate.concat(" is already in this group.");
                long fontSize = TextUnitKt.getSp(12);
                // Drawn at 12 sp in the theme's primary colour, so it stands apart from the 13 sp
                // member rows.
                TextHelper.show(message, null, ComposeAdapters.primary(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), fontSize, null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 3072, 131058);
                composer.endReplaceGroup();
            }
            return Unit.INSTANCE;
            }, composer, 0, 0);
        } else {
            // Skipping keeps the whole editor as it was last drawn.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
