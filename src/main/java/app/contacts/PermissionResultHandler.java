/*
 * Handles the result of the contacts permission request. When it is granted, it marks contacts as
 * being read and starts the contact reader in the given coroutine scope with the same states. When
 * it is denied, it changes nothing and returns.
 */
package app.contacts;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PermissionResultHandler implements Function1 {
    public final CoroutineScope scope;
    public final MutableState readingContacts;
    public final Context context;
    public final MutableState contacts;
    public final MutableState picking;

    public PermissionResultHandler(CoroutineScope scope, MutableState readingContacts, Context context, MutableState contacts, MutableState picking) {
        this.scope = scope;
        this.readingContacts = readingContacts;
        this.context = context;
        this.contacts = contacts;
        this.picking = picking;
    }

    @Override
    public final Object invoke(Object granted) {
        if (((Boolean) granted).booleanValue()) {
            // The flag is set before the launch, so observers see the read as running before the
            // coroutine starts; the reader is handed the same flag state.
            this.readingContacts.setValue(Boolean.TRUE);
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, cont) -> ContactsReaderKt.ContactsReader(this.context, this.contacts, this.readingContacts, this.picking, (Continuation) cont));
        }
        return Unit.INSTANCE;
    }
}
