package app.contacts;

import H.H0_2;
import H.e1_2;
import H.x0;

import androidx.compose.foundation.layout.FillElement;

import bible.RecipientGroup;
import recipients.RecipientListContent;

import java.util.List;

public final class ContactsScreen implements Z3.e {
    /**
     * Kind 0 draws the group dialog's confirm button. Kind 1 draws the message field, the
     * empty-contacts note and the recipient list.
     */
    public final int kind;

    public final Z3.c_2 action;
    public final Object source;
    public final List items;
    public final K.X_2 query;

    public final Object callback;

    public ContactsScreen(Z3.c_2 onDismiss, RecipientGroup group, U.r_2 displayedContacts, K.X_2 search, K.X_2 chosen) {
        this.kind = 0;
        this.action = onDismiss;
        this.source = group;
        this.items = displayedContacts;
        this.query = search;
        this.callback = chosen;
    }

    public ContactsScreen(List nums, List threadParts, Z3.c_2 onSend, Z3.c_2 onCancel, K.X_2 customMessage) {
        this.kind = 1;
        this.source = nums;
        this.items = threadParts;
        this.action = onSend;
        this.callback = onCancel;
        this.query = customMessage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                K.o_2 composer = (K.o_2) obj;
                int changed = (Integer) obj2;
                if (composer.K(changed & 1, (changed & 3) != 2)) {
                    Z3.c_2 action = this.action;
                    boolean actionChanged = composer.g(action);
                    RecipientGroup group = (RecipientGroup) source;
                    // The click action is rebuilt only when onDismiss or the group changes.
                    // Otherwise the cached instance is reused, which keeps the button stable
                    // across recompositions.
                    boolean invalid = actionChanged | composer.i(group);
                    Object onClick = composer.H();
                    // K.k_2.a marks an empty slot on the first composition, so an action is
                    // created then even if nothing changed.
                    if (invalid || onClick == K.k_2.a) {
                        K.X_2 search = query;
                        K.X_2 chosen = (K.X_2) this.callback;
                        U.r_2 displayedContacts = (U.r_2) items;
                        onClick = new GroupDialogAction(action, group, displayedContacts, search, chosen);
                        composer.d0(onClick);
                    }
                    H0_2.e((Z3.a) onClick, null, false, null, null, null, ComposableLambdas.buttonContent, composer, 805306368, 510);
                } else {
                    composer.N();
                }
                return M3.o_2.a;
            }
            default: {
                K.o_2 composer = (K.o_2) obj;
                int changed = (Integer) obj2;
                if (composer.K(changed & 1, (changed & 3) != 2)) {
                    W.n_2 modifier = W.n_2.a;
                    t.s_2 columnPolicy = t.r_2.a(t.j_2.c, W.c_2.q, composer, 0);
                    int hash = composer.P;
                    K.j0_2 locals = composer.m();
                    W.q_2 materialized = W.a.c(composer, modifier);
                    v0.i_2.j.getClass();
                    v0.y_2 factory = v0.h_2.b;
                    // Column node setup: on insertion the node is created from the factory,
                    // otherwise the existing one is reused, and then the policy, locals, hash and
                    // modifier are set on it.
                    composer.W();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.g0();
                    }
                    K.b_2.u(composer, v0.h_2.e, columnPolicy);
                    K.b_2.u(composer, v0.h_2.d, locals);
                    v0.g setHash = v0.h_2.f;
                    // The composite hash is rewritten only on insertion or when it differs from
                    // the stored value.
                    if (composer.O || !a4.k_2.a(composer.H(), hash)) {
                        m.c_2.i(hash, composer, hash, setHash);
                    }
                    K.b_2.u(composer, v0.h_2.c, materialized);
                    K.X_2 message = query;
                    String value = (String) message.getValue();
                    FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                    Object onValueChange = composer.H();
                    K.S_2 empty = K.k_2.a;
                    // The setter only captures the message state, which never changes for this
                    // lambda, so it is cached once with no keys.
                    if (onValueChange == empty) {
                        onValueChange = new StateSetter(message, 6);
                        composer.d0(onValueChange);
                    }
                    x0.a(value, (Z3.c_2) onValueChange, fillWidth, false, null, ComposableLambdas.textFieldLabel, null, null, null, null, true, 0, 0, null, null,
                            composer, 1573296, 12582912, 8257464);
                    t.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 8));
                    // The start/end group calls stay balanced in both branches, so the slot table
                    // has the same shape whether or not the note is shown.
                    if (((List) source).isEmpty()) {
                        composer.S(-1157445991);
                        e1_2.b("No contacts with phone numbers found.", null, 0L, N3.n_2.K(13), null, 0L, 0L, 0,
                                false, 0, 0, null, composer, 3078, 131062);
                        composer.p(false);
                    } else {
                        composer.S(-1157347008);
                        composer.p(false);
                    }
                    // The list height is capped at 380 dp, so a long recipient list scrolls inside
                    // the dialog instead of pushing the controls away.
                    W.q_2 listModifier = androidx.compose.foundation.layout.c_2.e(modifier, 0.0F, 380, 1);
                    List parts = items;
                    boolean partsChanged = composer.i(parts);
                    Z3.c_2 onSend = this.action;
                    boolean invalid = partsChanged | composer.g(onSend);
                    Z3.c_2 onCancel = (Z3.c_2) this.callback;
                    boolean invalidAll = invalid | composer.g(onCancel);
                    Object listContent = composer.H();
                    // The list content is rebuilt when the parts, onSend or onCancel change.
                    if (invalidAll || listContent == empty) {
                        listContent = new RecipientListContent(parts, onSend, onCancel);
                        composer.d0(listContent);
                    }
                    l1.b_2.b(listModifier, null, null, null, null, null, false, null, (Z3.c_2) listContent, composer, 6);
                    composer.p(true);
                } else {
                    composer.N();
                }
                return M3.o_2.a;
            }
        }
    }
}
