package app.contacts;

import H.H0_2;
import H.e1_2;
import H.x0;

import K.T0_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.nav.screens.ActionCallback;
import app.nav.screens.ActionLambda;

import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import model.MemberEntry;

/**
 * Composable body of the invite screen: an email field, a "Send individually" toggle, one row per
 * pending member with a remove button, an add-from-contacts button, and a name/lookup pair with an
 * error line for duplicates.
 */
public final class InviteScreenContent implements Function2 {
    public final U.r_2 $this_contacts_invite_inviteScreenContent;
    public final Context $context;
    public final k4.E_2 $scope;
    public final d.h_2 $navigator;
    public final K.X_2 $emailState;
    public final K.X_2 $sendIndividuallyState;
    public final K.X_2 $isBusyState;
    public final K.X_2 $searchingState;
    public final K.X_2 $pickContactState;
    public final K.X_2 $nameState;
    public final K.X_2 $lookupState;
    public final K.X_2 $errorState;

    public InviteScreenContent(U.r_2 contacts, Context context, k4.E_2 scope, d.h_2 navigator, K.X_2 emailState,
            K.X_2 sendIndividuallyState, K.X_2 isBusyState, K.X_2 searchingState, K.X_2 pickContactState,
            K.X_2 nameState, K.X_2 lookupState, K.X_2 errorState) {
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
        K.o_2 composer = (K.o_2) obj;
        int i = (Integer) obj2;
        // Skips the whole body and calls N() when the composer reports nothing changed; the low
        // bit of the flags forces a run.
        if (composer.K(i & 1, (i & 3) != 2)) {
            W.n_2 $this$Column = W.n_2.a;
            W.q_2 columnModifier = l1.b_2.i($this$Column, l1.b_2.f(composer));
            t.s_2 measurePolicy = t.r_2.a(t.j_2.c, W.c_2.q, composer, 0);
            int compoundKeyHash = composer.P;
            K.j0_2 compositionLocalMap = composer.m();
            W.q_2 cheapCombined = W.a.c(composer, columnModifier);
            v0.i_2.j.getClass();
            v0.y_2 constructor = v0.h_2.b;
            // Every node opened here must be closed by a matching p(true); the Column closes at
            // the very end, the Row right after its label.
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            v0.g setMeasurePolicy = v0.h_2.e;
            K.b_2.u(composer, setMeasurePolicy, measurePolicy);
            v0.g setLocalMap = v0.h_2.d;
            K.b_2.u(composer, setLocalMap, compositionLocalMap);
            v0.g setCompositeKeyHash = v0.h_2.f;
            // The key hash is written only on first insert or when it differs from the stored one,
            // so recompositions don't rewrite it.
            if (composer.O || !Intrinsics.areEqual(composer.H(), compoundKeyHash)) {
                m.c_2.i(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            v0.g setModifier = v0.h_2.c;
            K.b_2.u(composer, setModifier, cheapCombined);
            K.X_2 emailState = this.$emailState;
            String email = (String) emailState.getValue();
            Object obj3 = composer.H();
            K.S_2 emptySlot = K.k_2.a;
            // The setter lambda is cached once in the slot table; it captures only the state
            // holder, so it never needs rebuilding.
            if (obj3 == emptySlot) {
                obj3 = new StateSetter(emailState, 2);
                composer.d0(obj3);
            }
            x0.a(email, (Function1) obj3, null, false, null, ComposableLambdas.emailLabel, null, null, null, null, true, 0,
                    0, null, null, composer, 1572912, 12582912, 8257468);
            W.h_2 verticalAlignment = W.c_2.o;
            t.O_2 rowMeasurePolicy = t.N_2.a(t.j_2.a, verticalAlignment, composer, 48);
            int rowKeyHash = composer.P;
            K.j0_2 currentCompositionLocalScope = composer.m();
            W.q_2 modifier = W.a.c(composer, $this$Column);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            K.b_2.u(composer, setMeasurePolicy, rowMeasurePolicy);
            K.b_2.u(composer, setLocalMap, currentCompositionLocalScope);
            if (composer.O || !Intrinsics.areEqual(composer.H(), rowKeyHash)) {
                m.c_2.i(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            K.b_2.u(composer, setModifier, modifier);
            K.X_2 sendIndividuallyState = this.$sendIndividuallyState;
            boolean sendIndividually = (Boolean) sendIndividuallyState.getValue();
            Object obj4 = composer.H();
            if (obj4 == emptySlot) {
                obj4 = new StateSetter(sendIndividuallyState, 3);
                composer.d0(obj4);
            }
            androidx.compose.material3.a.a(sendIndividually, (Function1) obj4, null, false, null, composer, 48);
            // One 8 dp value is reused for the gap after the toggle and the gap below the row.
            float spacing = 8;
            t.c_2.a(composer, androidx.compose.foundation.layout.c_2.m(spacing));
            e1_2.b("Send individually", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
            composer.p(true);
            t.c_2.a(composer, androidx.compose.foundation.layout.c_2.c($this$Column, spacing));
            // This group wraps the member loop so a changing number of rows keeps the surrounding
            // slots aligned; it is closed by p(false) after the loop.
            composer.S(-480190574);
            U.r_2 contacts = this.$this_contacts_invite_inviteScreenContent;
            // Iterates the live member list; an empty list emits no rows.
            ListIterator it = contacts.listIterator();
            while (true) {
                O3.a iterator = (O3.a) it;
                if (!iterator.hasNext()) {
                    break;
                }
                MemberEntry memberEntry = (MemberEntry) iterator.next();
                FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                t.O_2 rowMeasurePolicy2 = t.N_2.a(t.j_2.e, W.c_2.n, composer, 6);
                int compoundKeyHash2 = composer.P;
                K.j0_2 currentCompositionLocalScope2 = composer.m();
                W.q_2 modifier2 = W.a.c(composer, fillMaxWidth);
                v0.i_2.j.getClass();
                v0.y_2 memberConstructor = v0.h_2.b;
                composer.W();
                if (composer.O) {
                    composer.l(memberConstructor);
                } else {
                    composer.g0();
                }
                K.b_2.u(composer, v0.h_2.e, rowMeasurePolicy2);
                K.b_2.u(composer, v0.h_2.d, currentCompositionLocalScope2);
                v0.g setMemberKeyHash = v0.h_2.f;
                if (composer.O || !Intrinsics.areEqual(composer.H(), compoundKeyHash2)) {
                    m.c_2.i(compoundKeyHash2, composer, compoundKeyHash2, setMemberKeyHash);
                }
                K.b_2.u(composer, v0.h_2.c, modifier2);
                e1_2.b(memberEntry.name + " " + memberEntry.email, null, 0L, N3.n_2.K(13), null, 0L, 0L, 0, false, 0, 0,
                        null, composer, 3072, 131062);
                // The remove callback is rebuilt when the entry changes, since it captures that
                // entry; a stale one would remove the wrong member.
                boolean changed = composer.g(memberEntry);
                Object obj5 = composer.H();
                if (changed || obj5 == emptySlot) {
                    obj5 = new ActionCallback(6, contacts, memberEntry);
                    composer.d0(obj5);
                }
                H0_2.e((Function0) obj5, null, false, null, null, null, ComposableLambdas.removeLabel, composer,
                        805306368, 510);
                composer.p(true);
            }
            composer.p(false);
            K.X_2 isBusyState = this.$isBusyState;
            // The add-from-contacts button is disabled while the busy flag is set, which also
            // blocks a second concurrent read.
            boolean enabled = !(Boolean) isBusyState.getValue();
            Context context = this.$context;
            boolean invalid2 = composer.i(context);
            k4.E_2 scope = this.$scope;
            // The callback is recreated if the context, scope or navigator instance changes, since
            // it holds all three.
            boolean invalid3 = invalid2 | composer.i(scope);
            d.h_2 navigator = this.$navigator;
            boolean invalid4 = invalid3 | composer.i(navigator);
            Object obj7 = composer.H();
            if (invalid4 || obj7 == emptySlot) {
                K.X_2 pickContactState = this.$pickContactState;
                K.X_2 searchingState = this.$searchingState;
                AddFromContactsAction action = new AddFromContactsAction(context, navigator, scope, isBusyState,
                        searchingState, pickContactState);
                composer.d0(action);
                obj7 = action;
            }
            H0_2.e((Function0) obj7, null, enabled, null, null, null,
                    S.e.e(2134738433, new ButtonLabelContent(isBusyState, 2), composer), composer, 805306368, 506);
            K.X_2 nameState = this.$nameState;
            String name = (String) nameState.getValue();
            Object obj9 = composer.H();
            if (obj9 == emptySlot) {
                obj9 = new StateSetter(nameState, 4);
                composer.d0(obj9);
            }
            x0.a(name, (Function1) obj9, null, false, null, ComposableLambdas.nameLabel, null, null, null, null, true, 0,
                    0, null, null, composer, 1572912, 12582912, 8257468);
            K.X_2 lookupState = this.$lookupState;
            String lookup = (String) lookupState.getValue();
            Object obj11 = composer.H();
            if (obj11 == emptySlot) {
                obj11 = new StateSetter(lookupState, 5);
                composer.d0(obj11);
            }
            x0.a(lookup, (Function1) obj11, null, false, null, ComposableLambdas.lookupLabel, null, null, null, null,
                    true, 0, 0, null, null, composer, 1572912, 12582912, 8257468);
            // Look up is enabled only when the lookup text has a non-whitespace character; an
            // empty field disables it.
            boolean isNotBlank = !StringsKt.isBlank((String) lookupState.getValue());
            Object obj12 = composer.H();
            T0_2 errorState = (T0_2) this.$errorState;
            if (obj12 == emptySlot) {
                obj12 = new ActionLambda(contacts, lookupState, nameState, errorState, 1);
                composer.d0(obj12);
            }
            H0_2.e((Function0) obj12, null, isNotBlank, null, null, null, ComposableLambdas.lookupButtonLabel, composer,
                    805306374, 506);
            String margin = (String) errorState.getValue();
            // Both branches open a group with adjacent keys so the slot layout stays stable
            // whether or not the error text is shown.
            if (margin == null) {
                composer.S(-1999175820);
                composer.p(false);
            } else {
                composer.S(-1999175819);
                // The error state holds the duplicate value, or null when there is no error; only
                // a non-null value is shown.
                String concat = margin.concat(" is already in this group.");
                long fontSize = N3.n_2.K(12);
                e1_2.b(concat, null, ((H.F) composer.k(H.H_2.a)).a, fontSize, null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 3072, 131058);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
