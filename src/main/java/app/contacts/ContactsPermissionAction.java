package app.contacts;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Click action: starts sending to the selected recipients, or loads contacts after asking for the permission. */
public final class ContactsPermissionAction implements Z3.a {
    /**
     * Selects the branch in invoke(): 0 starts a send, 1 loads contacts or asks for the
     * READ_CONTACTS permission. The same fields hold different things per branch.
     */
    public final int kind;

    public final Context context;
    public final Object owner;
    public final Object scope;
    public final K.X_2 hasPermission;
    public final K.X_2 secondState;
    public final Object extra;

    /**
     * Contacts branch: owner holds the permission launcher, hasPermission the permission flag,
     * secondState the contact list and extra the loading flag.
     */
    public ContactsPermissionAction(Context context, d.h_2 contactsLauncher, k4.E_2 scope,
                                    K.X_2 hasContactsPermission, K.X_2 contacts, K.X_2 isLoadingContacts) {
        this.kind = 1;
        this.context = context;
        this.owner = contactsLauncher;
        this.scope = scope;
        this.hasPermission = hasContactsPermission;
        this.secondState = contacts;
        this.extra = isLoadingContacts;
    }

    /**
     * Send branch: scope holds the recipient list, extra the manual recipients, hasPermission the
     * waiting-for-share flag and secondState the sending flag.
     */
    public ContactsPermissionAction(MainViewModel viewModel, ArrayList filteredRecipients, U.r_2 manualRecipients, Context context, K.X_2 waitingForShareIntent, K.X_2 isSending) {
        this.kind = 0;
        this.owner = viewModel;
        this.scope = filteredRecipients;
        this.extra = manualRecipients;
        this.context = context;
        this.hasPermission = waitingForShareIntent;
        this.secondState = isSending;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context sendContext = this.context;
                K.X_2 waitingState = this.hasPermission;
                K.X_2 sendingState = this.secondState;
                U.r_2 manualRecipients = (U.r_2) this.extra;
                SendCallback callback = new SendCallback(manualRecipients, sendContext, waitingState, sendingState);
                MainViewModel viewModel = (MainViewModel) this.owner;
                ArrayList recipients = (ArrayList) this.scope;
                // Starts the send in the view model's scope. The callback gets the manual
                // recipients and both flags so it can update them when the send ends.
                k4.G_2.w(androidx.lifecycle.K_2.k(viewModel), null, new SendTask(viewModel, recipients, callback, null), 3);
                return M3.o_2.a;
            default:
                Context context = this.context;
                // A result of 0 is PackageManager.PERMISSION_GRANTED. When it is granted, contacts
                // load at once and no dialog is shown.
                if (Z0.h_2.checkSelfPermission(context, "android.permission.READ_CONTACTS") == 0) {
                    K.X_2 mutableState = this.hasPermission;
                    K.X_2 mutableState2 = this.secondState;
                    K.X_2 mutableState3 = (K.X_2) this.extra;
                    // Set the permission flag before loading starts, so the loader and the UI
                    // already see the permission as granted.
                    mutableState.setValue(Boolean.TRUE);
                    k4.G_2.w((k4.E_2) this.scope, null, new LibraryLoader(context, mutableState2, mutableState, mutableState3, null), 3);
                } else {
                    f.d_2 launcher = ((d.h_2) this.owner).i.a;
                    if (launcher != null) {
                        c.k_2 registry = launcher.i;
                        LinkedHashMap linkedHashMap = registry.b;
                        String key = launcher.j;
                        // Only a registered launcher has a request code stored under its key. A
                        // missing entry means launch() was called before registration.
                        Object requestCode = linkedHashMap.get(key);
                        L3.c_2 contract = launcher.k;
                        if (requestCode != null) {
                            int intValue = ((Number) requestCode).intValue();
                            ArrayList arrayList = registry.d;
                            // Record the key as in flight before launching. If the launch throws,
                            // it is removed again so a failed request is not left pending.
                            arrayList.add(key);
                            try {
                                registry.b(intValue, contract);
                            } catch (Exception e) {
                                arrayList.remove(key);
                                throw e;
                            }
                        } else {
                            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input android.permission.READ_CONTACTS. You must ensure the ActivityResultLauncher is registered before calling launch().");
                        }
                    }
                    // This check runs only when the launcher is null, because the branch above
                    // either launches or throws.
                    if (launcher == null) {
                        throw new IllegalStateException("Launcher has not been initialized");
                    }
                }
                return M3.o_2.a;
        }
    }
}
