package app.contacts;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** Click action: starts sending to the selected recipients, or loads contacts after asking for the permission. */
public final class ContactsPermissionAction implements Function0 {
    /**
     * Selects the branch in invoke(): 0 starts a send, 1 loads contacts or asks for the
     * READ_CONTACTS permission. The same fields hold different things per branch.
     */
    public final int kind;

    public final Context context;
    public final Object owner;
    public final Object scope;
    public final MutableState firstState;
    public final MutableState secondState;
    public final Object extra;

    /**
     * Contacts branch: owner holds the permission launcher, firstState the reading flag,
     * secondState the contact list and extra the picker flag.
     */
    public ContactsPermissionAction(Context context, ManagedActivityResultLauncher contactsLauncher, CoroutineScope scope,
                                    MutableState readingContacts, MutableState contacts, MutableState picking) {
        this.kind = 1;
        this.context = context;
        this.owner = contactsLauncher;
        this.scope = scope;
        this.firstState = readingContacts;
        this.secondState = contacts;
        this.extra = picking;
    }

    /**
     * Send branch: scope holds the recipient list, extra the pending intents, firstState the
     * no-handler-found flag and secondState the sending flag.
     */
    public ContactsPermissionAction(CalmevioViewModel viewModel, ArrayList filteredRecipients, SnapshotStateList pendingIntents, Context context, MutableState noHandler, MutableState isSending) {
        this.kind = 0;
        this.owner = viewModel;
        this.scope = filteredRecipients;
        this.extra = pendingIntents;
        this.context = context;
        this.firstState = noHandler;
        this.secondState = isSending;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context sendContext = this.context;
                MutableState noHandlerState = this.firstState;
                MutableState sendingState = this.secondState;
                SnapshotStateList pendingIntents = (SnapshotStateList) this.extra;
                IntentChooserEffect callback = new IntentChooserEffect(pendingIntents, sendContext, noHandlerState, sendingState);
                CalmevioViewModel viewModel = (CalmevioViewModel) this.owner;
                ArrayList recipients = (ArrayList) this.scope;
                // Starts the send in the view model's scope. The callback gets the pending
                // intents and both flags so it can update them when the send ends.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, cont) -> new SendTask(viewModel, recipients, callback).run((Continuation) cont));
                return Unit.INSTANCE;
            default:
                Context context = this.context;
                // A result of 0 is PackageManager.PERMISSION_GRANTED. When it is granted, contacts
                // load at once and no dialog is shown.
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
                    MutableState readingContacts = this.firstState;
                    MutableState contacts = this.secondState;
                    MutableState picking = (MutableState) this.extra;
                    // Set the reading flag before loading starts, so the loader and the UI
                    // already see the read as running.
                    readingContacts.setValue(Boolean.TRUE);
                    BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, cont) -> ContactsReaderKt.ContactsReader(context, contacts, readingContacts, picking, (Continuation) cont));
                } else {
                    ((ManagedActivityResultLauncher) this.owner).launch("android.permission.READ_CONTACTS");
                }
                return Unit.INSTANCE;
        }
    }
}
