package app.nav.screens;

import K.X_2;

import android.content.Context;

import k4.G_2;

import members.MemberEntry;

import updates.AppInfo;

/**
 * Click actions: launch a {@link ContactSendCoroutine} (type 0) or handle a new
 * member entry (other types).
 */
public final class ActionLambda implements Z3.a {
    public final int type;
    public final Object owner;
    public final X_2 state;
    public final Object input;
    public final Object output;

    public ActionLambda(Object obj, X_2 mutableState, Object obj2, Object obj3, int i) {
        this.type = i;
        this.owner = obj;
        this.state = mutableState;
        this.input = obj2;
        this.output = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The dialog is dismissed before the send is launched, so the state is cleared
                // even if the coroutine fails.
                this.state.setValue(null);
                G_2.w((k4.E_2) this.owner, null, new ContactSendCoroutine((Context) this.input, (AppInfo) this.output, null), 3);
                return M3.o_2.a;
            default:
                X_2 $newMember$delegate = this.state;
                String newMember = (String) $newMember$delegate.getValue();
                U.r_2 members = (U.r_2) this.owner;
                // If the entry is already in the list, it is not added again; instead the name is
                // put into output, or the entry itself if the name is blank.
                boolean exists = z2.d_2.o(newMember, members);
                X_2 nameState = (X_2) this.input;
                if (exists) {
                    String p1 = (String) nameState.getValue();
                    if (i4.g.n0(p1)) {
                        p1 = (String) $newMember$delegate.getValue();
                    }
                    ((X_2) this.output).setValue(p1);
                } else {
                    members.add(new MemberEntry((String) nameState.getValue(), (String) $newMember$delegate.getValue()));
                }
                // Both input fields are cleared in either case.
                nameState.setValue("");
                $newMember$delegate.setValue("");
                return M3.o_2.a;
        }
    }
}
