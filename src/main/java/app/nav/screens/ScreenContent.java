package app.nav.screens;

import H.H0_2;
import H.n0_2;

import K.X_2;

import app.contacts.ComposableLambdas;
import app.contacts.Screens;
import app.contacts.CalmevioViewModel;
import app.contacts.StateUpdateAction;

import bible.RecipientGroup;
import bible.SendRecord;

/**
 * Composable content selected by kind: 0 the navigation bar, 1 a button, any other kind the group
 * editor.
 */
public final class ScreenContent implements Z3.e {
    public final int kind;
    public final Object subject;
    public final Object payload;
    public final Object callback;

    /**
     * The int argument is ignored; this constructor always sets kind 2.
     */
    public ScreenContent(RecipientGroup subject, Z3.a payload, Z3.c_2 callback, int i) {
        kind = 2;
        this.subject = subject;
        this.payload = payload;
        this.callback = callback;
    }

    public ScreenContent(Object subject, Object payload, Object callback, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                {
                    K.o_2 composer = (K.o_2) arg1;
                    int changed = (Integer) arg2;
                    if (composer.K(changed & 1, (changed & 3) != 2)) {
                        // The start and end group brackets the back stack state collection so it
                        // is tracked as its own group.
                        composer.T(-120375203);
                        // Observes the controller's current entry as state, so the bar recomposes
                        // and reselects when navigation happens.
                        X_2 backStackEntry = K.b_2.k(((B1.C_2) this.subject).D_3, null, null, composer, 56, 2);
                        composer.p(false);
                        n0_2.a(null, 0L, 0L, 0.0F, null,
                                S.e.e(-1721050315, new NavBarSlot((O3.c_2) this.payload, (Z3.c_2) callback, backStackEntry), composer), composer, 196608);
                    } else {
                        composer.N();
                    }
                    return M3.o_2.a;
                }
            case 1:
                {
                    K.o_2 composer = (K.o_2) arg1;
                    int changed = (Integer) arg2;
                    if (composer.K(changed & 1, (changed & 3) != 2)) {
                        CalmevioViewModel viewModel = (CalmevioViewModel) this.subject;
                        boolean viewModelChanged = composer.i(viewModel);
                        SendRecord record = (SendRecord) this.payload;
                        // The click handler is rebuilt only when the view model or record changes.
                        boolean invalid = viewModelChanged | composer.i(record);
                        Object onClick = composer.H();
                        if (invalid || onClick == K.k_2.a) {
                            onClick = new StateUpdateAction(viewModel, record, (X_2) callback, 1);
                            composer.d0(onClick);
                        }
                        H0_2.e((Z3.a) onClick, null, false, null, null, null, ComposableLambdas.buttonContent, composer, 805306368, 510);
                    } else {
                        composer.N();
                    }
                    return M3.o_2.a;
                }
            default:
                {
                    K.o_2 composer = (K.o_2) arg1;
                    ((Integer) arg2).getClass();
                    // This branch never skips; it always recomposes the editor with fixed flags.
                    int flags = K.b_2.x(57);
                    Screens.GroupEditor((RecipientGroup) this.subject, (Z3.a) this.payload, (Z3.c_2) callback, composer, flags);
                    return M3.o_2.a;
                }
        }
    }
}
