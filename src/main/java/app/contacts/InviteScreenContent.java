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
 * Composable body of the invite screen: a name field, a "Send individually" toggle, one row per
 * pending member with a remove button, an add-from-contacts button, and a name/lookup pair with an
 * error line for duplicates.
 */
public final class InviteScreenContent implements Function2 {
    public final SnapshotStateList $this_contacts_invite_inviteScreenContent;
    public final Context $context;
    public final CoroutineScope $scope;
    public final ManagedActivityResultLauncher $navigator;
    public final MutableState $emailState;
    public final MutableState $sendIndividuallyState;
    public final MutableState $isBusyState;
    public final MutableState $searchingState;
    public final MutableState $pickContactState;
    public final MutableState $nameState;
    public final MutableState $lookupState;
    public final MutableState $errorState;

    public InviteScreenContent(SnapshotStateList contacts, Context context, CoroutineScope scope, ManagedActivityResultLauncher navigator, MutableState emailState,
            MutableState sendIndividuallyState, MutableState isBusyState, MutableState searchingState, MutableState pickContactState,
            MutableState nameState, MutableState lookupState, MutableState errorState) {
        this.$this_contacts_invite_inviteScreenContent = contacts;
        this.$context = context;
        this.$scope = scope;
        this.$navigator = navigator;
        this.$emailState = emailState;
        this.$sendIndividuallyState = sendIndividuallyState;
        this.$isBusyState = isBusyState;
        this.$searchingState = searchingState;
        this.$pickContactState = pickContactState;
        this.$nameState = nameState;
        this.$lookupState = lookupState;
        this.$errorState = errorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // Skips the whole body and calls skipToGroupEnd() when the composer reports nothing changed; the low
        // bit of the flags forces a run.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            Modifier.Companion $this$Column = Modifier.Companion;
            Modifier columnModifier = ScrollKt.verticalScroll($this$Column, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            ColumnKt.Column(columnModifier, Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), (column, c, ch) -> {
            MutableState emailState = this.$emailState;
            String email = (String) emailState.getValue();
            Object obj3 = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            // The setter lambda is cached once in the slot table; it captures only the state
            // holder, so it never needs rebuilding.
            if (obj3 == emptySlot) {
                obj3 = new StateSetter(emailState, 2);
                composer.updateRememberedValue(obj3);
            }
            OutlinedTextFieldKt.OutlinedTextField(email, (Function1) obj3, null, false, false, null, (Function2) ComposableLambdas.lambda33, null, null, null, null, null, null, false, null, null, null, true, 0,
                    0, null, null, null, composer, 1572912, 12582912, 0, 8257468);
            // One 8 dp value is reused for the gap after the toggle and the gap below the row.
            float spacing = 8;
            RowKt.Row(Modifier.Companion, Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), (row, c2, ch2) -> {
            MutableState sendIndividuallyState = this.$sendIndividuallyState;
            boolean sendIndividually = (Boolean) sendIndividuallyState.getValue();
            Object obj4 = composer.rememberedValue();
            if (obj4 == emptySlot) {
                obj4 = new StateSetter(sendIndividuallyState, 3);
                composer.updateRememberedValue(obj4);
            }
            CheckboxKt.Checkbox(sendIndividually, (Function1) obj4, null, false, null, null, composer, 48, 60);
            SpacerKt.Spacer(ComposeAdapters.width(Modifier.Companion, spacing), composer, 0);
            TextHelper.show("Send individually", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
            return Unit.INSTANCE;
            }, composer, 0, 0);
            SpacerKt.Spacer(ComposeAdapters.height($this$Column, spacing), composer, 0);
            // This group wraps the member loop so a changing number of rows keeps the surrounding
            // slots aligned; it is closed by endReplaceGroup() after the loop.
            composer.startReplaceGroup(-480190574);
            SnapshotStateList contacts = this.$this_contacts_invite_inviteScreenContent;
            // Iterates the live member list; an empty list emits no rows.
            ListIterator it = contacts.listIterator();
            while (true) {
                ListIterator iterator = (ListIterator) it;
                if (!iterator.hasNext()) {
                    break;
                }
                MemberEntry memberEntry = (MemberEntry) iterator.next();
                Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
                RowKt.Row(fillMaxWidth, Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getTop(), (row, c2, ch2) -> {
                TextHelper.show(memberEntry.name + " " + memberEntry.phone, null, 0L, TextUnitKt.getSp(13), null, 0L, 0L, 0, false, 0, 0,
                        null, composer, 3072, 131062);
                // The remove callback is rebuilt when the entry changes, since it captures that
                // entry; a stale one would remove the wrong member.
                boolean changed = composer.changed(memberEntry);
                Object obj5 = composer.rememberedValue();
                if (changed || obj5 == emptySlot) {
                    obj5 = new ActionCallback(6, contacts, memberEntry);
                    composer.updateRememberedValue(obj5);
                }
                ButtonKt.TextButton((Function0) obj5, null, false, null, null, null, null, null, null, (Function3) ComposableLambdas.lambda34, composer,
                        805306368, 510);
                return Unit.INSTANCE;
                }, composer, 0, 0);
            }
            composer.endReplaceGroup();
            MutableState isBusyState = this.$isBusyState;
            // The add-from-contacts button is disabled while the busy flag is set, which also
            // blocks a second concurrent read.
            boolean enabled = !(Boolean) isBusyState.getValue();
            Context context = this.$context;
            boolean invalid2 = composer.changedInstance(context);
            CoroutineScope scope = this.$scope;
            // The callback is recreated if the context, scope or navigator instance changes, since
            // it holds all three.
            boolean invalid3 = invalid2 | composer.changedInstance(scope);
            ManagedActivityResultLauncher navigator = this.$navigator;
            boolean invalid4 = invalid3 | composer.changedInstance(navigator);
            Object obj7 = composer.rememberedValue();
            if (invalid4 || obj7 == emptySlot) {
                MutableState pickContactState = this.$pickContactState;
                MutableState searchingState = this.$searchingState;
                ContactsPermissionAction action = new ContactsPermissionAction(context, navigator, scope, isBusyState,
                        searchingState, pickContactState);
                composer.updateRememberedValue(action);
                obj7 = action;
            }
            ButtonKt.TextButton((Function0) obj7, null, enabled, null, null, null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(2134738433, true, new ButtonLabelContent(isBusyState, 2), composer, 54), composer, 805306368, 506);
            MutableState nameState = this.$nameState;
            String name = (String) nameState.getValue();
            Object obj9 = composer.rememberedValue();
            if (obj9 == emptySlot) {
                obj9 = new StateSetter(nameState, 4);
                composer.updateRememberedValue(obj9);
            }
            OutlinedTextFieldKt.OutlinedTextField(name, (Function1) obj9, null, false, false, null, (Function2) ComposableLambdas.lambda35, null, null, null, null, null, null, false, null, null, null, true, 0,
                    0, null, null, null, composer, 1572912, 12582912, 0, 8257468);
            MutableState lookupState = this.$lookupState;
            String lookup = (String) lookupState.getValue();
            Object obj11 = composer.rememberedValue();
            if (obj11 == emptySlot) {
                obj11 = new StateSetter(lookupState, 5);
                composer.updateRememberedValue(obj11);
            }
            OutlinedTextFieldKt.OutlinedTextField(lookup, (Function1) obj11, null, false, false, null, (Function2) ComposableLambdas.lambda36, null, null, null, null, null, null, false, null, null, null,
                    true, 0, 0, null, null, null, composer, 1572912, 12582912, 0, 8257468);
            // Look up is enabled only when the lookup text has a non-whitespace character; an
            // empty field disables it.
            boolean isNotBlank = !StringsKt.isBlank((String) lookupState.getValue());
            Object obj12 = composer.rememberedValue();
            MutableState errorState = (MutableState) this.$errorState;
            if (obj12 == emptySlot) {
                obj12 = new ActionLambda(contacts, lookupState, nameState, errorState, 1);
                composer.updateRememberedValue(obj12);
            }
            ButtonKt.TextButton((Function0) obj12, null, isNotBlank, null, null, null, null, null, null, (Function3) ComposableLambdas.lambda37, composer,
                    805306374, 506);
            String margin = (String) errorState.getValue();
            // Both branches open a group with adjacent keys so the slot layout stays stable
            // whether or not the error text is shown.
            if (margin == null) {
                composer.startReplaceGroup(-1999175820);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1999175819);
                // The error state holds the duplicate value, or null when there is no error; only
                // a non-null value is shown.
                String concat = margin.concat(" is already in this group.");
                long fontSize = TextUnitKt.getSp(12);
                TextHelper.show(concat, null, ComposeAdapters.primary(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), fontSize, null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 3072, 131058);
                composer.endReplaceGroup();
            }
            return Unit.INSTANCE;
            }, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
