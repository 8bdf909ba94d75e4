package app.contacts;

import android.content.Context;

public final class PermissionResultHandler implements Z3.c_2 {
    public final k4.E_2 scope;
    public final K.X_2 flag;
    public final Context context;
    public final K.X_2 contacts;
    public final K.X_2 loading;

    public PermissionResultHandler(k4.E_2 scope, K.X_2 hasContactsPermission, Context context, K.X_2 contacts, K.X_2 isLoadingContacts) {
        this.scope = scope;
        this.flag = hasContactsPermission;
        this.context = context;
        this.contacts = contacts;
        this.loading = isLoadingContacts;
    }

    @Override
    public final Object invoke(Object granted) {
        // A denied result changes nothing. The flag stays false and no load starts.
        if (((Boolean) granted).booleanValue()) {
            this.flag.setValue(Boolean.TRUE);
            // Same order as the already-granted path: set the flag first, then load contacts.
            k4.G_2.w(this.scope, null, new LibraryLoader(this.context, this.contacts, this.flag, this.loading, null), 3);
        }
        return M3.o_2.a;
    }
}
