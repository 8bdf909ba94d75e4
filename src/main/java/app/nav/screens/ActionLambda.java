package app.nav.screens;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import contacts.MemberEntry;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import updates.UpdateInfo;

import util.PhoneNumbers;

/**
 * Click actions: launch a {@link ContactSendCoroutine} (type 0) or handle a new
 * member entry (other types).
 */
public final class ActionLambda implements Function0 {
    public final int type;
    public final Object owner;
    public final MutableState state;
    public final Object input;
    public final Object output;

    public ActionLambda(Object owner, MutableState state, Object input, Object output, int type) {
        this.type = type;
        this.owner = owner;
        this.state = state;
        this.input = input;
        this.output = output;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The dialog is dismissed before the install is launched, so the state is cleared
                // even if the coroutine fails.
                this.state.setValue(null);
                BuildersKt.launch((CoroutineScope) this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) ->
                        new ContactSendCoroutine((Context) this.input, (UpdateInfo) this.output).run((Continuation) cont));
                return Unit.INSTANCE;
            default:
                MutableState $newNumber$delegate = this.state;
                String newNumber = (String) $newNumber$delegate.getValue();
                SnapshotStateList members = (SnapshotStateList) this.owner;
                // If the number is already in the list, it is not added again; instead the name is
                // put into output, or the number itself if the name is blank.
                boolean exists = PhoneNumbers.containsNumber(newNumber, members);
                MutableState nameState = (MutableState) this.input;
                if (exists) {
                    String name = (String) nameState.getValue();
                    if (StringsKt.isBlank(name)) {
                        name = (String) $newNumber$delegate.getValue();
                    }
                    ((MutableState) this.output).setValue(name);
                } else {
                    members.add(new MemberEntry((String) nameState.getValue(), (String) $newNumber$delegate.getValue()));
                }
                // Both input fields are cleared in either case.
                nameState.setValue("");
                $newNumber$delegate.setValue("");
                return Unit.INSTANCE;
        }
    }
}
